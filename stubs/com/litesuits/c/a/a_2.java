// Stand-in for the obfuscated LiteGo CPU helper (com.litesuits.c.a).
package com.litesuits.c.a;

public final class a_2 {
    private a_2() {
    }

    /** Number of available processors. */
    public static int a() {
        return Runtime.getRuntime().availableProcessors();
    }
}
