package com.elranor.tecmark.util;

public class RoundingUtils {

    /**
     * Points rounded to whole points, half up: 120.5 gives "121".
     */
    public static String roundPointsToString(double points) {
        return String.valueOf(Math.round(points));
    }
}
