// Stand-in for the obfuscated LiteHttp JSON helper base (com.litesuits.http.data): a replaceable
// global instance.
package com.litesuits.http.data;

import java.lang.reflect.Type;

public abstract class b_2 {
    public static b_2 a;

    /** The global instance; a Gson one is created if none was set. */
    public static synchronized b_2 a() {
        if (a == null) a = new a_2();
        return a;
    }

    public abstract Object a(String json, Type type);

    public abstract String a(Object o);
}
