// Stand-in for XFrame's com.youth.xframe.widget.XToast (library not served by any registry):
// short toasts on the XFrame context, posted to the main thread when called from another one.
package com.youth.xframe.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.youth.xframe.XFrame;

public class XToast {

    private XToast() {
    }

    public static void normal(String message) {
        show(message);
    }

    public static void info(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    public static void warning(String message) {
        show(message);
    }

    public static void error(String message) {
        show(message);
    }

    /**
     * Every kind shows one plain toast here, unlike XFrame's styled ones.
     */
    private static void show(final String message) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(XFrame.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
