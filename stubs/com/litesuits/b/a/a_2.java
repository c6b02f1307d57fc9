// Stand-in for the obfuscated LiteCommon emptiness checks (com.litesuits.b.a).
package com.litesuits.b.a;

import java.util.Collection;

public final class a_2 {
    private a_2() {
    }

    /** True when s is null or empty. */
    public static boolean a(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when c is null or empty. */
    public static boolean a(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
