// Stand-in for the obfuscated LiteHttp MD5 helper (com.litesuits.http.j).
package com.litesuits.http.j;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class d {
    private d() {
    }

    /** MD5 of the UTF-8 bytes of s. */
    public static byte[] a(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
