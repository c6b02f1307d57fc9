// Stand-in for the obfuscated LiteHttp client (com.litesuits.http): runs JSON and file requests
// synchronously, with a cache-first answer cache; failures are returned, never thrown.
package com.litesuits.http;

import android.content.Context;
import android.util.Log;

import com.litesuits.http.b.c;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs each request on the calling thread. JSON requests are parsed by
 * com.litesuits.http.data.b_2, and file requests are written to a .part file that replaces the
 * target only after a successful exchange. A JSON request with a non-empty cacheKey caches its
 * body under base URL + cacheKey, in memory and also on disk when f() was set. With CacheFirst and
 * a positive n, an entry younger than n milliseconds is returned; a memory entry, even a stale
 * one, stops the disk lookup. exchange() raises no-network when the check fails, retries once on
 * an I/O error only when b() was set, and treats status 400 or above as a server failure. Failures
 * of type c go to the request listener and come back inside the result, and the global listener is
 * called before and after each request.
 */
public class d_2 {
    private static final String TAG = "LiteHttp";

    private interface Exchange {
        int run() throws IOException;
    }

    private static final class Cached {
        final long time;
        final String body;

        Cached(long time, String body) {
            this.time = time;
            this.body = body;
        }
    }

    private final c_2 config;
    private final Map<String, Cached> memory = new ConcurrentHashMap<>();

    d_2(c_2 config) {
        this.config = config;
    }

    /** A new builder. */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** This client's (live) config. */
    public c_2 a() {
        return config;
    }

    /**
     * Executes request on the calling thread. The request's listener (if any) gets a(result) or
     * a(failure); an exception thrown by that listener propagates to the caller.
     */
    public com.litesuits.http.i.b_2 a(com.litesuits.http.h.a_2 request) {
        if (config.listener != null) config.listener.b();
        try {
            Object result;
            try {
                if (request instanceof com.litesuits.http.h.d) {
                    result = json((com.litesuits.http.h.d) request);
                } else if (request instanceof com.litesuits.http.h.b_2) {
                    result = download((com.litesuits.http.h.b_2) request);
                } else {
                    throw new com.litesuits.http.b.b_2("Unsupported request " + request);
                }
            } catch (c failure) {
                if (request.j != null) request.j.a(failure);
                return new com.litesuits.http.i.b_2(request, null, failure);
            }
            if (request.j != null) request.j.a(result);
            return new com.litesuits.http.i.b_2(request, result, null);
        } finally {
            if (config.listener != null) config.listener.c();
        }
    }

    /** Drops the cached answer stored under url + key (memory and disk). */
    public void a(String url, String key) {
        memory.remove(url + key);
        cacheFile(url + key).delete();
    }

    private Object json(com.litesuits.http.h.d req) throws c {
        String key = req.cacheKey == null || req.cacheKey.isEmpty() ? null : config.d() + req.cacheKey;
        if (key != null && req.l == com.litesuits.http.h.b.a_2.CacheFirst && req.n > 0) {
            String cached = readCache(key, req.n);
            if (cached != null) {
                try {
                    Object r = com.litesuits.http.data.b_2.a().a(cached, req.type);
                    if (r != null) return r;
                } catch (RuntimeException ignored) {
                    // unreadable cache entry: fall through to the network
                }
            }
        }
        final String url = url(req.b);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        exchange(url, config.method, () -> {
            bytes.reset();
            return config.transport.a(url, config.method, config.followRedirects, bytes, null);
        });
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        Object r;
        try {
            r = com.litesuits.http.data.b_2.a().a(body, req.type);
        } catch (RuntimeException e) {
            throw new com.litesuits.http.b.b_2(e);
        }
        if (r == null) throw new com.litesuits.http.b.b_2("Empty response body from " + url);
        if (key != null) writeCache(key, body);
        return r;
    }

    private File download(final com.litesuits.http.h.b_2 req) throws c {
        final File file = req.file;
        if (req.l == com.litesuits.http.h.b.a_2.CacheFirst && req.n > 0 && file.isFile()
                && System.currentTimeMillis() - file.lastModified() < req.n) {
            return file;
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new com.litesuits.http.b.b_2("Cannot create " + dir);
        }
        final File part = new File(file.getPath() + ".part");
        try {
            exchange(req.b, com.litesuits.http.h.b.d.Get, () -> {
                try (OutputStream out = new FileOutputStream(part)) {
                    return config.transport.a(req.b, com.litesuits.http.h.b.d.Get, config.followRedirects, out, req.j);
                }
            });
        } catch (c e) {
            part.delete();
            throw e;
        }
        file.delete();
        if (!part.renameTo(file)) throw new com.litesuits.http.b.b_2("Cannot move download to " + file);
        return file;
    }

    /** Runs one exchange with the network check, optional retry, and status >= 400 as a failure. */
    private void exchange(String url, com.litesuits.http.h.b.d method, Exchange call) throws c {
        if (config.detectNetwork && !com.litesuits.http.f.a_2.a(config.context)) {
            throw new com.litesuits.http.b.d(null);
        }
        for (int attempt = 1; ; attempt++) {
            try {
                int status = call.run();
                if (config.log) Log.d(TAG, method + " " + url + " -> " + status);
                if (status >= 400) throw new com.litesuits.http.b.e(status);
                return;
            } catch (IOException e) {
                if (config.log) Log.w(TAG, method + " " + url + " failed", e);
                if (!com.litesuits.http.f.a_2.a(config.context)) throw new com.litesuits.http.b.d(e);
                if (!config.retry || attempt >= 2) throw new com.litesuits.http.b.b_2(e);
            }
        }
    }

    /** Base URL + path (an absolute path is used as is), then the common parameters as query. */
    private String url(String path) {
        String p = path == null ? "" : path;
        StringBuilder sb = new StringBuilder(p.startsWith("http://") || p.startsWith("https://") ? p : config.d() + p);
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> en : config.params.entrySet()) {
            sb.append(sep).append(encode(en.getKey())).append('=').append(encode(en.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private File cacheFile(String key) {
        File dir = new File(config.context.getCacheDir(), "lite-http");
        return new File(dir, com.litesuits.http.j.a_2.a(com.litesuits.http.j.d.a(key)));
    }

    /** The cached body under key if younger than maxAgeMs, else null. */
    private String readCache(String key, long maxAgeMs) {
        long now = System.currentTimeMillis();
        Cached m = memory.get(key);
        if (m != null) return now - m.time < maxAgeMs ? m.body : null;
        if (!config.diskCache) return null;
        File f = cacheFile(key);
        if (!f.isFile() || now - f.lastModified() >= maxAgeMs) return null;
        byte[] data = new byte[(int) f.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            in.readFully(data);
        } catch (IOException e) {
            return null;
        }
        String body = new String(data, StandardCharsets.UTF_8);
        memory.put(key, new Cached(f.lastModified(), body));
        return body;
    }

    private void writeCache(String key, String body) {
        long now = System.currentTimeMillis();
        memory.put(key, new Cached(now, body));
        if (!config.diskCache) return;
        File f = cacheFile(key);
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "cannot write cache " + f, e);
            f.delete();
        }
    }
}
