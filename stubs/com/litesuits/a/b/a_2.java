// Stand-in for the obfuscated LiteCommon loading/retry view (com.litesuits.a.b): an overlay laid
// over an activity's content view that shows a retry button while there is no network.
package com.litesuits.a.b;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {

    public a_2(Context context) {
        super(context);
        // Hidden until c(); when shown it is opaque and swallows touches meant for the content.
        setVisibility(GONE);
        setClickable(true);
        TypedValue bg = new TypedValue();
        boolean isColor = context.getTheme().resolveAttribute(android.R.attr.colorBackground, bg, true)
                && bg.type >= TypedValue.TYPE_FIRST_COLOR_INT && bg.type <= TypedValue.TYPE_LAST_COLOR_INT;
        setBackgroundColor(isColor ? bg.data : Color.WHITE);
    }

    /** Builds the content: a centred retry button with id R.id.retryButton. */
    public void a() {
        removeAllViews();
        Button retry = new Button(getContext());
        retry.setId(com.litesuits.control.R.id.retryButton);
        retry.setText("网络不可用，点击重试");
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Puts this overlay on top of content, in content's parent (the activity content frame). */
    public void a(View content) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Loading / retrying: hides the overlay so the content shows. */
    public void b() {
        setVisibility(GONE);
    }

    /** No network: shows the overlay with the retry button. */
    public void c() {
        setVisibility(VISIBLE);
        bringToFront();
    }
}
