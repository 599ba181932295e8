/*
 * Checks that sendSecondaryProgram wraps the body in a "sec name():" block, indents each line by
 * two spaces, closes it with "end" and sends it to the receiver's socket.
 */
package com.albevan.ur.urscript;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.albevan.testing.ProgramReceiver;

import org.junit.jupiter.api.Test;

class ProgramSenderTest {

    @Test
    void wrapsTheBodyAndSendsItToTheSocket() throws Exception {
        try (ProgramReceiver robot = new ProgramReceiver()) {
            robot.programSender().sendSecondaryProgram("foo", "a\nb");

            assertEquals("sec foo():\n  a\n  b\nend\n", robot.nextProgram());
        }
    }
}
