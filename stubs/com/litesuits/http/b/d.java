// Stand-in for the obfuscated LiteHttp no-network exception (com.litesuits.http.b).
package com.litesuits.http.b;

public class d extends c {
    /** cause may be null. */
    public d(Throwable cause) {
        super("No network", cause);
    }
}
