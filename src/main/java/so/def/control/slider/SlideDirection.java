/*
 * Names three slide directions: bottom to top, left to right and right to left.
 */
package so.def.control.slider;

public enum SlideDirection {
    Bottom2Top,
    Left2Right,
    Right2Left,
}
