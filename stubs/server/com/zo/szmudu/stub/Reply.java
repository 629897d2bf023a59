/*
 * Stand-in for the app's three backends (see StubServer): what a handler answers.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

public final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** HTTP 401: xUtils reports it with the reason phrase "Unauthorized" as its message. */
    public static Reply unauthorized() {
        return new Reply(401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }
}
