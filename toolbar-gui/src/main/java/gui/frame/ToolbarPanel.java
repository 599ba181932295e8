/*
 * Lays out the toolbar as a header on top and, when expanded, a bordered content panel below it
 * that holds the injected view. showContent and hideContent rebuild the children from scratch and
 * tell the header which button to show. Both header width constraints are computed once from
 * ToolbarConstraints. The panel starts in the collapsed layout.
 */
package gui.frame;

import com.google.inject.Inject;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ToolbarPanel extends JPanel{

    /**
     * Filled with a width, e.g. "dock north, width 385!" or "dock north, width 200!"; the "!"
     * fixes the header at exactly that width.
     */
    private static final String HEADER_PANEL_MIG_CONSTRAINT_TEMPLATE = "dock north, width %d!";

    private final ToolbarHeaderPanel _headerPanel;
    private final JPanel _toolbarView;
    private final JPanel _contentPanel;
    private final String _headerPanelMaximizedMigConstraint;
    private final String _headerPanelMinimizedMigConstraint;

    @Inject
    ToolbarPanel(final ToolbarConstraints toolbarConstraints,
                 final @ToolbarView JPanel toolbarView,
                 final ToolbarHeaderPanel toolbarHeaderPanel) {

        _headerPanel = toolbarHeaderPanel;
        _contentPanel = new JPanel();
        // getWidth returns a double, so it is cast to long for the %d format to accept it.
        _headerPanelMaximizedMigConstraint = String.format(HEADER_PANEL_MIG_CONSTRAINT_TEMPLATE, (long) toolbarConstraints.getMaximizedDimensions().getWidth());
        _headerPanelMinimizedMigConstraint = String.format(HEADER_PANEL_MIG_CONSTRAINT_TEMPLATE, (long) toolbarConstraints.getMinimizedDimensions().getWidth());
        _toolbarView = toolbarView;

        setupComponents();
        layoutInitialContent();
    }

    void showContent() {
        removeAll();
        add(_headerPanel, _headerPanelMaximizedMigConstraint);
        add(_contentPanel, "growx");
        // Adding the view again is harmless: Swing removes a component from its current parent
        // before adding it.
        _contentPanel.add(_toolbarView);
        _headerPanel.showMaximizedButton();
    }

    void hideContent() {
        removeAll();
        add(_headerPanel, _headerPanelMinimizedMigConstraint);
        _headerPanel.showMinimizedButton();
    }

    private void setupComponents() {
        _contentPanel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.BLACK));
    }

    /**
     * The content panel already holds the view but is not added here, so only the header appears
     * until showContent runs.
     */
    private void layoutInitialContent() {
        setLayout(new MigLayout("align center top"));
        add(_headerPanel, _headerPanelMinimizedMigConstraint);
        _contentPanel.add(_toolbarView);
    }
}
