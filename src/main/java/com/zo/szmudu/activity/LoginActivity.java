/*
 * Runs the login screen. It restores the saved phone number, and the saved password when
 * remembering is on, and jumps straight to MainActivity when the stored login flag is "1". The
 * login button requires the agreement box and non-blank input, then posts the credentials with the
 * password MD5-hashed. On a ResCode of 1 it saves the token, user id and profile values to
 * preferences and opens MainActivity. Two boolean fields hold the remember and show-password
 * toggles, and the success path reads the remember flag. Both back paths remove the same set of
 * stored keys, including the login flag.
 */
package com.zo.szmudu.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.dialog.PowerDialog;
import com.zo.szmudu.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_show_pw)
    ImageView imgShowPw;
    @BindView(R.id.img_remember)
    ImageView imgRemember;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.txt_service)
    TextView txt_service;
    @BindView(R.id.txt_limit)
    TextView txt_limit;

    /**
     * Starts false and is flipped on each show-password tap, so it tracks which eye icon is on
     * screen.
     */
    private boolean showPw = false;  //是否显示密码
    /**
     * Loaded from preferences in initView and flipped by toRemember. The login callback reads it
     * again to decide whether to keep the password.
     */
    private boolean rememberPw = false;  //是否记住密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        XStatusBar.setTranslucent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The default "" leaves the field empty on first launch; the cast assumes the stored value
        // is a String.
        edtPhone.setText((String) XPreferencesUtils.get(Config.PREFERENCES_PHONE, ""));
        // The value is stored as a boolean by the success path; the default false covers first
        // launch and the back paths, which remove the key.
        rememberPw = (boolean) XPreferencesUtils.get(Config.PREFERENCES_REMEMBER_PW, false);
        if (rememberPw) {
            imgRemember.setImageResource(R.mipmap.icon_xz_pressed);
            edtPassword.setText((String) XPreferencesUtils.get(Config.PREFERENCES_PW, ""));
        } else {
            imgRemember.setImageResource(R.mipmap.icon_xz_normal);
        }
        // The flag is stored as the string "1", and the back paths remove it, so the "" default
        // fails this test. finish() does not return early here: the listeners below are still set.
        if (XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "").equals("1")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        // Set after ButterKnife.bind, so any listener set on this view during binding would be
        // replaced.
        txt_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebView("http://app.example/StaticPage/privacy/user.html");
            }
        });

        // ButterKnife.bind already gave this view a listener that shows PowerDialog; this later
        // call replaces it, so a tap opens the web page.
        txt_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebView("http://app.example/StaticPage/privacy/zasprivacy2.0.html");
            }
        });
    }

    /**
     * Opens CommonWebDataActivity in its "loadUrl" mode with an empty title and fromWhere, passing
     * only the page address.
     */
    private void toWebView(String url) {
        Intent intent = new Intent(this, CommonWebDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "loadUrl");
        bundle.putString("title", "");
        bundle.putString("url", url);
        bundle.putString("fromWhere", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void toLogin() {
        // Checked before any input validation, so nothing is sent until the agreement box is
        // ticked.
        if (!checkBox.isChecked()) {
            XToast.info("请先勾选用户协议和隐私政策");
            return;
        }

        final String phone = edtPhone.getText().toString().trim();
        final String pw = edtPassword.getText().toString().trim();

        // isSpace catches empty or whitespace-only text. The phone is checked first, so only one
        // warning shows per tap.
        if (XEmptyUtils.isSpace(phone)) {
            XToast.warning("请输入手机号");
        } else if (XEmptyUtils.isSpace(pw)) {
            XToast.warning("请输入密码");
        } else {
            Map params = new HashMap<>();
            params.put("AppId", "YOUR_APP_ID");
            params.put("Phone", phone);
            // Only the MD5 digest of the trimmed password is sent; the trimmed plain value is what
            // gets saved when remembering is on.
            params.put("Password", MD5.md5(pw));
            // The release string is appended without a separator: for example, a release of "9"
            // gives "Android9".
            params.put("Platform", "Android" + Build.VERSION.RELEASE);
            params.put("Version", XAppUtils.getVersionName(this));
            params.put("IpAddress", XNetworkUtils.getIPAddress(true));
            XHttp.obtain().post(this, Config.urlApiLogin, params, new HttpCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The response is parsed as a JSON string. getIntValue yields 0 when ResCode
                    // is absent, so such a reply takes the error branch and shows ResMsg.
                    JSONObject object = JSON.parseObject((String) data);
                    int resCode = object.getIntValue("ResCode");
                    String resMsg = object.getString("ResMsg");
                    if (resCode == 1) {
                        String token = object.getString("Token");
                        String uid = object.getString("UId");
                        String portraitUrl = object.getString("PortraitNetPath");
                        XPreferencesUtils.put(Config.PREFERENCES_TOKEN, token);
                        XPreferencesUtils.put(Config.PREFERENCES_UID, uid);
                        XPreferencesUtils.put(Config.PREFERENCES_HEAD_URL, portraitUrl);
                        XPreferencesUtils.put(Config.PREFERENCES_PHONE, phone);
                        // rememberPw is read when the reply arrives, so a toggle made while the
                        // request is pending decides what is saved.
                        if (rememberPw) {
                            XPreferencesUtils.put(Config.PREFERENCES_PW, pw);
                        } else {
                            XPreferencesUtils.remove(Config.PREFERENCES_PW);
                        }
                        XPreferencesUtils.put(Config.PREFERENCES_REMEMBER_PW, rememberPw);
                        // initView checks this flag on the next launch and skips this screen.
                        XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "1");
                        XPreferencesUtils.put(Config.PREFERENCES_REAL_NAME, object.getString("RealName"));
                        XPreferencesUtils.put(Config.PREFERENCES_TOTAL_POINT_SUM, object.getString("FormatTotalPointSum"));
                        // Concatenating with "" stores the count as a String: 12 becomes "12".
                        XPreferencesUtils.put(Config.PREFERENCES_FLOWER_TOTAL_COUNT, "" + object.getIntValue("FlowerTotalCount"));
                        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "FL");

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
                        XToast.error(resMsg);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {

                }

                @Override
                public void onFinished() {

                }
            });

        }

    }

    /**
     * super.onBackPressed finishes the activity first, but the removals below still run. They
     * remove the same keys as the back image, so the two lists must be kept in step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        XPreferencesUtils.remove(Config.PREFERENCES_PW);
        XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
        XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
        XPreferencesUtils.remove(Config.PREFERENCES_REMEMBER_PW);
        XPreferencesUtils.remove(Config.PREFERENCES_TOKEN);
        XPreferencesUtils.remove(Config.PREFERENCES_UID);
    }

    @OnClick({R.id.txt_apply,     //注册
            R.id.txt_forget,      //忘记密码
            R.id.btn_login,       //登录
            R.id.txt_remember,   //记住密码
            R.id.img_remember,
            R.id.img_back,
            R.id.img_show_pw,
            R.id.txt_limit
    })
    public void onViewClicked(View view) {
        // All bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.txt_apply:
                startActivity(new Intent(this, RegisterActivity.class));  //注册
                break;
            case R.id.txt_forget:
                startActivity(new Intent(this, ForgetPwActivity.class));  //忘记密码
                break;
            case R.id.btn_login:  //登录
                toLogin();
                break;
            // The label and the checkmark image both flip the same remember flag.
            case R.id.txt_remember:  //记住密码
            case R.id.img_remember:
                toRemember();
                break;
            // Clears the saved login state so the next launch shows this screen again, then leaves
            // without logging in.
            case R.id.img_back:
                XPreferencesUtils.remove(Config.PREFERENCES_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
                XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
                XPreferencesUtils.remove(Config.PREFERENCES_REMEMBER_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_TOKEN);
                XPreferencesUtils.remove(Config.PREFERENCES_UID);
                finish();
                break;

            case R.id.img_show_pw:   //切换密码是否可见
                toShowPw();
                break;

            case R.id.txt_limit:
                PowerDialog dialog = new PowerDialog(this);
                dialog.show();
                break;

        }
    }

    /**
     * 记住密码
     */
    private void toRemember() {
        // Only the field and the icon change here; nothing is written to preferences until a login
        // succeeds.
        if (rememberPw) {
            imgRemember.setImageResource(R.mipmap.icon_xz_normal);
            rememberPw = false;
        } else {
            imgRemember.setImageResource(R.mipmap.icon_xz_pressed);
            rememberPw = true;
        }
    }

    /**
     * 切换密码是否可见
     */
    private void toShowPw() {
        // The icon is chosen from the old value before the flip. For example, when showPw is
        // false, icon_yanj is shown and showPw becomes true.
        if (!showPw) {  //显示密码
            imgShowPw.setImageResource(R.mipmap.icon_yanj);
        } else {
            imgShowPw.setImageResource(R.mipmap.icon_yanj2);
        }
        showPw = !showPw;

        // The actual change to the field's text visibility is done by MyUtils; this method only
        // tracks the icon state.
        MyUtils utils = new MyUtils();
        utils.showOrHidePassword(edtPassword);
    }

}
