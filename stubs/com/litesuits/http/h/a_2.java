// Stand-in for the obfuscated LiteHttp base request (com.litesuits.http.h): url/API name, cache
// mode and expiry, and the per-request listener.
package com.litesuits.http.h;

public abstract class a_2 {
    /** Request url or path; used as the API name. */
    public String b;
    /** Cache mode. */
    public com.litesuits.http.h.b.a_2 l = com.litesuits.http.h.b.a_2.NetOnly;
    /** Cache expiry in ms (0 = a cached answer is never reused). */
    public long n;
    /** Per-request listener, may be null. */
    public com.litesuits.http.d.c j;
}
