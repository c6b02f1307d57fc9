// Stand-in for the obfuscated LiteHttp global listener (com.litesuits.http.d): b() before and c()
// after each request.
package com.litesuits.http.d;

public abstract class a_2 {
    public void b() {
    }

    public void c() {
    }
}
