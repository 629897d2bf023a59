// Stand-in for XFrame's com.youth.xframe.utils.XDateUtils (library not served by any registry):
// the current date-time as "yyyy-MM-dd HH:mm:ss" and that text back to epoch milliseconds.
package com.youth.xframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XDateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private XDateUtils() {
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /** Parses a "yyyy-MM-dd HH:mm:ss" text; -1 when it does not parse. */
    public static long string2Millis(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
