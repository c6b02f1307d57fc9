// Stand-in for the obfuscated LiteCommon toaster (com.litesuits.b.a): shows short toasts from any
// thread by hopping to the main looper.
package com.litesuits.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class e {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public e(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Shows msg as a Toast.LENGTH_SHORT, on the main thread. */
    public void a(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            main.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
