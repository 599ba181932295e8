package com.albevan.gui.swing.image.resource;

import com.albevan.resource.BaseResourceLoader;

import javax.swing.ImageIcon;

/**
 * The one shared loader of the library's images, found under /com/albevan/.
 */
public class UrcapExtImageResourceLoader extends BaseResourceLoader {

    private static final String BASE_PATH = "/com/albevan/";
    private static final UrcapExtImageResourceLoader INSTANCE = new UrcapExtImageResourceLoader();

    private UrcapExtImageResourceLoader() {
        super(BASE_PATH);
    }

    public static UrcapExtImageResourceLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A missing image throws NullPointerException.
     */
    public ImageIcon getResourceImageIcon(final String resource) {
        return new ImageIcon(getResourceUrl(resource));
    }
}
