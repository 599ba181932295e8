/*
 * Converts between lists of doubles and URScript vector text, where a pose is a bracketed list
 * prefixed with p. It also loads URScript function snippets from classpath resources with
 * indentation. For six finite values, text built by convertListToPose is read back by
 * convertPoseToList, because Double's string form always contains a decimal point with a digit
 * after it.
 */
package com.albevan.urcap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URScriptUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(URScriptUtils.class);

    public static final int INDENT_LEVEL_0 = 0;
    public static final int INDENT_LEVEL_1 = 2;
    public static final int INDENT_LEVEL_2 = 4;

    public static String convertListToPose(List<Double> pose) {
        return "p" + convertVector(pose);
    }

    public static List<Double> convertVectorToList(String vector) {
        List<Double> pose_array = new ArrayList<>();


        // Each number must contain a decimal point followed by at least one digit, so "2.0" and
        // ".5" match but "2" and "2." do not; an exponent such as e-1 or E7 is optional.
        String double_pattern = "([+-]?\\d*\\.\\d+(?:[eE][+-]?\\d+)?)";
        //Example input : [0.1234e-1,  2.0, 3.0, 4.0, 5.0, 6.0]
        String pattern = "\\[\\s*" + double_pattern + ",\\s*" + double_pattern + ",\\s*" + double_pattern + ",\\s*" + double_pattern + ",\\s*" + double_pattern + ",\\s*" + double_pattern + "\\s*\\]$";

        // Exactly six numbers are required. Whitespace may follow the opening bracket or a comma
        // and may precede the closing bracket, but not a comma. Any mismatch logs an error and
        // returns an empty list.
        Matcher matcher = Pattern.compile(pattern).matcher(vector);
        boolean matches = matcher.matches();
        if(!matches) {
            LOGGER.error("Unable to parse vector : {}", vector);
            return pose_array;
        }

        for(int i = 1; i <= matcher.groupCount(); i++) {
            String value = matcher.group(i);
            pose_array.add(Double.parseDouble(value));
        }

        return pose_array;
    }

    public static List<Double> convertPoseToList(String pose) {

        // pose must be non-null and non-empty. The leading p is stripped and the rest is parsed as
        // a vector, so "p[0.1, 0.2, 0.3, 0.0, 0.0, 1.57]" gives six values, while input without
        // the p logs an error and returns an empty list.
        boolean isPose = pose.substring(0,1).equals("p");
        List<Double> pose_array = new ArrayList<>();

        if(isPose) {
            pose_array = convertVectorToList(pose.substring(1));
        } else {
            LOGGER.error("Unable to parse pose : {}", pose);
        }

        return pose_array;
    }

    /**
     * Elements use Double's string form separated by a comma and a space, for example [1.0, 2.5]
     * for two values; an empty list gives [].
     */
    private static String convertVector(List<Double> pose) {
        StringBuilder pose_urscript = new StringBuilder("[");
        for(int i=0; i < pose.size(); i++) {
            pose_urscript.append(pose.get(i));
            if( i != pose.size()-1)
                pose_urscript.append(", ");
        }

        pose_urscript.append("]");
        return pose_urscript.toString();
    }

    public static String convertJoints(List<Double> jointPositions) {
        return convertVector(jointPositions);
    }

    /**
     * Reads the classpath resource /com/albevan/ur/<name>.function and prefixes each line with
     * indentLevel spaces. The INDENT_LEVEL constants are space counts. The resource must exist.
     */
    public static String getFunctionURScript(String name, int indentLevel) {
        InputStream stream= URScriptUtils.class.getResourceAsStream("/com/albevan/ur/"+name+".function");
        Scanner s = new Scanner(stream);
        StringBuilder str = new StringBuilder();
        while(s.hasNextLine()) {
            // A negative indentLevel makes this throw. Lines are rejoined with \n whatever the
            // resource's own line endings, including after the last line.
            char[] indent = new char[indentLevel];
            Arrays.fill(indent, ' ');
            str.append(indent).append(s.nextLine()).append('\n');
        }

        try {
            stream.close();
        } catch (IOException ex) {
            LOGGER.warn("Failed to close stream.", ex);
        }

        return str.toString();
    }
}
