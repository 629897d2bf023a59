/*
 * Handles the registration screen: it reads six text inputs, validates them in a fixed order in
 * toRegister and, only when every check passes, posts them to the registration endpoint through
 * requestRegister. Validation stops at the first failing check and shows one warning toast for it.
 * If the server returns a ResCode of 1, the screen shows a success toast and closes. Any other
 * code shows the server's error message, and a transport failure shows a network error toast while
 * the form stays filled in.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.common.util.MD5;

/**
 * 党员注册：身份证号（登录账号）、姓名、手机号、密码、支部串码
 */
public class RegisterActivity extends BaseActivity {

    private RegisterActivity mContext;
    private EditText etShenfenzhenghao;
    private EditText etName;
    private EditText etPhone;
    private EditText etPassword;
    private EditText etPassword2;
    private EditText etZhibucuanma;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_register;
    }

    /**
     * Binds the input fields and both buttons. The back button closes the screen without any
     * request, and the register button runs the validation chain.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        etShenfenzhenghao = (EditText) findViewById(R.id.et_shenfenzhenghao);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPassword2 = (EditText) findViewById(R.id.et_password2);
        etZhibucuanma = (EditText) findViewById(R.id.et_zhibucuanma);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRegister();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
    }

    /**
     * Every value is trimmed before it is checked, including both passwords. Leading and trailing
     * spaces are therefore never part of the password: "  abc12  " becomes "abc12", which is 5
     * characters and is rejected by the length check.
     */
    private void toRegister() {
        String uid = etShenfenzhenghao.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String password2 = etPassword2.getText().toString().trim();
        String depSerialNum = etZhibucuanma.getText().toString().trim();
        if (XEmptyUtils.isSpace(uid)) {
            XToast.warning("请输入身份证号");
        } else if (XEmptyUtils.isSpace(name)) {
            XToast.warning("请输入真实姓名");
        } else if (!XRegexUtils.checkMobile(phone)) {
            XToast.warning("请输入正确的手机号");
        } else if (password.length() < 6) {
            XToast.warning("密码不能少于6位");
        } else if (!password.equals(password2)) {
            XToast.warning("两次输入的密码不一致");
        } else if (XEmptyUtils.isSpace(depSerialNum)) {
            XToast.warning("请输入支部串码");
        } else {
            requestRegister(uid, name, phone, password, depSerialNum);
        }
    }

    /**
     * Builds the request map with the key names the endpoint reads. The password is replaced by
     * its MD5 hash, so the request parameters never carry the typed text.
     */
    private void requestRegister(String uid, String name, String phone, String password, String depSerialNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("Uid", uid);
        params.put("RealName", name);
        params.put("TelNum", phone);
        params.put("Password", MD5.md5(password));
        params.put("DepSerialNum", depSerialNum);
        XUtils.Post(Config.urlApiUserRegister, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resErrorMsg = jsonObject.optString("ResErrorMsg");
                    // optInt returns 0 when ResCode is absent, so a response without it falls into
                    // the error branch.
                    if (jsonObject.optInt("ResCode") == 1) {
                        // The server's message replaces the default success text unless it is
                        // blank or the literal text "null", which org.json's optString gives back
                        // for a JSON null value.
                        XToast.success(XEmptyUtils.isSpace(resErrorMsg) || "null".equals(resErrorMsg) ? "注册成功，请登录" : resErrorMsg);
                        finish();
                    } else {
                        XToast.error(resErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a generic network message is shown. The inputs are kept, so the user can
                // tap register again.
                XToast.error("注册失败，请检查网络");
            }
        });
    }
}
