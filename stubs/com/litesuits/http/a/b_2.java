// Stand-in for the obfuscated LiteHttp cache-expiry annotation (com.litesuits.http.a): a() units of b().
package com.litesuits.http.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b_2 {
    long a();

    TimeUnit b();
}
