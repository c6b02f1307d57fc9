/*
 * Integer tables for two styleable groups, CircleIndicator and SlidingUpPanelLayout, each an id
 * array followed by named index constants into that array.
 */
package so.def.control;

public final class StyleableIds {
    /**
     * Nine entries. The nine CircleIndicator_* constants below are distinct indexes 0 to 8 into
     * this array, so ci_width (0) picks the first element and ci_gravity (8) the last. Reordering
     * the array without updating those constants breaks every lookup.
     */
    public static final int[] CircleIndicator = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976};
    public static final int CircleIndicator_ci_animator = 3;
    public static final int CircleIndicator_ci_animator_reverse = 4;
    public static final int CircleIndicator_ci_drawable = 5;
    public static final int CircleIndicator_ci_drawable_unselected = 6;
    public static final int CircleIndicator_ci_gravity = 8;
    public static final int CircleIndicator_ci_height = 1;
    public static final int CircleIndicator_ci_margin = 2;
    public static final int CircleIndicator_ci_orientation = 7;
    public static final int CircleIndicator_ci_width = 0;
    /**
     * Twelve entries, indexed by the twelve SlidingUpPanelLayout_* constants, which cover 0 to 11
     * once each: umanoPanelHeight (0) is the first and umanoScrollInterpolator (11) the last.
     */
    public static final int[] SlidingUpPanelLayout = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
    public static final int SlidingUpPanelLayout_umanoAnchorPoint = 9;
    public static final int SlidingUpPanelLayout_umanoClipPanel = 8;
    public static final int SlidingUpPanelLayout_umanoDragView = 5;
    public static final int SlidingUpPanelLayout_umanoFadeColor = 3;
    public static final int SlidingUpPanelLayout_umanoFlingVelocity = 4;
    public static final int SlidingUpPanelLayout_umanoInitialState = 10;
    public static final int SlidingUpPanelLayout_umanoOverlay = 7;
    public static final int SlidingUpPanelLayout_umanoPanelHeight = 0;
    public static final int SlidingUpPanelLayout_umanoParallaxOffset = 2;
    public static final int SlidingUpPanelLayout_umanoScrollInterpolator = 11;
    public static final int SlidingUpPanelLayout_umanoScrollableView = 6;
    public static final int SlidingUpPanelLayout_umanoShadowHeight = 1;
}
