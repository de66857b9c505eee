// Stand-in for the NoHttp library used by this project: the HTTP methods its requests use.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET,
    POST
}
