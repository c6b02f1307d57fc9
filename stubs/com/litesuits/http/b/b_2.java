// Stand-in for the obfuscated LiteHttp client-side exception (com.litesuits.http.b): bad response
// body, I/O error while the network is up, etc.
package com.litesuits.http.b;

public class b_2 extends c {
    public b_2(String message) {
        super(message);
    }

    public b_2(Throwable cause) {
        super(cause);
    }
}
