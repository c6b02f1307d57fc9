/*
 * Relays each received broadcast to ControlCenterService by starting it with an intent that
 * carries the same action, so the service decides what the action means.
 */
package so.def.control.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import so.def.control.service.ControlCenterService;

public class ControlCenterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, ControlCenterService.class);
        i.setAction(intent.getAction());
        context.startService(i);
    }

}
