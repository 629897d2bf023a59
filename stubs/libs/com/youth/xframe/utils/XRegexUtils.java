// Stand-in for XFrame's com.youth.xframe.utils.XRegexUtils (library not served by any registry).
package com.youth.xframe.utils;

import java.util.regex.Pattern;

public class XRegexUtils {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 16 letters, digits or ASCII symbols (the rule the callers' messages state). */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");

    private XRegexUtils() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
