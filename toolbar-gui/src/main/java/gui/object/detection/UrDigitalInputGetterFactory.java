/*
 * Lazily builds one shared input getter from the installation API. setApiProvider must run before
 * the first create call.
 */
package gui.object.detection;

import com.google.common.base.Preconditions;
import com.google.inject.Singleton;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;

@Singleton
public class UrDigitalInputGetterFactory {

    private UrDigitalInputGetter _urDigitalInputGetter;
    private InstallationAPIProvider _installationApiProvider;

    public UrDigitalInputGetter create() throws Exception {
        // Without a provider this throws NullPointerException, which the polling runnable reports
        // as a detection error.
        Preconditions.checkNotNull(_installationApiProvider);

        // If construction throws, the field stays null and the next call tries again. Once a
        // getter is built, setting a new provider does not replace it.
        if (_urDigitalInputGetter == null) {
            _urDigitalInputGetter = new UrDigitalInputGetter(
                    _installationApiProvider.getInstallationAPI().getIOModel());
        }

        return _urDigitalInputGetter;
    }

    public void setApiProvider(InstallationAPIProvider installationApiProvider) {
        _installationApiProvider = installationApiProvider;
    }
}
