// Stand-in for the obfuscated LiteHttp per-request listener (com.litesuits.http.d): success,
// progress and failure callbacks, all empty by default.
package com.litesuits.http.d;

public abstract class c {
    public void a(Object result) {
    }

    public void a(long total, long loaded) {
    }

    public void a(com.litesuits.http.b.c e) {
    }
}
