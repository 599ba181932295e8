/*
 * Owns the toolbar frame and decides when it is visible and how large it is. Visibility needs two
 * signals, a show request and the lifecycle callback. Whichever arrives last makes the frame
 * visible, while hide clears the request. minimize and maximize switch the panel layout, move the
 * frame and pack it to its new size.
 */
package gui.frame;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gui.visibility.ToolbarDisplayer;

import javax.swing.JFrame;

import ur.polyscope.PolyscopeLifeCycleListener;

@Singleton
public class UrToolbarDisplayer implements PolyscopeLifeCycleListener, ToolbarDisplayer {

    private final JFrame _toolbarFrame;
    private final ToolbarConstraints _toolbarConstraints;
    private ToolbarPanel _toolbarPanel;

    private boolean _polyscopeProbablyDisplayed = false;
    private boolean _toolbarShouldBeVisible = false;

    @Inject
    UrToolbarDisplayer(final JFrame toolbarFrame, final ToolbarConstraints toolbarConstraints) {
        _toolbarFrame = toolbarFrame;
        _toolbarConstraints = toolbarConstraints;
        setupComponents();
        layoutComponent();
    }

    /**
     * Must be called before minimize or maximize, which both use the panel. Running maximize and
     * then minimize leaves the frame collapsed and packed at the minimized location.
     */
    public void setToolbarPanel(final ToolbarPanel toolbarPanel) {
        _toolbarPanel = toolbarPanel;
        _toolbarFrame.getContentPane().add(_toolbarPanel);
        maximize();
        minimize();
    }

    @Override
    public void onPolyscopeConsideredDisplayed() {
        _polyscopeProbablyDisplayed = true;
        if (_toolbarShouldBeVisible) {
            show();
        }
    }

    @Override
    public void show() {
        if (_polyscopeProbablyDisplayed) {
            _toolbarFrame.setVisible(true);
        }
        _toolbarShouldBeVisible = true;
    }

    @Override
    public void hide() {
        _toolbarShouldBeVisible = false;
        _toolbarFrame.setVisible(false);
    }

    @Override
    public void minimize() {
        _toolbarPanel.hideContent();
        _toolbarFrame.setLocation(_toolbarConstraints.getMinimizedLocation());
        _toolbarFrame.pack();
    }

    @Override
    public void maximize() {
        _toolbarPanel.showContent();
        _toolbarFrame.setLocation(_toolbarConstraints.getMaximizedLocation());
        _toolbarFrame.pack();
    }

    private void setupComponents() {
    }

    /**
     * Runs before any panel is added, so pack sizes the empty frame at the collapsed position.
     */
    private void layoutComponent() {
        _toolbarFrame.setLocation(_toolbarConstraints.getMinimizedLocation());
        _toolbarFrame.pack();
    }
}
