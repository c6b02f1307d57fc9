// Stand-in for the obfuscated LiteCommon package helper (com.litesuits.b.c): launches an
// installed app by package name.
package com.litesuits.b.c;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class c {
    private c() {
    }

    /** Starts packageName's launcher activity; throws ActivityNotFoundException when it has none. */
    public static void a(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new ActivityNotFoundException("No launch intent for " + packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
