// Stand-in for the obfuscated LiteHttp file request (com.litesuits.http.h): downloads url into file.
package com.litesuits.http.h;

import java.io.File;

public class b_2 extends a_2 {
    public final File file;

    public b_2(String url, File file) {
        this.b = url;
        this.file = file;
    }
}
