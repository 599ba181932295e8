/*
 * Writes the script for grip check if and else nodes. generateIfScript opens an if on one of two
 * fixed conditions by type, writes the children, and ends the block only when no else branch
 * follows; generateElseScript then writes else, its children and the closing end. Any other type
 * writes a non-blocking error popup followed by halt instead of an if block.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode;

import com.google.inject.Singleton;
import com.albevan.io.coupling.model.GripCheckType;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.text.MessageFormat;

@Singleton
public class GripCheckScriptWriter {

    private static final String UNHANDLED_GRIP_CHECK_TYPE_TEXT = "Unhandled grip check type";
    /**
     * MessageFormat fills {0} with the message; the trailing arguments are fixed parts of the
     * emitted popup call.
     */
    private static final String POPUP_SCRIPT = "popup(\"{0}\", \"Error\", False, True, blocking=False)";

    /**
     * Filled with two integers, e.g. 1 and 2 give "rq_wrist_conn_is_obj_1() or
     * rq_wrist_conn_is_obj_2()".
     */
    private static final String CONDITION_SCRIPT = "rq_wrist_conn_is_obj_%d() or rq_wrist_conn_is_obj_%d()";

    /**
     * When elseStatementsPresent is true the if is left unterminated, so generateElseScript must
     * run next to write the matching end.
     */
    public void generateIfScript(ScriptWriter scriptWriter, GripCheckType gripCheckType, boolean elseStatementsPresent) {
        if (gripCheckType == GripCheckType.DETECTED) {
            wrapChildrenInObjectDetectedIf(scriptWriter, elseStatementsPresent);
        } else if (gripCheckType == GripCheckType.NOT_DETECTED) {
            wrapChildrenInObjectNotDetectedIf(scriptWriter, elseStatementsPresent);
        } else {
            // A null or unhandled type reaches this branch, so no if block is opened and no
            // children are written.
            warnUserAndHalt(scriptWriter);
        }
    }

    /**
     * Closes the block opened by generateIfScript with elseStatementsPresent true; called on its
     * own it would emit an unmatched else.
     */
    public void generateElseScript(ScriptWriter scriptWriter) {
        scriptWriter.elseCondition();
        scriptWriter.writeChildren();
        scriptWriter.end();
    }

    private void wrapChildrenInObjectNotDetectedIf(ScriptWriter scriptWriter, boolean elseStatementPresent) {
        scriptWriter.ifCondition(objectStatus0Or3());
        scriptWriter.writeChildren();
        // Skipping end keeps the if open so a following else can attach to it.
        if (!elseStatementPresent) {
            scriptWriter.end();
        }
    }

    private void wrapChildrenInObjectDetectedIf(ScriptWriter scriptWriter, boolean elseStatementPresent) {
        scriptWriter.ifCondition(objectStatus1Or2());
        scriptWriter.writeChildren();
        if (!elseStatementPresent) {
            scriptWriter.end();
        }
    }

    private void warnUserAndHalt(ScriptWriter scriptWriter) {
        // The popup is non-blocking, so the next line, halt, still runs after it is shown.
        scriptWriter.appendLine(MessageFormat.format(POPUP_SCRIPT, UNHANDLED_GRIP_CHECK_TYPE_TEXT));
        scriptWriter.appendLine("halt");
    }

    private String objectStatus1Or2() {
        return String.format(CONDITION_SCRIPT, 1, 2);
    }

    /**
     * Gives "rq_wrist_conn_is_obj_0() or rq_wrist_conn_is_obj_3()", the condition used for the not
     * detected branch.
     */
    private String objectStatus0Or3() {
        return String.format(CONDITION_SCRIPT, 0, 3);
    }

}
