/*
 * Supplies ControlSlider's looping pager with one page per PanelController in slider.panels. Each
 * controller's root view serves both as the page and as the key handed back from instantiateItem.
 */
package so.def.control.slider;

import android.support.v4.view.bd;
import android.view.View;
import android.view.ViewGroup;

import com.litesuits.a.a.a_2;

public final class ControlPagerAdapter extends bd {
    final ControlSlider slider;

    public ControlPagerAdapter(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public int getCount() {
        // The count is read live from the shared list, so addItem and removeItem must call
        // notifyDataSetChanged right after changing it.
        return slider.panels.size();
    }

    // Pages are always re-created
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is an identity match, because the key returned by instantiateItem is the view
        // itself.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
        a_2.b("ControlSlider", "destroyItem position: " + position + " ,view: " + obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        a_2.b("ControlSlider", "instantiateItem position: " + position + " ,view: " + container);
        PanelController panel = slider.panels.get(position);
        ViewGroup controlPanel = null;
        if (panel != null) {
            // The root view is added without being detached first, so it must not already have a
            // parent, since Android's addView throws in that case.
            controlPanel = panel.getRootView();
            container.addView(controlPanel);
            a_2.b("ControlSlider", "controlPanel  ----------> add");
        } else {
            a_2.d("ControlSlider", "controlPanel is ----------> null");
        }
        return controlPanel;
    }
}
