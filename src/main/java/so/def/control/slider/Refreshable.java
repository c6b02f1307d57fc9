package so.def.control.slider;

/**
 * Refreshes the state shown by a panel.
 */
public interface Refreshable {

    /**
     * Brings the panel's views in line with current state.
     */
    void refresh();
}
