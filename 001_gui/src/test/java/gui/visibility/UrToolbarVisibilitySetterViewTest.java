package gui.visibility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

import polyscope.host.MemoryDataModel;

class UrToolbarVisibilitySetterViewTest {

    @Test
    void checkboxClicksShowAndHideTheToolbarAndAreKept() {
        UrToolbarVisibilityModel model = new UrToolbarVisibilityModel(new MemoryDataModel());
        ToolbarVisibilityPresenter presenter = new ToolbarVisibilityPresenter();
        UrToolbarVisibilitySetterView view = new UrToolbarVisibilitySetterView();
        List<Boolean> visibilities = new ArrayList<>();
        presenter.setVisibilityModel(model);
        view.setPresenter(presenter);
        presenter.onActivated(view);
        presenter.addVisibilityChangeListener(visibilities::add);
        presenter.initialize();
        JCheckBox checkbox = (JCheckBox) view.getComponent(0);

        checkbox.doClick();
        assertFalse(model.isToolbarVisible());
        checkbox.doClick();

        assertEquals(Arrays.asList(true, false, true), visibilities);
    }
}
