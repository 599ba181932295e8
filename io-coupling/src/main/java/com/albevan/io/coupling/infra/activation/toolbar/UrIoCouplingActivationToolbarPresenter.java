/*
 * Passes activation errors from the toolbar on to the view last given to setView; as a singleton,
 * it keeps one view reference per injector.
 */
package com.albevan.io.coupling.infra.activation.toolbar;

import com.albevan.io.coupling.infra.activation.IoCouplingActivationPresenter;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationView;

import javax.inject.Singleton;

@Singleton
public class UrIoCouplingActivationToolbarPresenter implements IoCouplingActivationPresenter {

    private IoCouplingActivationView _view;

    @Override
    public void setView(IoCouplingActivationView view) {
        _view = view;
    }

    @Override
    public void onActivationError(Exception exception) {
        // setView must run first, or this call fails on a null view.
        _view.onActivationError(exception);
    }

}
