/*
 * Shows one inbox message in a centred, full-width dialog: avatar, sender, time and text, closed
 * by the OK button or a touch outside. The four setters only store values. onCreate reads them
 * once, when the dialog is first built, so they must be called before show(); later calls do not
 * update the views.
 */
package com.zo.szmudu.partyBuildingApp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;
import com.zo.szmudu.partyBuildingApp.utils.MyHtml;

import org.xutils.x;

/**
 * 收件箱消息详情对话框：发布者头像、发布者、发布时间、内容
 */
public class InboxDialog extends Dialog {

    private String strName;
    private String strTime;
    private String strContent;
    private String strHead;

    public InboxDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pb_dialog_inbox);
        setCanceledOnTouchOutside(true);

        ImageView ivHead = (ImageView) findViewById(R.id.iv_head);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);

        // xUtils loads the avatar asynchronously with the shared circular header options.
        x.image().bind(ivHead, strHead, MyUtils.xUtilsOptionsHeaderCircular);
        tvName.setText(strName);
        tvTime.setText(strTime);
        // Text containing any '<' is rendered as HTML through MyHtml; anything else, including
        // null, is set as plain text.
        if (strContent != null && strContent.contains("<")) {
            tvContent.setText(new MyHtml().toStr(strContent));
        } else {
            tvContent.setText(strContent);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The window is resized after the content is set, so the dialog spans the screen width
        // instead of wrapping its content.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public void setStrHead(String strHead) {
        this.strHead = strHead;
    }
}
