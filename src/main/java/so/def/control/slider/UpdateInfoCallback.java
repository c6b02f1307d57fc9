/*
 * The result step for the update check that PanelStateListener starts. When an update is
 * available, it colors the banner for the theme and then shows either the forced-update banner or
 * a short title on every panel. When there is none, it hides both.
 */
package so.def.control.slider;

import android.view.View;

import com.litesuits.control.R;

import java.util.Calendar;

import so.def.control.api.ApiData;
import so.def.control.update.model.AppUpdateData;
import workflow.step.ActionStep;

final class UpdateInfoCallback extends ActionStep {

	//=============================================================================================================
	//
	//	Variables
	//
	//=============================================================================================================

    final ControlSlider slider;

	//=============================================================================================================
	//
	//	New Construction
	//
	//=============================================================================================================

    UpdateInfoCallback(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

	//=============================================================================================================
	//
	//	override
	//
	//=============================================================================================================

    @Override
	public void run(Object param) {
        ApiData<AppUpdateData> result = (ApiData<AppUpdateData>) param;
        // result.data is read only after hasData(). A param that isn't an ApiData throws here.
        if (result.hasData() && result.data.isUpdateAvailable()) {
            // The dark theme uses the dimmed box drawable, and the light theme uses a plain color.
            if (slider.app.userConfig.darkTheme) {
                slider.updateContainer.setBackgroundResource(R.drawable.box_conner_dimmed);
            } else {
                slider.updateContainer.setBackgroundColor(slider.context.getResources().getColor(R.color.panel_background_update));
            }
            // The hour of day in local time, from 0 to 23.
            int current = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int[] hours = result.data.panelForceHour;
            // The force window includes hours[0] and excludes hours[1]. With {9, 18}, the banner
            // shows from 9:00 through 17:59 and is hidden at 18:00. A null hours array never
            // forces.
            if (result.data.isForceUpdate() && hours != null && current >= hours[0] && current < hours[1]) {
                slider.updateContainer.setVisibility(View.VISIBLE);
                slider.updateTitle.setText(slider.context.getString(R.string.app_update_title,
                        result.data.newVersion, result.data.apkSize));
            } else {
                // When the update is not forced or the hour is outside the window, the banner is
                // hidden and each panel shows a title with the new version instead.
                slider.updateContainer.setVisibility(View.GONE);
                for (PanelController panel : slider.panels) {
                    panel.showTitle(slider.context.getString(R.string.app_update_title_panel,
                            result.data.newVersion));
                }
            }
        } else{
            // No data or no update hides both the banner and every panel title.
            slider.updateContainer.setVisibility(View.GONE);
            for (PanelController panel : slider.panels) {
                panel.hideTitle();
            }
        }
    }
}
