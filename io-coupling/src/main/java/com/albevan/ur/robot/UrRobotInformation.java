/*
 * Reads every line of the controller configuration once, at construction, and closes the reader
 * even if reading fails. It then answers whether any stored line sets the G5 sub type.
 */
package com.albevan.ur.robot;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.util.List;

@Singleton
public class UrRobotInformation {

    private final List<String> _configurationLines = Lists.newArrayList();

    @Inject
    UrRobotInformation(UrControlConfBufferedReader urControlConfBufferedReader) throws IOException {
        try {
            copyReaderToList(urControlConfBufferedReader);
        } finally {
            urControlConfBufferedReader.close();
        }
    }

    public boolean isControllerG5() {
        // Rescans the stored lines on each call; returns false when the file was empty or no line
        // matched.
        return Iterables.any(_configurationLines, new IsControllerG5Predicate());
    }

    private void copyReaderToList(UrControlConfBufferedReader bufferedReader) throws IOException {
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            _configurationLines.add(line);
        }
    }
}
