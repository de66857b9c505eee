// Stand-in for the NoHttp library used by this project: a request whose answer is read as UTF-8 text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

public class StringRequest extends BasicRequest {
    String body;
    String contentType;

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    public void setDefineRequestBody(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }
}
