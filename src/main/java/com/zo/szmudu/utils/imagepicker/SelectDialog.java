/*
 * Shows a full-width dialog at the bottom of the screen that lists the caller's strings above a
 * cancel row. The constructor only stores the activity, the listener and the names. onCreate
 * inflates the layout, sizes the window and binds an ArrayAdapter over the names. A row tap
 * dismisses the dialog first and then passes the tap on to SelectDialogListener. The cancel row
 * and a touch outside only dismiss it and never call the listener.
 */
package com.zo.szmudu.utils.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zo.szmudu.R;

import java.util.List;

/**
 * 底部选择对话框: lists the given names (e.g. "拍照" / "相册") at the bottom of the screen with a
 * "取消" row; a tap on a name dismisses the dialog and reports its position to the listener.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private final Activity mActivity;
    private final SelectDialogListener mListener;
    /**
     * The adapter binds this list as it is, so the position reported to the listener is an index
     * into it.
     */
    private final List<String> mNames;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mNames = names;
        // A touch outside the window closes the dialog without a listener call, the same as the
        // cancel row.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_select_dialog_fl, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The attributes are set after setContentView so that the dialog spans the screen width
        // and sits on the bottom edge. getWindow may return null, so the size step is skipped in
        // that case.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        ListView listView = (ListView) view.findViewById(R.id.lv_select_dialog);
        listView.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_select_dialog_fl, R.id.txt_select_dialog_item, mNames));
        listView.setOnItemClickListener(this);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_select_dialog_cancel);
        txtCancel.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the callback, so a listener that starts a screen or opens
        // another dialog does so with this one already closing.
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void onClick(View v) {
        // 取消
        dismiss();
    }

    /**
     * Receives the row tap unchanged; position 0 is the first entry of the names list.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
