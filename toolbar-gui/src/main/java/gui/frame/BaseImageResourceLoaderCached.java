/*
 * Loads Swing image icons from the classpath and keeps each one in a map keyed by its full path.
 * getCachedResourceImageIcon puts the injected image path in front of the requested name and
 * returns the icon already held for that key. Otherwise it resolves the name against this class
 * and stores the result. A missing resource throws before anything is stored, so a later call with
 * the same name looks it up again.
 */
package gui.frame;

import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.net.URL;
import java.util.Map;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class BaseImageResourceLoaderCached {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseImageResourceLoaderCached.class.getName());

    private final String _imagePath;
    private final Map<String, ImageIcon> _cachedResourceImageIcon;

    @Inject
    public BaseImageResourceLoaderCached(final String imagePath) {
        _imagePath = imagePath;
        _cachedResourceImageIcon = Maps.newHashMap();
    }

    /**
     * Example: with image path "img/" and resource "a.png" the key is "img/a.png", and a second
     * call for "a.png" returns the same ImageIcon instance without touching the classpath.
     */
    public ImageIcon getCachedResourceImageIcon(final String resource) throws Exception {
        final ImageIcon imageIcon;
        if (_cachedResourceImageIcon.containsKey(getImagePath(resource))) {
            imageIcon = _cachedResourceImageIcon.get(getImagePath(resource));
        } else {
            imageIcon = getResourceImageIcon(getImagePath(resource));
            _cachedResourceImageIcon.put(getImagePath(resource), imageIcon);
        }
        return imageIcon;
    }

    private ImageIcon getResourceImageIcon(final String resource) throws Exception {
        final URL resourceUrl = getResourceUrl(resource);
        if (resourceUrl != null) {
            return new ImageIcon(resourceUrl);
        } else {
            LOGGER.error("Couldn't load resource \"" + resource + "\"");
            throw new Exception("Couldn't load resource \"" + resource + "\"");
        }
    }

    /**
     * Class.getResource resolves a name without a leading slash relative to this class's package
     * and returns null when nothing is found.
     */
    private URL getResourceUrl(final String resource) throws NullPointerException {
        return getClass().getResource(resource);
    }

    private String getImagePath(final String resource) {
        return _imagePath + resource;
    }
}
