// Stand-in for the obfuscated LiteHttp Gson JSON helper (com.litesuits.http.data).
package com.litesuits.http.data;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class a_2 extends b_2 {
    private final Gson gson = new Gson();

    @Override
    public Object a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    @Override
    public String a(Object o) {
        return gson.toJson(o);
    }
}
