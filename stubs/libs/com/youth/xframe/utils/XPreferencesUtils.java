// Stand-in for XFrame's com.youth.xframe.utils.XPreferencesUtils (library not served by any
// registry): key/value store persisted in a SharedPreferences file of the XFrame context.
// get returns a value of the default's type (a Boolean for a boolean default, and so on).
package com.youth.xframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.youth.xframe.XFrame;

import java.util.Set;

public class XPreferencesUtils {

    private static final String FILE_NAME = "xframe_preferences";

    private XPreferencesUtils() {
    }

    private static SharedPreferences prefs() {
        return XFrame.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            @SuppressWarnings("unchecked")
            Set<String> set = (Set<String>) value;
            editor.putStringSet(key, set);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public static Object get(String key, Object defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return value;
        }
        // stored under another type than the default's: convert where it makes sense
        String text = String.valueOf(value);
        try {
            if (defaultValue instanceof String) {
                return text;
            } else if (defaultValue instanceof Boolean) {
                return Boolean.parseBoolean(text);
            } else if (defaultValue instanceof Integer) {
                return Integer.parseInt(text);
            } else if (defaultValue instanceof Long) {
                return Long.parseLong(text);
            } else if (defaultValue instanceof Float) {
                return Float.parseFloat(text);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).commit();
    }

    public static void clearAll() {
        prefs().edit().clear().commit();
    }
}
