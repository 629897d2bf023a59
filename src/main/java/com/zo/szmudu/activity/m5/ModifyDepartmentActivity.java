/*
 * Lets the user pick a department and send it to the server as their new one. Tapping the
 * department row opens SubOrgListActivity under request code 1. A reply with result code 2 carries
 * DepId and DepName: the id goes into mDepId and the name is shown. Submit posts mDepId only when
 * it is not blank. On success the screen sets result code 2 and closes, which tells the caller to
 * reload.
 */
package com.zo.szmudu.activity.m5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.activity.m1.SubOrgListActivity;
import com.zo.szmudu.application.Config;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyDepartmentActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.ll_modify_department)
    LinearLayout llModifyDepartment;
    /**
     * Department id picked on the sub-organization list. It stays unset until onActivityResult
     * gets result code 2, and submit will not post while it is blank.
     */
    private String mDepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_department);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("修改部门");
    }

    @OnClick({R.id.img_bar_back, R.id.ll_modify_department, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_modify_department:
                // Opens the list with an empty DepId and the fromWhere value shown. It uses
                // request code 1, which onActivityResult checks for.
                Intent intent = new Intent(this, SubOrgListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("DepId", "");
                bundle.putString("fromWhere", "注册");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit:
                // Guards the post: if no department was picked, the user only gets a warning toast
                // and nothing is sent.
                if (XEmptyUtils.isSpace(mDepId)) {
                    XToast.warning("请选择部门");
                    return;
                }
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("DepId", mDepId);
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMyInfoFulianModifyDepId, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resMsg = jsonObject.optString("ResMsg");
                    int resCode = jsonObject.optInt("ResCode");
                    // Only ResCode 1 counts as success. Then ResMsg is toasted, result code 2 is
                    // set and the screen closes. Any other code toasts ResMsg as an error and
                    // leaves the screen open. For example, PersonalDataActivity starts this screen
                    // with request 1 and reloads its profile when it gets result 2.
                    if (resCode == 1) {
                        XToast.success(resMsg);
                        setResult(2);
                        finish();
                    } else {
                        XToast.error(resMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the extras only for request 1 with result 2. Any other result leaves mDepId and
        // the shown name as they were. If DepId or DepName is missing, it falls back to an empty
        // string.
        if (requestCode == 1) {
            if (resultCode == 2) {
                Bundle extras = data.getExtras();
                mDepId = extras.getString("DepId", "");
                String depName = extras.getString("DepName", "");
                txtDepartment.setText(depName);
            }
        }
    }

}
