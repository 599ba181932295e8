package gui.visibility;

/**
 * Receives the presenter that handles user choices and the stored visibility to display.
 */
public interface ToolbarVisibilityView {

    void setPresenter(ToolbarVisibilityPresenter presenter);

    void initialize(boolean isVisible);
}
