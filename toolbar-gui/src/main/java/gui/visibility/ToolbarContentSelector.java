/*
 * Enables or disables the toolbar's content through two separate calls.
 */
package gui.visibility;

public interface ToolbarContentSelector {
    void enableToolbar();

    void disableToolbar();
}
