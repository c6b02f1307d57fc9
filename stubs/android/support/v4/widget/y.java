// Stand-in for the obfuscated support-v4 widget y (android.support.v4.widget): a plain empty view,
// used as a list header spacer.
package android.support.v4.widget;

import android.content.Context;
import android.view.View;

public class y extends View {
    public y(Context context, char unused) {
        super(context);
    }
}
