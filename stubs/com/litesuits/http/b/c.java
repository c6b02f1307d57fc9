// Stand-in for the obfuscated LiteHttp base exception (com.litesuits.http.b).
package com.litesuits.http.b;

import android.util.Log;

public class c extends Exception {
    public c(String message) {
        super(message);
    }

    public c(Throwable cause) {
        super(cause);
    }

    public c(String message, Throwable cause) {
        super(message, cause);
    }

    /** Marks the exception as handled by logging it. */
    public void a() {
        Log.w("LiteHttp", "handled: " + this);
    }
}
