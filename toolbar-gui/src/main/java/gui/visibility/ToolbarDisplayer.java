/*
 * Shows, hides, minimizes or maximizes the toolbar's on-screen display.
 */
package gui.visibility;

public interface ToolbarDisplayer {
    void show();

    void hide();

    void minimize();

    void maximize();
}
