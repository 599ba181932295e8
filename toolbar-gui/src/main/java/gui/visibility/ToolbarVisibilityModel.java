/*
 * Stores and reads back whether the toolbar should be shown.
 */
package gui.visibility;

public interface ToolbarVisibilityModel {

    void setToolbarVisibility(boolean show);

    boolean isToolbarVisible();
}
