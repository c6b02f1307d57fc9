/*
 * The update banner's button opens HomeActivity with need-update set to true, then toggles the
 * panel and reports the event.
 */
package so.def.control.slider;

import android.content.Intent;
import android.view.View;

import so.def.control.activity.home.HomeActivity;
import so.def.control.helper.AnalyticsHelper;

final class UpdateClickListener implements View.OnClickListener {
    final ControlSlider slider;

    UpdateClickListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(slider.context, HomeActivity.class);
        intent.putExtra("need-update", true);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        slider.context.startActivity(intent);
        slider.togglePanel();
        AnalyticsHelper.reportEvent("panel_force_update");
    }
}
