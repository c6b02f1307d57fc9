// Stand-in for the obfuscated LiteHttp cache mode enum (com.litesuits.http.h.b).
package com.litesuits.http.h.b;

public enum a_2 {
    NetOnly, CacheFirst
}
