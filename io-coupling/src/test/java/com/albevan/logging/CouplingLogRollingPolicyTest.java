/*
 * Configures a fresh logback context twice over the same temporary directory, with
 * CouplingLogRollingPolicy on a RollingFileAppender, to check what happens on restart. The first
 * run writes to test.log. Starting a second context moves that content to test.1.log and leaves
 * test.log without it.
 */
package com.albevan.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CouplingLogRollingPolicyTest {

    @Test
    void logsFromTheFirstStartAndRollsTheLogOverOnEachRestart() throws Exception {
        Path directory = Files.createTempDirectory("logs");
        Path log = directory.resolve("test.log");

        LoggerContext firstRun = start(directory);
        firstRun.getLogger("test").error("first run");
        // Stopping flushes and closes the file before it is read and before the second start.
        firstRun.stop();
        assertTrue(new String(Files.readAllBytes(log), StandardCharsets.UTF_8).contains("first run"));

        // The second context is not stopped, because only its start is needed to roll the old log.
        start(directory).getLogger("test").error("second run");
        assertTrue(new String(Files.readAllBytes(directory.resolve("test.1.log")), StandardCharsets.UTF_8).contains("first run"));
        // An indexOf of -1 means the first run's line is gone from the current log.
        assertEquals(-1, new String(Files.readAllBytes(log), StandardCharsets.UTF_8).indexOf("first run"));
    }

    private static LoggerContext start(Path directory) throws Exception {
        // The %i in fileNamePattern is the roll index, so the first roll lands in test.1.log. The
        // size-based trigger keeps its default limit, which this tiny log never reaches, so any
        // roll here comes from the restart.
        String configuration = "<configuration><appender name='FILE' class='ch.qos.logback.core.rolling.RollingFileAppender'>"
                + "<file>" + directory + "/test.log</file>"
                + "<rollingPolicy class='com.albevan.logging.CouplingLogRollingPolicy'>"
                + "<fileNamePattern>" + directory + "/test.%i.log</fileNamePattern></rollingPolicy>"
                + "<triggeringPolicy class='ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy'/>"
                + "<encoder><pattern>%msg%n</pattern></encoder></appender>"
                + "<root level='INFO'><appender-ref ref='FILE'/></root></configuration>";
        // Each run gets a new LoggerContext, apart from the global logging setup.
        LoggerContext context = new LoggerContext();
        JoranConfigurator configurator = new JoranConfigurator();
        configurator.setContext(context);
        configurator.doConfigure(new ByteArrayInputStream(configuration.getBytes(StandardCharsets.UTF_8)));
        return context;
    }
}
