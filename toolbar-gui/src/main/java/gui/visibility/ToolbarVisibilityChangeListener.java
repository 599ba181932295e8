/*
 * Receives the new toolbar visibility each time it is set or initialized.
 */
package gui.visibility;

public interface ToolbarVisibilityChangeListener {
    void onVisibilityChange(boolean isToolbarVisible);
}
