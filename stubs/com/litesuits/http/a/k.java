// Stand-in for the obfuscated LiteHttp URL-path annotation (com.litesuits.http.a): appended to the base URL.
package com.litesuits.http.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface k {
    String a();
}
