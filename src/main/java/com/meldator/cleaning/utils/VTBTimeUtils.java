/*
 * Gives the current wall-clock time as epoch milliseconds; nothing is parsed.
 */
package com.meldator.cleaning.utils;

public class VTBTimeUtils {

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
