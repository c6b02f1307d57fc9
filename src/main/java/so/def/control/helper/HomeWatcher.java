/*
 * Turns system broadcasts into HomeWatcherListener calls. A volume-change broadcast becomes
 * onVolumeChanged with the new stream value. A close-system-dialogs broadcast becomes onHomeKey or
 * onAssist, chosen by its reason extra. The first addListener registers the receiver for both
 * actions; later calls only append listeners.
 */
package so.def.control.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;

public final class HomeWatcher extends BroadcastReceiver {
    private Context context;
    private IntentFilter filter;
    private ArrayList<HomeWatcherListener> listeners = new ArrayList<HomeWatcherListener>();

    public HomeWatcher(Context context) {
        // The application context is kept, so the registration is not tied to the lifetime of the
        // activity or service passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized keeps the one-time filter setup from running twice, so concurrent first calls
     * register the receiver only once.
     */
    public final synchronized void addListener(HomeWatcherListener listener) {
        listeners.add(listener);
        if (filter == null) {
            filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        com.litesuits.a.a.a_2.b("HomeWatcher", "intent: " + intent.toString());
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                com.litesuits.a.a.a_2.a("HomeWatcher", "Bundel ------------------> " + key + " : " + bundle.get(key));
            }
        }
        String action = intent.getAction();
        com.litesuits.a.a.a_2.b("HomeWatcher", "action ----------------> " + action);
        if (action != null && !listeners.isEmpty()) {
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(action)) {
                for (HomeWatcherListener l : listeners) {
                    // A broadcast without this extra gets the -1 default and calls no listener.
                    // The extra is read again for each listener and gives the same value each
                    // time.
                    int out = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                    if (out != -1) {
                        l.onVolumeChanged(out);
                    }
                }
            } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equalsIgnoreCase(action)) {
                String key = intent.getStringExtra("reason");
                com.litesuits.a.a.a_2.b("HomeWatcher", "reason ----------------> " + key);
                // Matching ignores case: "homekey" calls onHomeKey, "assist" or "voiceinteraction"
                // calls onAssist, and any other reason notifies no listener.
                if (key != null) {
                    if ("homekey".equalsIgnoreCase(key)) {
                        for (HomeWatcherListener l : listeners) {
                            l.onHomeKey();
                        }
                    } else if ("assist".equalsIgnoreCase(key) || "voiceinteraction".equalsIgnoreCase(key)) {
                        for (HomeWatcherListener l : listeners) {
                            l.onAssist();
                        }
                    }
                }
            }
        }
    }
}
