// Stand-in for XFrame's com.youth.xframe.widget.XLoadingDialog (library not served by any
// registry): a spinner with a message. with(context) returns the same dialog for the same
// context while it is in use, so show() and a later dismiss() from another call site meet.
// It shows only over a live Activity (other contexts have no window to show it in).
package com.youth.xframe.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class XLoadingDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";
    private static final Map<Context, WeakReference<XLoadingDialog>> DIALOGS = new WeakHashMap<>();

    private final TextView messageView;

    private XLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setText(DEFAULT_MESSAGE);
        box.addView(messageView);

        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static synchronized XLoadingDialog with(Context context) {
        WeakReference<XLoadingDialog> ref = DIALOGS.get(context);
        XLoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new XLoadingDialog(context);
            DIALOGS.put(context, new WeakReference<>(dialog));
        }
        return dialog;
    }

    public XLoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    @Override
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        messageView.setText(DEFAULT_MESSAGE);
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
