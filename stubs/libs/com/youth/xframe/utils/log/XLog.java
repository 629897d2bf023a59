// Stand-in for XFrame's com.youth.xframe.utils.log.XLog (library not served by any registry):
// logs a JSON text, indented, when the XLogConfig from XFrame.initXLog() has debug on.
package com.youth.xframe.utils.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XLog {

    private static final String TAG = "XLog";
    private static final XLogConfig CONFIG = new XLogConfig();

    private XLog() {
    }

    public static XLogConfig getConfig() {
        return CONFIG;
    }

    public static void json(String json) {
        if (!CONFIG.isDebug()) {
            return;
        }
        String text = json == null ? "null" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        Log.d(TAG, text);
    }
}
