// Stand-in for the NoHttp library used by this project: the header fields of a response.
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;

public class Headers {
    private final Map<String, List<String>> fields;

    public Headers(Map<String, List<String>> fields) {
        this.fields = fields;
    }
}
