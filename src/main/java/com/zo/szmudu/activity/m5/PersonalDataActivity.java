/*
 * Shows the user's profile, loaded from the server, and handles changes to the portrait,
 * department and password. reuqestData fills the name, phone and unit views and the head image,
 * and stores six values in preferences. The unit row and the department row both open
 * ModifyDepartmentActivity under request 1. Its result code 2 makes onActivityResult reload the
 * profile. The head row creates a ChoosePhoto, whose results for request codes 2 to 4 are passed
 * back to it. The password row opens a dialog, checks the input, then posts MD5 digests of both
 * passwords.
 */
package com.zo.szmudu.activity.m5;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m5.PersonalDataBean;
import com.zo.szmudu.utils.photochoose.ChoosePhoto;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

public class PersonalDataActivity extends BaseActivity {

    /**
     * Set only when the head row is tapped. onActivityResult passes photo request codes 2 to 4 to
     * its photoUtils.
     */
    private ChoosePhoto mChoosePhoto;

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_unit)
    TextView txtUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("个人资料");
        reuqestData();
    }

    /**
     * Posts with no parameters. It runs on creation and again whenever ModifyDepartmentActivity
     * returns result code 2.
     */
    private void reuqestData() {
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMyInfoFulianMyInfo, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                PersonalDataBean bean = JSON.parseObject(result, PersonalDataBean.class);
                // On ResCode 1, every value comes from the nested info object. Any other code only
                // toasts ResMsg, leaving the views and stored preferences unchanged.
                if (bean.getResCode() == 1) {
                    String name = bean.getFulianMyInfoForForApi().getRealName();
                    String phone = bean.getFulianMyInfoForForApi().getPhone();
                    String depName = bean.getFulianMyInfoForForApi().getDepName();
                    String briefName = bean.getFulianMyInfoForForApi().getBriefName();
                    String imageUrl = bean.getFulianMyInfoForForApi().getPortraitNetPath();
                    String totalPointSum = bean.getFulianMyInfoForForApi().getFormatTotalPointSum();
                    txtName.setText(name);
                    txtPhone.setText(phone);
                    txtUnit.setText(depName);
                    XImage.getInstance().load(imgHead, imageUrl, 1);
                    // Each successful load overwrites all six preference entries with this
                    // response. This includes brief name and total point sum, which are saved but
                    // not shown on this screen.
                    XPreferencesUtils.put(Config.PREFERENCES_HEAD_URL, imageUrl);
                    XPreferencesUtils.put(Config.PREFERENCES_PHONE, phone);
                    XPreferencesUtils.put(Config.PREFERENCES_REAL_NAME, name);
                    XPreferencesUtils.put(Config.PREFERENCES_TOTAL_POINT_SUM, totalPointSum);
                    XPreferencesUtils.put(Config.PREFERENCES_DEP_NAME, depName);
                    XPreferencesUtils.put(Config.PREFERENCES_BRIEF_NAME, briefName);
                } else {
                    XToast.error(bean.getResMsg());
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

    @OnClick({R.id.img_bar_back, R.id.ll_head, R.id.ll_name, R.id.ll_phone, R.id.ll_unit, R.id.ll_password, R.id.ll_modify_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_head:
                // A new ChoosePhoto is created on each tap and given imgHead and the value 2
                // before its photo dialog opens. Its results come back through onActivityResult.
                mChoosePhoto = new ChoosePhoto();
                mChoosePhoto.setPortraitChangeListener(this, imgHead, 2);
                mChoosePhoto.setInfo(PersonalDataActivity.this, true);
                mChoosePhoto.showPhotoDialog(PersonalDataActivity.this);
                break;
            // The name and phone rows accept clicks but their cases do nothing.
            case R.id.ll_name:
                break;
            case R.id.ll_phone:
                break;
            case R.id.ll_unit:
                // The unit row and the modify-department row both open ModifyDepartmentActivity
                // under request 1. Its result code 2 triggers a profile reload.
                Intent modifyDepartmentIntent = new Intent(this, ModifyDepartmentActivity.class);
                startActivityForResult(modifyDepartmentIntent, 1);
                break;
            case R.id.ll_password:
                toPasswordDialog();
                break;
            case R.id.ll_modify_department:
                Intent mIntent = new Intent(this, ModifyDepartmentActivity.class);
                startActivityForResult(mIntent, 1);
                break;
        }
    }

    /**
     * Builds a centred dialog with no title and three password fields. OK checks in order: the old
     * password is not blank, the new password is not blank, and the two trimmed new entries are
     * equal. For example, "abc " and "abc" match and are sent. A blank confirmation next to a
     * filled new password gets the mismatch warning. The dialog is dismissed and the request
     * posted only when all three checks pass.
     */
    private void toPasswordDialog() {
        final Dialog dialog = new Dialog(this, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_password_edt);

        final EditText edtOld = dialog.findViewById(R.id.edt_old);
        final EditText edtNew = dialog.findViewById(R.id.edt_new);
        final EditText edtNew2 = dialog.findViewById(R.id.edt_new2);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOk = dialog.findViewById(R.id.btnOK);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPw = edtOld.getText().toString().trim();
                String newPw = edtNew.getText().toString().trim();
                String newPw2 = edtNew2.getText().toString().trim();
                if (XEmptyUtils.isSpace(oldPw)) {
                    XToast.warning("请输入原始密码");
                    return;
                }
                if (XEmptyUtils.isSpace(newPw)) {
                    XToast.warning("请输入新密码");
                    return;
                }
                if (!newPw.equals(newPw2)) {
                    XToast.warning("您输入的两次密码不一致");
                } else {
                    dialog.dismiss();
                    reuqestPwData(oldPw, newPw);
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sends MD5 digests of the old and new passwords, not the typed text. The reply's ResMsg is
     * toasted as success when ResCode is 1 and as an error otherwise.
     */
    private void reuqestPwData(String oldPw, String newPw) {
        Map<String, Object> params = new HashMap<>();
        params.put("OldPassword", MD5.md5(oldPw));
        params.put("NewPassword", MD5.md5(newPw));
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMyInfoFulianModifyPassword, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                if (bean.getResCode() == 1) {
                    XToast.success(bean.getResMsg());
                } else {
                    XToast.error(bean.getResMsg());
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
        /** 图片修改用到 */
        if (resultCode == RESULT_OK) {
            // Photo results are passed on only with RESULT_OK and request code 2, 3 or 4. Other
            // codes fall through.
            switch (requestCode) {
                case 2:
                case 3:
                case 4:
                    mChoosePhoto.photoUtils.onActivityResult(this, requestCode, resultCode, data);
                    break;
            }
        }
        // This is checked separately from the photo branch. Request 1 with result 2, which
        // ModifyDepartmentActivity sets after a successful change, fetches the profile again so
        // the new department appears.
        if (requestCode == 1) {
            if (resultCode == 2) {
                reuqestData();
            }
        }
    }


}
