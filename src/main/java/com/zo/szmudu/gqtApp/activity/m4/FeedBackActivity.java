/*
 * Screen for sending one text opinion. The back arrow closes it, and the submit button trims the
 * typed text, refuses it when blank and otherwise posts it as the single form value content. On a
 * status of "1" it shows the server message and closes; any other status shows the message as an
 * error and keeps the screen open.
 */
package com.zo.szmudu.gqtApp.activity.m4;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：提交 /addOpinion {content}
 */
public class FeedBackActivity extends BaseActivity {

    private EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_feed_back);
        ((TextView) findViewById(R.id.txt_bar_title)).setText("意见反馈");
        edtContent = findViewById(R.id.edt_content);
        // One listener serves both the back arrow and the submit button, choosing the action by
        // view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_bar_back:
                        finish();
                        break;
                    case R.id.btn_submit:
                        toSubmit();
                        break;
                }
            }
        };
        findViewById(R.id.img_bar_back).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
    }

    private void toSubmit() {
        String content = edtContent.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as blank and no request is
        // sent.
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入您的意见");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        XHttp.obtain().post(this, Config.urlGqtaddOpinion, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean bean = JSON.parseObject(result, GqtResponseBean.class);
                // Only the string "1" counts as success. The screen closes only then, so after an
                // error the user can edit the text and send it again.
                if (bean.getStatus().equals("1")) {
                    XToast.success(bean.getMsg());
                    finish();
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
