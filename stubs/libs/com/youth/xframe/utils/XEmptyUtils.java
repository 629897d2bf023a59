// Stand-in for XFrame's com.youth.xframe.utils.XEmptyUtils (library not served by any registry).
package com.youth.xframe.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class XEmptyUtils {

    private XEmptyUtils() {
    }

    /** True for null, an empty text, collection or map, and an array of length 0. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /** True for null, "" and a text made only of whitespace. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
