/*
 * Screen that takes two text entries and asks the server to reset the password. A tap on
 * btn_register runs toResetpw, which trims both fields and warns about the first empty one. Only
 * when both hold text does requestRegister post them, with the second field as DepSerialNum and
 * the first as Uid. The reply's ResCode decides the outcome: 1 shows the server message and closes
 * the screen, and anything else shows that message as an error. The back row just closes the
 * screen.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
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

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shenfenzhenghao)
    EditText etShenfenzhenghao;
    @BindView(R.id.et_zhibucuanma)
    EditText etZhibucuanma;
    @BindView(R.id.btn_register)
    Button btnRegister;

    private ResetPasswordActivity mContext;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_reset_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the @BindView fields and attaches the @OnClick handler through
        // ResetPasswordActivity_ViewBinding; until this runs those fields are null.
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        tvTitle.setText("重置密码");
    }

    @OnClick({R.id.ll_back, R.id.btn_register})
    public void onViewClicked(View view) {
        // Both ids reach here through the debounced listeners set by the binding class; any other
        // id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_register:
                toResetpw();
                break;
        }
    }

    /**
     * 检测条件重置密码
     */
    private void toResetpw() {
        // Trimming first means a field holding only spaces is treated as empty and triggers the
        // warning.
        String shenfenzhenghao = etShenfenzhenghao.getText().toString().trim();
        String zhibucuanma = etZhibucuanma.getText().toString().trim();

        // The checks run in order, so only the first empty field is warned about, and no request
        // is sent while either is empty.
        if (XEmptyUtils.isEmpty(shenfenzhenghao)) {
            XToast.warning("请输入身份证号");
        } else if (XEmptyUtils.isEmpty(zhibucuanma)) {
            XToast.warning("请输入支部串码");
        } else {
            // Argument order matters: the second field's text becomes DepSerialNum and the first
            // becomes Uid in the request.
            requestRegister(zhibucuanma, shenfenzhenghao);
        }

    }

    /**
     * 根据支部串码请求去支部Id
     */
    private void requestDepId(String DepSerialNum, String Uid) {

        Map<String, Object> params = new HashMap<>();
        params.put("DepSerialNum", DepSerialNum);


        XUtils.Post(Config.urlApiSerialNumDepInfo, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject.optInt("DepId");
                    int ResCode = jsonObject.optInt("ResCode");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    if (ResCode != 1) {
                        XToast.error(ResErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置密码
     */
    private void requestRegister(String DepSerialNum, String Uid) {

        Map<String, Object> params = new HashMap<>();
        params.put("DepSerialNum", DepSerialNum);
        params.put("Uid", Uid);


        XUtils.Post(Config.urlApiResetPassword, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when ResCode is absent, so a reply without it takes the
                    // error branch; ResErrorMsg is shown in both branches, as info just before
                    // finish on success.
                    int ResCode = jsonObject.optInt("ResCode");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    if (ResCode == 1) {
                        XToast.info(ResErrorMsg);
                        finish();
                    } else {
                        XToast.error(ResErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }




}
