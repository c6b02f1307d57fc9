// Stand-in for the obfuscated LiteHttp server exception (com.litesuits.http.b): HTTP status >= 400.
package com.litesuits.http.b;

public class e extends c {
    /** HTTP status. */
    public int a;

    public e(int status) {
        super("HTTP status " + status);
        this.a = status;
    }
}
