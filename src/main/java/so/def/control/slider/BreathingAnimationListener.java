/*
 * Drives the background color of one view while an alpha animation runs. The view turns red on
 * start, switches between red and green on every repeat, and turns transparent at the end.
 * ControlSlider.startBreathing attaches it to an animation that repeats four times, so the view
 * shows red, green, red, green, red and then clears.
 */
package so.def.control.slider;

import android.view.View;
import android.view.animation.Animation;

import com.litesuits.a.a.a_2;
import com.litesuits.control.R;

final class BreathingAnimationListener implements Animation.AnimationListener {
    int startColor;
    int endColor;
    /**
     * Starts equal to startColor. onAnimationRepeat flips it by comparing it with startColor, so
     * it only ever holds one of the two colors.
     */
    int currentColor;
    final ControlSlider slider;
    final View view;

    BreathingAnimationListener(ControlSlider controlSlider, View target) {
        this.slider = controlSlider;
        this.view = target;
        this.startColor = this.slider.context.getResources().getColor(R.color.breathing_red);
        this.endColor = this.slider.context.getResources().getColor(R.color.breathing_green);
        currentColor = startColor;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setBackgroundColor(currentColor);
        a_2.b("ControlSlider", "onAnimationStart");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setBackgroundColor(slider.context.getResources().getColor(R.color.transparent));
        a_2.b("ControlSlider", "onAnimationEnd");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        a_2.b("ControlSlider", "onAnimationRepeat");
        currentColor = currentColor == startColor ? endColor : startColor;
        view.setBackgroundColor(currentColor);
    }
}
