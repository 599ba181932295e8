/*
 * Keeps the show-toolbar setting as a boolean under one key in the given data model.
 */
package gui.visibility;

import com.ur.urcap.api.domain.data.DataModel;

public class UrToolbarVisibilityModel implements ToolbarVisibilityModel {

    private static final String DATA_MODEL_SHOW_TOOLBAR_OPTION = "show_toolbar_option";
    private static final boolean DEFAULT_VISIBILITY_VALUE = true;

    private final DataModel _dataModel;

    public UrToolbarVisibilityModel(DataModel dataModel) {
        _dataModel = dataModel;
    }

    @Override
    public void setToolbarVisibility(boolean isToolbarVisible) {
        _dataModel.set(DATA_MODEL_SHOW_TOOLBAR_OPTION, isToolbarVisible);
    }

    @Override
    public boolean isToolbarVisible() {
        // When the key has never been set, the toolbar counts as visible.
        return _dataModel.get(DATA_MODEL_SHOW_TOOLBAR_OPTION, DEFAULT_VISIBILITY_VALUE);
    }
}
