// Stand-in for the obfuscated LiteHttp config/builder (com.litesuits.http): base URL, common query
// parameters, method, transport, global listener and a few switches; i() builds the client.
package com.litesuits.http;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    final Context context;
    final Map<String, String> params = new LinkedHashMap<>();
    com.litesuits.http.h.b.d method = com.litesuits.http.h.b.d.Get;
    String baseUrl = "";
    com.litesuits.http.c.a.a_2 transport = new com.litesuits.http.c.a.a_2();
    com.litesuits.http.d.a_2 listener;
    boolean detectNetwork, retry, log, diskCache, followRedirects;

    c_2(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Check connectivity before each request (fail fast with no-network). */
    public c_2 e() {
        detectNetwork = true;
        return this;
    }

    /** Retry once after an I/O error while the network is up. */
    public c_2 b() {
        retry = true;
        return this;
    }

    /** Log each exchange (method, url, status) with android.util.Log. */
    public c_2 c() {
        log = true;
        return this;
    }

    /** Also keep cached answers on disk (cache dir), not only in memory. */
    public c_2 f() {
        diskCache = true;
        return this;
    }

    /** Follow HTTP redirects. */
    public c_2 g() {
        followRedirects = true;
        return this;
    }

    public c_2 a(com.litesuits.http.h.b.d method) {
        this.method = method;
        return this;
    }

    public c_2 a(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    /** Replaces the common parameters added to every JSON request's query string. */
    public c_2 a(Map<String, String> commonParams) {
        params.clear();
        if (commonParams != null) params.putAll(commonParams);
        return this;
    }

    public c_2 a(com.litesuits.http.c.a.a_2 transport) {
        this.transport = transport;
        return this;
    }

    public c_2 a(com.litesuits.http.d.a_2 globalListener) {
        this.listener = globalListener;
        return this;
    }

    /** The base URL. */
    public String d() {
        return baseUrl;
    }

    public d_2 i() {
        return new d_2(this);
    }
}
