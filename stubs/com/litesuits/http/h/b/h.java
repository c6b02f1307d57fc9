// Stand-in for the obfuscated LiteHttp annotated request base (com.litesuits.http.h.b): reads the
// path, cache key, cache mode and expiry annotations of the concrete request class; T is the result type.
package com.litesuits.http.h.b;

import com.litesuits.http.a.b_2;
import com.litesuits.http.a.c;
import com.litesuits.http.a.d;
import com.litesuits.http.a.k;

public class h<T> {
    /** @k path, or "" when absent. */
    public String path() {
        k a = getClass().getAnnotation(k.class);
        return a == null ? "" : a.a();
    }

    /** @c cache key, or null when absent. */
    public String cacheKey() {
        c a = getClass().getAnnotation(c.class);
        return a == null ? null : a.a();
    }

    /** @d cache mode, NetOnly when absent. */
    public a_2 cacheMode() {
        d a = getClass().getAnnotation(d.class);
        return a == null ? a_2.NetOnly : a.a();
    }

    /** @b_2 expiry in ms, 0 when absent. */
    public long expiryMillis() {
        b_2 a = getClass().getAnnotation(b_2.class);
        return a == null ? 0L : a.b().toMillis(a.a());
    }
}
