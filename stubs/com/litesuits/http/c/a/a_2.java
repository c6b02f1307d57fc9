// Stand-in for the obfuscated LiteHttp transport (com.litesuits.http.c.a): one HTTP exchange over
// HttpURLConnection, body copied to a stream with progress.
package com.litesuits.http.c.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;

    /**
     * Sends a GET or POST (empty body) to url. For a status below 400 the body is copied into out and
     * progress (total, loaded) goes to listener (may be null; total is -1 when unknown).
     * Returns the HTTP status.
     */
    public int a(String url, com.litesuits.http.h.b.d method, boolean followRedirects, OutputStream out,
                 com.litesuits.http.d.c listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            conn.setInstanceFollowRedirects(followRedirects);
            if (method == com.litesuits.http.h.b.d.Post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(0);
                conn.getOutputStream().close();
            }
            int status = conn.getResponseCode();
            if (status >= 400) return status;
            long total = conn.getContentLength();
            long loaded = 0, reported = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream()) {
                for (int r; (r = in.read(buf)) != -1; ) {
                    out.write(buf, 0, r);
                    loaded += r;
                    if (listener != null && loaded - reported >= 64 * 1024) {
                        listener.a(total, loaded);
                        reported = loaded;
                    }
                }
            }
            out.flush();
            if (listener != null) listener.a(total < 0 ? loaded : total, loaded);
            return status;
        } finally {
            conn.disconnect();
        }
    }
}
