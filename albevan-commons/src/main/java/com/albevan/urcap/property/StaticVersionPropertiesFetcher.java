/*
 * Reads version strings from a properties file on the classpath, either through three static
 * shortcuts for fixed keys or through the PropertyFetcher instance method for any key. Every call
 * reopens and reloads the file, and nothing is cached between calls.
 */
package com.albevan.urcap.property;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaticVersionPropertiesFetcher implements PropertyFetcher {

	private static final Logger LOGGER = LoggerFactory.getLogger(StaticVersionPropertiesFetcher.class);
	private static final String PROPERTIES_FILE_NAME = "/version.properties";
	private static final String URCAP_VERSION_PROPERTY = "URCapVersion";
	private static final String CAMERA_FIRMWARE_VERSION_PROPERTY = "cameraFirmwareVersion";
	private static final String SENSOR_FIRMWARE_VERSION_PROPERTY = "sensorFirmwareVersion";

	public static String fetchURCapVersion() {
		return fetchProperty(URCAP_VERSION_PROPERTY);
	}

	public static String fetchCameraFirmwareVersion() {
		return fetchProperty(CAMERA_FIRMWARE_VERSION_PROPERTY);
	}

	public static String fetchSensorFirmwareVersion() {
		return fetchProperty(SENSOR_FIRMWARE_VERSION_PROPERTY);
	}

	private static String fetchProperty(String propertyName) throws RuntimeException {
		Properties properties = new Properties();
		// This empty string is returned only when loading fails; a key missing from a loaded file
		// gives null instead.
		String propertyValue = "";
		// The leading slash resolves the file from the classpath root rather than this class's
		// package.
		try (InputStream stream = StaticVersionPropertiesFetcher.class.getResourceAsStream(PROPERTIES_FILE_NAME)) {
			properties.load(stream);
			propertyValue = properties.getProperty(propertyName);
		} catch (IOException e) {
			String errorMessage = "Cannot find " + propertyName + " property from version.properties";
			LOGGER.error(errorMessage, e);
		} catch (Exception e) {
			// A missing resource gives a null stream, which Properties.load rejects with an
			// unchecked exception; that exception lands here, so the caller gets the empty string.
			LOGGER.error(null, e);
		}
		return propertyValue;
	}

	@Override
	public String readProperty(String propertyName) {
		// Instance calls go through the same static path, so they return what the static shortcuts
		// return for the same key.
		return fetchProperty(propertyName);
	}

}
