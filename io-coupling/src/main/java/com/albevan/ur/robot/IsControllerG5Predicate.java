/*
 * Tests one configuration line for a robot_sub_type setting whose number equals G5_CODE, 3.
 */
package com.albevan.ur.robot;

import com.google.common.base.Predicate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class IsControllerG5Predicate implements Predicate<String> {

    private static final int G5_CODE = 3;

    private static final String ROBOT_SUB_TYPE_KEY = "robot_sub_type";
    private static final String KEY_VALUE_DELIMITER = "=";
    private static final String COMMENT_STARTING_CHAR = "#?";
    /**
     * Whole-line match: optional spaces, the key, the equals sign and a digit run captured as
     * group 1, then anything else, e.g. "  robot_sub_type = 3 # note" gives 3.
     */
    private static final Pattern PATTERN = Pattern.compile("\\s*" + ROBOT_SUB_TYPE_KEY
                                        + "\\s*"+ KEY_VALUE_DELIMITER + "\\s*(\\d+)"
                                        + "\\s*"+ COMMENT_STARTING_CHAR + ".*");

    @Override
    public boolean apply(String input) {

        Matcher matcher = PATTERN.matcher(input);
        if (matcher.matches()) {
            return Integer.parseInt(matcher.group(1)) == G5_CODE;

        } else {
            // Lines with no robot_sub_type setting, or with a non-numeric value, count as not G5.
            return false;
        }
    }
}
