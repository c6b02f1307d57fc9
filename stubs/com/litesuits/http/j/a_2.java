// Stand-in for the obfuscated LiteHttp hex helper (com.litesuits.http.j).
package com.litesuits.http.j;

public final class a_2 {
    private a_2() {
    }

    /** Lowercase hex of b. */
    public static String a(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
        }
        return sb.toString();
    }
}
