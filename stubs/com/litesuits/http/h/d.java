// Stand-in for the obfuscated LiteHttp JSON request (com.litesuits.http.h): wraps an annotated
// request; the body is parsed into type.
package com.litesuits.http.h;

import java.lang.reflect.Type;

public class d extends a_2 {
    public final com.litesuits.http.h.b.h<?> request;
    public final Type type;
    public final String cacheKey;

    public d(com.litesuits.http.h.b.h<?> request, Type type) {
        this.request = request;
        this.type = type;
        this.b = request.path();
        this.l = request.cacheMode();
        this.n = request.expiryMillis();
        this.cacheKey = request.cacheKey();
    }
}
