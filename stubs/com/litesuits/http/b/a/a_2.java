// Stand-in for the obfuscated LiteHttp exception handler base (com.litesuits.http.b.a): one hook
// per failure kind.
package com.litesuits.http.b.a;

public abstract class a_2 {
    /** Client error. */
    protected abstract void a(com.litesuits.http.b.b_2 e);

    /** No network. */
    protected abstract void a();

    /** Server error. */
    protected abstract void a(com.litesuits.http.b.e e);
}
