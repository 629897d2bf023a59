/*
 * Lets the user type a question and submit it. Clicks on the back arrow and the submit button both
 * reach onViewClicked, which picks the action by view id. toSubmit trims the text and warns if it
 * is blank; otherwise it posts the text as "queContent". On status "1" it shows the server
 * message, sets result code 2 and closes; on any other status it shows the message as an error and
 * keeps the screen open with the typed text intact.
 */
package com.zo.szmudu.gqtApp.activity.m3;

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
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：青年之声添加问题的页面
 */

public class GqtVoiceAddActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_voice_add);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("青年之声");
    }

    /**
     * One handler serves both views; the switch on the clicked view's id chooses between closing
     * and submitting.
     */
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

    private void toSubmit() {
        // Trimming before the blank check makes input of only spaces count as empty, and removes
        // outer whitespace from what is sent, e.g. "  hi " is sent as "hi".
        String content = edtContent.getText().toString().trim();
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入内容");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("queContent", content);
            XHttp.obtain().post(this, Config.urlGqtquizAddQue, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    GqtResponseBean network = JSON.parseObject(result, GqtResponseBean.class);
                    if (network.getStatus().equals("1")) {
                        XToast.success(network.getMsg());
                        // Result code 2 is set before finish, so it goes back with the closing of
                        // this screen only when the question was accepted.
                        setResult(2);
                        finish();
                    } else {
                        XToast.error(network.getMsg());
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
}
