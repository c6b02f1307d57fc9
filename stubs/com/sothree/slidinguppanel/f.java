// Stand-in for the obfuscated SlidingUpPanel state enum (com.sothree.slidinguppanel).
package com.sothree.slidinguppanel;

public enum f {
    EXPANDED, COLLAPSED, ANCHORED
}
