/*
 * Holds the toolbar's clickable header and shows one of two buttons at a time. Both buttons carry
 * the injected title and take their icons from the cached loader. The minimized button carries the
 * show action and the maximized one the hide action, so clicking whichever is shown flips the
 * state. ToolbarPanel calls showMinimizedButton or showMaximizedButton when it switches layouts,
 * and the panel starts with the minimized button.
 */
package gui.frame;

import com.google.inject.Inject;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

class ToolbarHeaderPanel extends JPanel{

    /**
     * These names are relative: the loader puts its configured image path in front of them before
     * the classpath lookup.
     */
    private static final String MIN_DEFAULT_ICON_PATH = "toolbar/header-minimized-default.png";
    private static final String MIN_PRESSED_ICON_PATH = "toolbar/header-minimized-pressed.png";
    private static final String MAX_DEFAULT_ICON_PATH = "toolbar/header-maximized-default.png";
    private static final String MAX_PRESSED_ICON_PATH = "toolbar/header-maximized-pressed.png";

    private final JButton _minimizedButton;
    private final JButton _maximizedButton;
    private final ToolbarConstraints _toolbarConstraints;
    private final BaseImageResourceLoaderCached _imageLoader;

    private final HideContentOnMinimizeAction _hideContentOnMinimizeAction;
    private final ShowContentOnMaximizeAction _showContentOnMaximizeAction;

    private String _toolbarTitle;

    /**
     * Order matters here. The loader and title are assigned before the buttons are built because
     * the create methods read them. The two actions are assigned before setupComponents attaches
     * them. A missing icon makes the constructor throw.
     */
    @Inject
    ToolbarHeaderPanel(final ToolbarConstraints toolbarConstraints,
                       final @ToolbarTitle String toolbarTitle,
                       final BaseImageResourceLoaderCached baseImageResourceLoaderCached,
                       final HideContentOnMinimizeAction hideContentOnMinimizeAction,
                       final ShowContentOnMaximizeAction showContentOnMaximizeAction) throws Exception {

        _toolbarConstraints = toolbarConstraints;
        _imageLoader = baseImageResourceLoaderCached;
        _toolbarTitle = toolbarTitle;
        _minimizedButton = createMinimizedButton();
        _maximizedButton = createMaximizedButton();

        _hideContentOnMinimizeAction = hideContentOnMinimizeAction;
        _showContentOnMaximizeAction = showContentOnMaximizeAction;
        setupComponents();
        layoutComponents();
    }

    /**
     * removeAll first, so the panel holds only the button for the current state and never both.
     */
    void showMinimizedButton() {
        removeAll();
        add(_minimizedButton);
    }

    void showMaximizedButton() {
        removeAll();
        add(_maximizedButton);
    }

    private JButton createMinimizedButton() throws Exception {
        final JButton button = new JButton();
        final Icon releasedIcon = _imageLoader.getCachedResourceImageIcon(MIN_DEFAULT_ICON_PATH);
        final Icon pressedIcon = _imageLoader.getCachedResourceImageIcon(MIN_PRESSED_ICON_PATH);
        button.setUI(new ToolbarButtonUi(releasedIcon, pressedIcon, _toolbarTitle));
        return button;
    }

    private JButton createMaximizedButton() throws Exception {
        final JButton button = new JButton();
        final Icon releasedIcon = _imageLoader.getCachedResourceImageIcon(MAX_DEFAULT_ICON_PATH);
        final Icon pressedIcon = _imageLoader.getCachedResourceImageIcon(MAX_PRESSED_ICON_PATH);
        button.setUI(new ToolbarButtonUi(releasedIcon, pressedIcon, _toolbarTitle));
        return button;
    }

    private void setupComponents() {
        setBackground(Color.BLACK);
        // The collapsed button takes the full 200 by 33 collapsed size, while the expanded button
        // is only pinned to the 385 expanded width.
        _minimizedButton.setPreferredSize(new Dimension(_toolbarConstraints.getMinimizedDimensions().width, _toolbarConstraints.getMinimizedDimensions().height));
        _maximizedButton.setPreferredSize(new Dimension(_toolbarConstraints.getMaximizedDimensions().width, 0));
        // The minimized button, shown while collapsed, gets the expand action; the maximized
        // button, shown while expanded, gets the collapse action.
        _minimizedButton.addActionListener(_showContentOnMaximizeAction);
        _maximizedButton.addActionListener(_hideContentOnMinimizeAction);
    }

    private void layoutComponents() {
        setLayout(new MigLayout("ins 0"));
        add(_minimizedButton);
    }
}
