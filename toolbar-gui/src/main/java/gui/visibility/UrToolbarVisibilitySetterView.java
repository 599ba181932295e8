/*
 * Settings panel holding one checkbox for showing the toolbar. initialize sets the checkbox from
 * the stored value, and setPresenter wires user clicks back to the presenter.
 */
package gui.visibility;

import com.google.inject.Singleton;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import traduction.ToolbarI18nManager;

@Singleton
public class UrToolbarVisibilitySetterView extends JPanel implements ToolbarVisibilityView {

    private final static String CHECK_BOX_TITLE = ToolbarI18nManager
            .translate("toolbar.installation.showToolBarText");
    private final JCheckBox _showToolBarCheckbox;

    public UrToolbarVisibilitySetterView() {
        _showToolBarCheckbox = new JCheckBox(CHECK_BOX_TITLE);
        setLayout(new MigLayout("align left top"));

        add(_showToolBarCheckbox);
    }

    /**
     * Only the checkbox is enabled or disabled; the panel's own enabled state is left unchanged
     * because super is not called.
     */
    @Override
    public void setEnabled(boolean enabled) {
        _showToolBarCheckbox.setEnabled(enabled);
    }

    @Override
    public void setPresenter(ToolbarVisibilityPresenter toolbarVisibilityPresenter) {
        // Each call adds another action listener, so calling this twice would send each click to
        // the presenter twice.
        _showToolBarCheckbox.addActionListener(new OnVisibilityCheckBoxStateChangeListener(toolbarVisibilityPresenter));
    }

    @Override
    public void initialize(boolean visibility) {
        // setSelected fires no action event, so setting the stored value here does not call back
        // into the presenter.
        _showToolBarCheckbox.setSelected(visibility);
    }

}
