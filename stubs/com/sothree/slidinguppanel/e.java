// Stand-in for the obfuscated SlidingUpPanel state listener (com.sothree.slidinguppanel).
package com.sothree.slidinguppanel;

import android.view.View;

public interface e {
    void a(View panel, f previousState, f newState);
}
