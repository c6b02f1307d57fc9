// Stand-in for the obfuscated LiteCommon persistent cache (com.litesuits.b.b): each value is a
// Java-serialized object in its own file under filesDir/<name>/, so it survives restarts.
package com.litesuits.b.b;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class a_2 {
    private final File dir;

    public a_2(Context context, String name) {
        dir = new File(context.getFilesDir(), name);
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored value, or null when absent or unreadable. */
    public synchronized Object a(String key) {
        File f = file(key);
        if (!f.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            return in.readObject();
        } catch (Exception e) {
            Log.w("LiteCache", "cannot read " + f, e);
            return null;
        }
    }

    /** The stored String, or def when absent or not a String. */
    public String a(String key, String def) {
        Object v = a(key);
        return v instanceof String ? (String) v : def;
    }

    /** The stored Number as a long, or def when absent or not a Number. */
    public long a(String key, long def) {
        Object v = a(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    /** Saves value under key (written to a temp file, then renamed); null removes the key. */
    public synchronized void a(String key, Serializable value) {
        File f = file(key);
        if (value == null) {
            f.delete();
            return;
        }
        dir.mkdirs();
        File tmp = new File(dir, f.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.e("LiteCache", "cannot write " + f, e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(f)) {
            Log.e("LiteCache", "cannot move " + tmp + " to " + f);
            tmp.delete();
        }
    }

    /** Saves value, which must be Serializable (ClassCastException otherwise). */
    public void b(String key, Object value) {
        a(key, (Serializable) value);
    }

    /** Same as b(key, value). */
    public void put(String key, Object value) {
        b(key, value);
    }
}
