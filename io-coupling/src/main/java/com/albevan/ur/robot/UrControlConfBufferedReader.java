/*
 * Reads the controller configuration file as UTF-8 text.
 */
package com.albevan.ur.robot;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class UrControlConfBufferedReader extends BufferedReader {

    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final String UR_CONTROL_CONF_FILE_PATH = "../.urcontrol/urcontrol.conf";
    private static final String ENCODING = "UTF-8";

    /**
     * Throws FileNotFoundException when the file is absent, so construction fails instead of
     * yielding an empty reader.
     */
    public UrControlConfBufferedReader() throws FileNotFoundException, UnsupportedEncodingException {
        super(new InputStreamReader(new FileInputStream(UR_CONTROL_CONF_FILE_PATH), ENCODING));
    }

    // Reads from the given reader instead of the controller configuration file
    public UrControlConfBufferedReader(Reader reader) {
        super(reader);
    }

}
