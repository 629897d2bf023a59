/*
 * Resets a password by phone verification. The user first requests a code for a phone number, then
 * submits the phone, the code and a new password. Both requests post a field map through XHttp and
 * read ResCode and ResMsg from the JSON reply; ResCode 1 means success. A successful code request
 * starts a countdown on the get-code button, and a successful reset shows the server message and
 * closes the screen. A loading dialog covers each request and is dismissed in onFinished.
 */
package com.zo.szmudu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.utils.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;

/**
 * 重置密码
 */
public class ForgetPwActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.edt_pw)
    EditText edtPw;
    @BindView(R.id.edt_pw2)
    EditText edtPw2;
    @BindView(R.id.txt_register)
    TextView txtRegister;

    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("重置密码");
        // Built with 60000 ms in total and 1000 ms steps on the get-code label. It is started only
        // after the server accepts a code request.
        mCountDownTimerUtils = new CountDownTimerUtils(txtGetCode, 60000, 1000);
    }

    @OnClick({R.id.img_bar_back, R.id.txt_get_code, R.id.txt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_get_code:
                toGetCode();
                break;
            case R.id.txt_register:
                toRegister();
                break;
        }
    }

    /**
     * Checks run in order, and only the first one that fails is reported. All four fields are
     * trimmed first.
     */
    private void toRegister() {
        String phone = edtPhone.getText().toString().trim();
        String yzm = edtCode.getText().toString().trim();
        String pw = edtPw.getText().toString().trim();
        String pw2 = edtPw2.getText().toString().trim();

        if (XEmptyUtils.isSpace(phone)) {
            XToast.error("请输入手机号");
        } else if (XEmptyUtils.isSpace(yzm)) {
            XToast.error("请输入验证码");
        } else if (XEmptyUtils.isSpace(pw)) {
            XToast.error("请输入密码");
        } else if (!XRegexUtils.checkPassword(pw)) {
            XToast.error("密码由6-16位的字母、数字或字符组成");
        } else if (!pw.equals(pw2)) {
            // Both passwords are compared after trimming, so leading or trailing spaces in either
            // field are ignored.
            XToast.error("两次输入的密码不一致");
        } else {
            XLoadingDialog.with(this).setMessage("正在注册").show();

            Map<String, Object> entity = new HashMap<>();
            entity.put("Phone", phone);
            entity.put("ValidateCode", yzm);
            // The password is sent as the digest from the xUtils MD5 helper, not as typed.
            entity.put("Password", MD5.md5(pw));

            XHttp.obtain().post(this, Config.urlApiPasswordResetPassword, entity, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String jsonString) {
                    try {
                        JSONObject json = new JSONObject(jsonString);
                        String log = json.optString("ResMsg");
                        int code = json.optInt("ResCode");
                        // On ResCode 1 the server message is shown as a success toast and the
                        // screen closes. Any other code shows the message as an error.
                        if (code == 1) {
                            XToast.success(log);
                            finish();
                        } else {
                            XToast.error(log);
                        }
                    } catch (JSONException e) {
                        // A reply that can't be parsed is only logged. onFinished still dismisses
                        // the dialog.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String err) {

                }

                @Override
                public void onFinished() {
                    XLoadingDialog.with(ForgetPwActivity.this).dismiss();
                }
            });
        }
    }

    private void toGetCode() {
        String phone = edtPhone.getText().toString().trim();
        // The phone must be non-blank and pass XRegexUtils.checkMobile before any request is sent.
        if (XEmptyUtils.isSpace(phone)) {
            XToast.error("请输入手机号");
        } else if (!XRegexUtils.checkMobile(phone)) {
            XToast.error("请输入正确的手机号");
        } else {
            XLoadingDialog.with(this).setMessage("正在发送").show();

            Map<String, Object> entity = new HashMap<>();
            entity.put("Phone", phone);

            XHttp.obtain().post(this, Config.urlApiPasswordResetPasswordValidateCode, entity, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String jsonString) {
                    try {
                        JSONObject json = new JSONObject(jsonString);
                        String log = json.optString("ResMsg");
                        int code = json.optInt("ResCode");
                        if (code == 1) {
                            // The countdown starts only on ResCode 1. A rejected request shows the
                            // server message and starts no countdown.
                            mCountDownTimerUtils.start();
                        } else {
                            XToast.error(log);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String err) {

                }

                @Override
                public void onFinished() {
                    // Runs after the request ends, so the "sending" dialog closes whatever the
                    // result.
                    XLoadingDialog.with(ForgetPwActivity.this).dismiss();
                }
            });
        }
    }
}
