/*
 * Lets the user type a message and posts it to the mailbox endpoint; blank input is rejected
 * locally with a warning, and a reply with resCode 1 shows the server's message and closes the
 * screen.
 */
package com.zo.szmudu.activity.m5;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;

import java.util.HashMap;
import java.util.Map;

public class ChairmanMailboxAddActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chairman_mailbox_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("主席信箱");
    }

    @OnClick({R.id.img_bar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.btn_submit:
                toSubmit();
                break;
        }
    }

    /**
     * The text is trimmed before the blank check, so input made only of spaces counts as empty.
     */
    private void toSubmit() {
        String edt_content = edtContent.getText().toString().trim();
        if (XEmptyUtils.isSpace(edt_content)) {
            XToast.warning("请输入内容");
        } else {
            Map<String, Object> map = new HashMap<>();
            // The message is sent as the BodyTxt field.
            map.put("BodyTxt", edt_content);
            XHttp.obtain().post(this, Config.urlApiFulianMyCenterMailBoxMailBoxAddContentInfo, map, new HttpCallBack<String>() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onFailed(String errorMsg) {

                }

                @Override
                public void onSuccess(String result) {
                    SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                    int resCode = bean.getResCode();
                    String resMsg = bean.getResMsg();
                    // On success the server's message is shown as a success toast before closing;
                    // any other code keeps the screen open with its text so the user can try
                    // again.
                    if (resCode == 1) {
                        XToast.success(resMsg);
                        finish();
                    } else {
                        XToast.error(resMsg);
                    }
                }
            });
        }
    }
}
