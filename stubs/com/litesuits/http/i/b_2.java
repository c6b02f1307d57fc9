// Stand-in for the obfuscated LiteHttp response (com.litesuits.http.i): result, request, failure.
package com.litesuits.http.i;

public class b_2 {
    private final com.litesuits.http.h.a_2 request;
    private final Object result;
    private final com.litesuits.http.b.c failure;

    public b_2(com.litesuits.http.h.a_2 request, Object result, com.litesuits.http.b.c failure) {
        this.request = request;
        this.result = result;
        this.failure = failure;
    }

    /** Parsed result (the File for a file request), null on failure. */
    public Object a() {
        return result;
    }

    public com.litesuits.http.h.a_2 b() {
        return request;
    }

    /** The failure, or null on success. */
    public com.litesuits.http.b.c f() {
        return failure;
    }
}
