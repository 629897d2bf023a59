/*
 * Logs a user in and keeps the "remember" choice, the account and, when remembering, the password
 * in the default SharedPreferences. initView reads those preferences, so it relies on initData
 * having created pref and editor first. A login requires the privacy consent flag and non-empty
 * fields, and saves the credentials before sending the request. The request sends an MD5 of the
 * password together with device details. On success it stores the token and real name, opens
 * MainActivity, broadcasts a reload and finishes. Other taps toggle remember, show or hide the
 * password, open registration or password reset, or show the permission dialog.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.dialog.PowerDialog;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.utils.MyUtils;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.iv_remember)
    ImageView ivRemember;
    @BindView(R.id.ll_remember)
    LinearLayout llRemember;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_shengqing)
    TextView tvShengqing;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Tracks which eye icon is shown. It flips on every tap, together with the call that changes
     * the password field.
     */
    private boolean isShowPassword = false;
    private SharedPreferences pref;
    /**
     * One editor serves all writes. Each write path ends with commit, which writes synchronously.
     */
    private SharedPreferences.Editor editor;
    private LoginActivity mContext;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_login;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);
        mContext = this;
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = pref.edit();

        initBroadcast();
    }

    private void initBroadcast() {
        //全局广播
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);

    }

    @Override
    public void initView() {
        // Reads the same "login_remember" key that setRememberClick toggles.
        if (pref.getBoolean("login_remember", false)) {
            ivRemember.setImageResource(R.mipmap.pb_ic_login_remember);
        } else {
            ivRemember.setImageResource(R.mipmap.pb_ic_login_unremember);
        }
        etName.setText(pref.getString("uid", ""));
        // This is empty when remember was off at the last login, because setLoginClick then stores
        // an empty password.
        etPassword.setText(pref.getString("password", ""));
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


    }

    @OnClick({R.id.ll_remember, R.id.btn_login, R.id.iv_show_password, R.id.tv_shengqing, R.id.tv_forget, R.id.txt_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remember:
                setRememberClick();
                break;
            case R.id.btn_login:
                setLoginClick();
                break;
            case R.id.iv_show_password:
                // The icon is chosen from the state before the flip below.
                if (!isShowPassword) {
                    ivShowPassword.setImageResource(R.mipmap.pb_icon_yj02);
                } else {
                    ivShowPassword.setImageResource(R.mipmap.pb_icon_yj);
                }
                isShowPassword = !isShowPassword;
                new MyUtils().showOrHidePassword(etPassword);
                break;
            case R.id.tv_shengqing:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mContext, ResetPasswordActivity.class));

                break;
            case R.id.txt_limit:
                PowerDialog powerDialog = new PowerDialog(this);
                powerDialog.show();
                break;
        }
    }

    private void setLoginClick() {

        //判断用户是否拒绝使用权限
        if(!(boolean) XPreferencesUtils.get(Config.PREFERENCES_LOGIN_POWER,false)){
            XToast.info("请阅读隐私政策并同意");
            return;
        }

        // Both values are trimmed before the empty checks and before they are saved.
        String uid = etName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (XEmptyUtils.isEmpty(uid)) {
            Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (XEmptyUtils.isEmpty(password)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {


            // These preferences are written before the request, so they are saved even if the
            // login then fails. With remember off, the account is kept and the saved password is
            // overwritten with an empty string.
            if (!pref.getBoolean("login_remember", false)) {
                editor.putString("uid", etName.getText().toString().trim());
                editor.putString("password", "");
                editor.commit();
            } else {
                editor.putString("uid", uid);
                editor.putString("password", password);
                editor.commit();
            }
            requestNet();
        }
    }

    private void requestNet() {
        Map<String, Object> map = new HashMap<>();

        // The fields are read again here. The password is sent as the MD5 of its trimmed text.
        map.put("Password", MD5.md5(etPassword.getText().toString().trim()));
        map.put("Uid", etName.getText().toString().trim());
        // The platform is "Android" followed by the OS release string.
        map.put("Platform", "Android" + Build.VERSION.RELEASE);
        map.put("Version", XAppUtils.getVersionName(mContext));
        map.put("IpAddress", XNetworkUtils.getIPAddress(true));
        XUtils.Post(Config.urlApiLoginPB, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    String token = object.optString("Token");
                    int isSuccess = object.optInt("ResCode");
                    // ResCode 1 means success and 0 shows the server's message. Other codes and
                    // JSON errors give no visible feedback.
                    if (isSuccess == 1) {
                        XToast.success("登录成功");
                        XPreferencesUtils.put("Name", object.optString("RealName"));//真实名字
                        editor.putString("Token", token);
                        editor.commit();

                        //登录进入默认记录为党建
                        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "DJ");

                        startActivity(new Intent(mContext, MainActivity.class));
                        //用户登录结束后，给除登录和启动页外的页面，通知到。
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.RELOAD_LOCAL_BROADCAST));
                        finish();
                    } else if (isSuccess == 0) {
                        XToast.error(object.optString("ResErrorMsg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setRememberClick() {
        // The flag and the icon change together. The immediate commit lets later launches read the
        // new choice in initView.
        if (!pref.getBoolean("login_remember", false)) {
            editor.putBoolean("login_remember", true);
            editor.commit();
            ivRemember.setImageResource(R.mipmap.pb_ic_login_remember);
        } else {
            editor.putBoolean("login_remember", false);
            editor.commit();
            ivRemember.setImageResource(R.mipmap.pb_ic_login_unremember);
        }
    }
}
