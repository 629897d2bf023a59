/*
 * Sends a titled feedback message to the server and closes the screen when the server accepts it.
 * Views are bound in initData before initView sets the title. The submit button is disabled while
 * a request is in flight.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields through generated code, so they must not be private.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private FeedBackActivity mContext;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first, because initView and the click handler use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
    }

    /**
     * One handler serves both bound clicks and branches on the view id.
     */
    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (XEmptyUtils.isSpace(title)) {
            XToast.warning("请输入标题");
            return;
        }
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入反馈内容");
            return;
        }
        // Disabling the button stops a second tap from sending the same feedback again while this
        // request is pending.
        btnSubmit.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("Content", content);
        XUtils.Post(mContext, Config.urlApiFeedbackSubmit, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resCode = jsonObject.optInt("ResCode");
                    String resErrorMsg = jsonObject.optString("ResErrorMsg");
                    if (resCode == 1) {
                        // An accepted reply shows the server's message, or a default thank-you
                        // when that message is blank, and then closes the screen.
                        XToast.success(XEmptyUtils.isSpace(resErrorMsg) ? "提交成功，感谢您的反馈" : resErrorMsg);
                        finish();
                    } else {
                        XToast.error(resErrorMsg);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, with no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enables the button however the request ended, so the user can retry after an
                // error.
                btnSubmit.setEnabled(true);
            }
        });
    }
}
