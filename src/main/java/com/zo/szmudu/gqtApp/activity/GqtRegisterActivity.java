/*
 * Registers a new account: the user asks for an SMS code for a phone number, then submits a name,
 * zbcm, the phone, the code and a password typed twice. toGetCode checks the number and starts a
 * 60-second countdown on the get-code button only when the server returns status "1". toRegister
 * checks every field, posts the MD5 of the password with zbcm as inviteCode, and finishes the
 * screen on success. Replies are parsed as GqtResponseBean, where status "1" means success.
 */
package com.zo.szmudu.gqtApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.utils.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

public class GqtRegisterActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_pw)
    EditText edtPw;
    @BindView(R.id.edt_pw2)
    EditText edtPw2;
    @BindView(R.id.edt_zbcm)
    EditText edtZbcm;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    /**
     * Created in initView and started only after a code request succeeds.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("注册");
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown.
        mCountDownTimerUtils = new CountDownTimerUtils(txtGetCode, 60000, 1000);
    }

    /**
     * Bound through ButterKnife; the back icon, the get-code text and the register text each lead
     * to one action.
     */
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
     * Checks run in this order: name, zbcm, phone, code, password presence, password format, then
     * a match with edtPw2; the first failure shows a toast and returns. For example, pw "abc123"
     * with pw2 "abc124" stops at the last check if all earlier checks pass.
     */
    private void toRegister() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pw = edtPw.getText().toString().trim();
        // Both passwords are trimmed before they are compared, so leading or trailing spaces cause
        // no mismatch.
        String pw2 = edtPw2.getText().toString().trim();
        String zbcm = edtZbcm.getText().toString().trim();
        if (XEmptyUtils.isSpace(name)) {
            XToast.error("请输入姓名");
            return;
        }
        if (XEmptyUtils.isSpace(zbcm)) {
            XToast.error("请输入支部串码");
            return;
        }
        if (XEmptyUtils.isSpace(phone)) {
            XToast.error("请输入手机号");
            return;
        }
        if (XEmptyUtils.isSpace(code)) {
            XToast.error("请输入验证码");
            return;
        }
        if (XEmptyUtils.isSpace(pw)) {
            XToast.error("请输入密码");
            return;
        }
        if (!XRegexUtils.checkPassword(pw)) {
            XToast.error("密码由6-16位的字母、数字或字符组成");
            return;
        }
        if (!pw.equals(pw2)) {
            XToast.error("两次输入的密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userName", name);
        map.put("phone", phone);
        map.put("verification", code);
        // Only the MD5 of the trimmed password is sent, never the typed text.
        map.put("password", MD5.md5(pw));
        map.put("inviteCode", zbcm);
        XHttp.obtain().post(this, Config.urlGqtregister, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // On status "1" the server's msg is shown and the screen closes; on any other
                // status msg is shown as an error and the form stays open.
                GqtResponseBean responseBean = JSON.parseObject(result, GqtResponseBean.class);
                if (responseBean.getStatus().equals("1")) {
                    XToast.success(responseBean.getMsg());
                    finish();
                } else {
                    XToast.error(responseBean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Uses the same endpoint and the same countdown rule as toGetCode on the password-reset
     * screen.
     */
    private void toGetCode() {
        String phone = edtPhone.getText().toString().trim();
        if (XEmptyUtils.isSpace(phone)) {
            XToast.error("请输入手机号");
            return;
        }
        if (!XRegexUtils.checkMobile(phone)) {
            XToast.error("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        XHttp.obtain().post(this, Config.urlGqtgetVerification, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean responseBean = JSON.parseObject(result, GqtResponseBean.class);
                if (responseBean.getStatus().equals("1")) {
                    // The countdown starts only after the server accepts the request.
                    mCountDownTimerUtils.start();
                } else {
                    XToast.error(responseBean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
