// Stand-in for the obfuscated LiteHttp cache-mode annotation (com.litesuits.http.a).
package com.litesuits.http.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface d {
    com.litesuits.http.h.b.a_2 a();
}
