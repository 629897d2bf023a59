/*
 * Login screen for the GQT part of the app. initView fills in the phone number from preferences,
 * and the password too when the remember flag is stored. It jumps straight to GqtMainActivity if
 * the stored login flag is "1". toLogin checks the privacy consent flag and the inputs, then posts
 * the credentials with an MD5 hash of the password. On status "1" it stores the user data, the
 * token and the flags that later launches read. Leaving by the back key or the back icon removes
 * the session keys, while the saved phone number stays.
 */
package com.zo.szmudu.gqtApp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.zo.szmudu.gqtApp.bean.GqtLoginBean;
import com.zo.szmudu.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

/**
 * 工青团登录界面
 */
public class GqtLoginActivity extends Activity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_show_pw)
    ImageView imgShowPw;
    @BindView(R.id.img_remember)
    ImageView imgRemember;
    @BindView(R.id.txt_remember)
    TextView txtRemember;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_apply)
    TextView txtApply;
    /**
     * Only tracks which eye icon is shown; the text visibility itself is changed through MyUtils.
     */
    private boolean showPw = false;
    /**
     * In-memory choice toggled by toRemember. It is written to preferences only after a successful
     * login.
     */
    private boolean rememberPw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the translucent status bar is in place before the layout
        // is set.
        XStatusBar.setTranslucent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        edtPhone.setText((String) XPreferencesUtils.get(Config.PREFERENCES_GQT_PHONE, ""));
        rememberPw = (boolean) XPreferencesUtils.get(Config.PREFERENCES_GQT_REMEMBER_PW, false);
        if (rememberPw == true) {
            imgRemember.setImageResource(R.mipmap.icon_xz_pressed);
            // The password is filled in only when remembering was chosen at the last successful
            // login.
            edtPassword.setText((String) XPreferencesUtils.get(Config.PREFERENCES_GQT_PW, ""));
        } else {
            imgRemember.setImageResource(R.mipmap.icon_xz_normal);
        }
        // With a stored login flag of "1" the form is skipped: the main screen opens and this one
        // finishes, after the fields above have already been filled.
        if (XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "").equals("1")) {
            startActivity(new Intent(this, GqtMainActivity.class));
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen first. The same six keys as for the back icon
        // are then removed, leaving PREFERENCES_GQT_PHONE for the next prefill.
        super.onBackPressed();
        XPreferencesUtils.remove(Config.PREFERENCES_GQT_UID);
        XPreferencesUtils.remove(Config.PREFERENCES_GQT_PW);
        XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
        XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
        XPreferencesUtils.remove(Config.PREFERENCES_GQT_REMEMBER_PW);
        XPreferencesUtils.remove(Config.PREFERENCES_GQT_TOKEN);
    }

    /**
     * Single handler for all clickable views. The listeners are attached in
     * GqtLoginActivity_ViewBinding, so each id listed here must also be wired there.
     */
    @OnClick({R.id.img_back, R.id.img_show_pw, R.id.img_remember, R.id.txt_remember, R.id.txt_forget, R.id.btn_login, R.id.txt_apply,R.id.txt_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_UID);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
                XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_REMEMBER_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_TOKEN);
                finish();
                break;
            case R.id.img_show_pw:
                toShowPw();
                break;
            case R.id.img_remember:
                toRemember();
                break;
            case R.id.txt_remember:
                toRemember();
                break;
            case R.id.txt_forget:
                startActivity(new Intent(this, GqtModifyPwActivity.class));
                break;
            case R.id.btn_login:
                toLogin();
                break;
            case R.id.txt_apply:
                startActivity(new Intent(this, GqtRegisterActivity.class));
                break;
            case R.id.txt_limit:
                new PowerDialog(this).show();
                break;

        }
    }

    private void toLogin() {
        // Login is refused until PREFERENCES_LOGIN_POWER has been stored as true; a missing value
        // counts as false.
        if ((boolean) XPreferencesUtils.get(Config.PREFERENCES_LOGIN_POWER, false) == false) {
            XToast.info("请阅读隐私政策并同意");
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        final String pw = edtPassword.getText().toString().trim();
        // isSpace rejects empty or whitespace-only input. The phone is checked before the
        // password, so only one warning shows at a time.
        if (XEmptyUtils.isSpace(phone)) {
            XToast.warning("请输入手机号");
        } else if (XEmptyUtils.isSpace(pw)) {
            XToast.warning("请输入密码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("username", phone);
            // Only the MD5 hash of the trimmed password is sent. The plain pw stays final so the
            // callback can store it when remembering is on.
            map.put("password", MD5.md5(pw));
            map.put("platform", "Android" + Build.VERSION.RELEASE);
            map.put("version", XAppUtils.getVersionName(this));
            map.put("ip", XNetworkUtils.getIPAddress(true));
            // Concatenating with an empty string turns a null IMEI into the text "null" rather
            // than a null value.
            map.put("imei", "" + MyUtils.getIMEI());
            XHttp.obtain().post(this, Config.urlGqtlogin, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    GqtLoginBean loginBean = JSON.parseObject(result, GqtLoginBean.class);
                    // Status "1" means success. Any other value shows the server's msg and leaves
                    // the screen open.
                    if (loginBean.getStatus().equals("1")) {
                        XPreferencesUtils.put(Config.PREFERENCES_GQT_NAME, loginBean.getData().getUserName());
                        XPreferencesUtils.put(Config.PREFERENCES_GQT_TOKEN, loginBean.getData().getToken());
                        XPreferencesUtils.put(Config.PREFERENCES_GQT_UID, loginBean.getData().getGuid());
                        XPreferencesUtils.put(Config.PREFERENCES_GQT_PHONE, loginBean.getData().getPhoneNumber());
                        if (rememberPw) {
                            XPreferencesUtils.put(Config.PREFERENCES_GQT_PW, pw);
                        } else {
                            XPreferencesUtils.remove(Config.PREFERENCES_GQT_PW);
                        }
                        // Storing these flags, with a login state of "1", is what lets initView
                        // skip this screen next time. APP_SELECT records GQT as the chosen app.
                        XPreferencesUtils.put(Config.PREFERENCES_GQT_REMEMBER_PW, rememberPw);
                        XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "1");
                        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "GQT");
                        startActivity(new Intent(GqtLoginActivity.this, GqtMainActivity.class));
                        finish();
                    } else {
                        XToast.error(loginBean.getMsg());
                    }

                }

                // A failed request leaves the screen as it is and shows no message.
                @Override
                public void onFailed(String error) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Flips rememberPw and swaps the checkbox icon to match the new state.
     */
    private void toRemember() {

        if (rememberPw == true) {
            imgRemember.setImageResource(R.mipmap.gqt_icon_login_xz);
            rememberPw = false;
        } else {
            imgRemember.setImageResource(R.mipmap.gqt_icon_login_xzp);
            rememberPw = true;
        }
    }

    private void toShowPw() {

        // The icon is picked from the old state before showPw is flipped, so the first tap, with
        // showPw false, shows icon_yanj.
        if (showPw == false) {
            imgShowPw.setImageResource(R.mipmap.icon_yanj);
        } else {
            imgShowPw.setImageResource(R.mipmap.icon_yanj2);
        }
        showPw = !showPw;
        MyUtils obj = new MyUtils();
        obj.showOrHidePassword(edtPassword);

    }


}
