package traduction;

import com.google.inject.Singleton;
import com.albevan.i18n.I18nManager;

@Singleton
public class ToolbarI18nManager extends I18nManager{
	private static final String RESOURCE_FILE_BASE_NAME = "com.albevan.i18n.Lang";
    /**
     * This static instance is separate from any injected one; translate() always reads through it,
     * never through the Guice-managed singleton.
     */
    private static final ToolbarI18nManager INSTANCE = new ToolbarI18nManager(RESOURCE_FILE_BASE_NAME);
    
	public ToolbarI18nManager(String resourceFileBaseName) {
		super(resourceFileBaseName);
	}
	
	/**
     * Shorthand way to access the translations when we don't have easy access to the manager.
     */
    public static String translate(String key)
    {
        return INSTANCE.getTranslation(key);
    }
}
