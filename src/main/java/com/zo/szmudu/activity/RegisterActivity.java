/*
 * Runs the sign-up form: it validates name, phone, SMS code and a repeated password, then posts
 * them with the chosen unit to the registration endpoint. The unit comes back from
 * SubOrgListActivity through onActivityResult into mDepId. The SMS code is requested separately by
 * toGetCode, which starts a 60-second countdown on the get-code button once the server accepts.
 * All button taps route through onViewClicked.
 */
package com.zo.szmudu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zo.szmudu.activity.m1.SubOrgListActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.utils.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)    TextView txtBarTitle;
    @BindView(R.id.edt_phone)    EditText edtPhone;
    @BindView(R.id.edt_code)    EditText edtCode;
    @BindView(R.id.txt_get_code)     TextView txtGetCode;
    @BindView(R.id.edt_pw)   EditText edtPw;
    @BindView(R.id.edt_pw2)   EditText edtPw2;
    @BindView(R.id.txt_register)  TextView txtRegister;
    @BindView(R.id.edt_name)  EditText edtName;
    @BindView(R.id.txt_choice_unit)   TextView txtChoiceUnit;
    @BindView(R.id.ll_choice_unit)  LinearLayout llChoiceUnit;

    /**
     * Counts down 60000 ms in 1000 ms steps, i.e. 60 ticks, on the get-code text; it is started
     * only after a successful code request.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Set only in onActivityResult from the unit picker's result; toRegister sends whatever it
     * holds at that time.
     */
    private String mDepId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        txtBarTitle.setText("注册");

        mCountDownTimerUtils = new CountDownTimerUtils(txtGetCode, 60000, 1000);
    }

    @OnClick({R.id.img_bar_back, R.id.ll_choice_unit, R.id.txt_get_code, R.id.txt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_choice_unit:
                // DepId is passed empty and fromWhere carries the same text as this screen's
                // title; request code 1 is the value onActivityResult checks.
                Intent intent = new Intent(this, SubOrgListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("DepId", "");
                bundle.putString("fromWhere","注册");
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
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
     * Collects the trimmed fields and runs the checks in order, stopping at the first that fails
     * with its own error toast; for example, an empty name together with an empty phone shows only
     * the name message.
     */
    private void toRegister() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // The password is trimmed, so leading or trailing spaces are never part of the hash.
        // edtPw2 is trimmed the same way and must match edtPw.
        String pw = edtPw.getText().toString().trim();
        String pw2 = edtPw2.getText().toString().trim();
        if (XEmptyUtils.isSpace(name)) {
            XToast.error("请输入姓名");
        }else if (XEmptyUtils.isSpace(phone)) {
            XToast.error("请输入手机号");
        }else if (XEmptyUtils.isSpace(code)) {
            XToast.error("请输入验证码");
        }else if (XEmptyUtils.isSpace(pw)) {
            XToast.error("请输入密码");
        }else if(!XRegexUtils.checkPassword(pw)){
            XToast.error("密码由6-16位的字母、数字或字符组成");
        }else if(!pw.equals(pw2)){
            XToast.error("两次输入的密码不一致");
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("Phone", phone);
            map.put("RealName", name);
            map.put("ValidateCode", code);
            // Only the MD5 hash of the password is sent, never the typed text.
            map.put("Password",MD5.md5(pw));
            map.put("DepId",mDepId);
            XHttp.obtain().post(this, Config.urlApiRegisterUserRegister, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    try {
                        JSONObject object = new JSONObject(t);
                        String resMsg = object.optString("ResMsg");
                        // ResCode 1 means success: the server message is shown and the screen
                        // closes. Any other code keeps the form open and shows ResMsg as an error,
                        // and a body that is not JSON is only printed.
                        if (object.optInt("ResCode") == 1) {
                            XToast.success(resMsg);
                            finish();
                        } else {
                            XToast.error(resMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    /**
     * Requests an SMS code for the phone field; empty and malformed numbers are rejected locally
     * before any request is made.
     */
    private void toGetCode() {
        String phone = edtPhone.getText().toString().trim();
        if (XEmptyUtils.isSpace(phone)) {
            XToast.error("请输入手机号");
        } else if (XRegexUtils.checkMobile(phone)) {
            // This dialog is closed in onFinished, not in onSuccess, so its dismissal does not
            // depend on the server's ResCode.
            XLoadingDialog.with(this).setMessage("正在发送").show();
            Map<String, Object> mapPost = new HashMap<>();
            mapPost.put("Phone", phone);
            XHttp.obtain().post(this, Config.urlApiRegisterUserRegisterValidateCode, mapPost, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    try {
                        JSONObject object = new JSONObject(t);
                        String msg = object.optString("ResMsg");
                        if (object.optInt("ResCode") ==1) {
                            // The countdown starts only when ResCode is 1, so a rejected request
                            // leaves it idle.
                            mCountDownTimerUtils.start();
                        } else {
                            XToast.error(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String errorMsg) {

                }

                @Override
                public void onFinished() {
                    XLoadingDialog.with(RegisterActivity.this).dismiss();
                }
            });
        } else {
            XToast.error("请输入正确的手机号");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the unit picker's result with result code 2 is applied. DepId and DepName default
        // to empty strings when missing, and the name is shown in the unit field.
        if(requestCode==1&& resultCode==2){
            Bundle bundle = data.getExtras();
            mDepId = bundle.getString("DepId","");
            String DepName = bundle.getString("DepName","");
            txtChoiceUnit.setText(DepName);
        }
    }
}
