// Stand-in for the obfuscated LiteHttp HTTP method enum (com.litesuits.http.h.b).
package com.litesuits.http.h.b;

public enum d {
    Get, Post
}
