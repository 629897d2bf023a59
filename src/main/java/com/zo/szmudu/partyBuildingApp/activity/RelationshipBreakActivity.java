/*
 * Handles leaving the current branch: it collects a reason, blocks an empty one before any dialog
 * appears, and asks for confirmation before posting the reason to the separation endpoint. On a
 * ResCode of 1 it shows a success toast, sends RELATIONSHIP_TRANSFER_LOCAL_BROADCAST through
 * LocalBroadcastManager so listeners in the same app can refresh, and closes. Any other code shows
 * the server's error message and keeps the screen open.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 组织关系调离：填写原因，确认后提交；成功后通知我的页面刷新
 */
public class RelationshipBreakActivity extends BaseActivity {

    private RelationshipBreakActivity mContext;
    private EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_relationship_break;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is read once at tap time and declared final so the dialog's listener
                // can capture it. Edits made while the dialog is open are not sent.
                final String reason = etContent.getText().toString().trim();
                if (XEmptyUtils.isSpace(reason)) {
                    XToast.warning("请输入调离原因");
                    return;
                }
                // The cancel button has a null listener, so it only dismisses the dialog. The
                // request is sent only from the positive button.
                new AlertDialog.Builder(mContext)
                        .setTitle("组织关系调离")
                        .setMessage("确定从当前支部调离吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestSeparate(reason);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("组织关系调离");
    }

    private void requestSeparate(String reason) {
        Map<String, Object> params = new HashMap<>();
        // The reason is the only parameter in the request; nothing else from this screen is added
        // to the map.
        params.put("SeparateReason", reason);
        XUtils.Post(mContext, Config.urlApiSeparateOrganization, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        XToast.success("调离成功");
                        // The broadcast is an Intent with no extras, so receivers learn only that
                        // the branch changed and must fetch the details themselves. It is sent
                        // before finish, while mContext is still the live activity.
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.RELATIONSHIP_TRANSFER_LOCAL_BROADCAST));
                        finish();
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
