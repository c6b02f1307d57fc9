/*
 * Implements FinishCheck by reporting true once the wrapped activity's isFinishing does.
 */
package so.def.control.helper;

import android.app.Activity;

import workflow.FinishCheck;

/**
 * finish检查器
 */
public final class ActivityFinishChecker implements FinishCheck {
    final Activity activity;

    public ActivityFinishChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean check() {
        return activity.isFinishing();
    }
}
