/*
 * Lets the user type a question and post it to the server. The submit button calls toSubmit, which
 * checks the trimmed text and sends it as the QuesContent field. On a success code, toSubmit
 * returns result code 2 and closes the screen. The back button only finishes, so that path sets no
 * result. ButterKnife.bind in onCreate must run after setContentView, because the binder looks the
 * views up in the inflated layout.
 */
package com.zo.szmudu.activity.m4;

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

/**
 * 互助问答 提问
 */

public class HelpQuestionAddActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_question_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("互助问答");
    }

    /**
     * The back icon and the submit button both route here, and the clicked view's id picks the
     * action.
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

    // 提问
    private void toSubmit() {
        // Trimming first means text made only of spaces counts as empty: it shows the warning
        // instead of being posted.
        String content = edtContent.getText().toString().trim();
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入内容");
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("QuesContent", content);
            XHttp.obtain().post(this, Config.urlApiFulianInteractQuizQuizAddQuesInfo, param, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    SimpleBean simpleBean = JSON.parseObject(s, SimpleBean.class);
                    int resCode = simpleBean.getResCode();
                    String resMsg = simpleBean.getResMsg();
                    // A resCode of 1 is success: the server message is shown, result code 2 goes
                    // back to the caller and the screen closes. Any other code keeps the screen
                    // open and shows the server message as an error, so the user can submit again.
                    if (resCode == 1) {
                        XToast.success(resMsg);
                        setResult(2);
                        finish();
                    } else {
                        XToast.error(resMsg);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
