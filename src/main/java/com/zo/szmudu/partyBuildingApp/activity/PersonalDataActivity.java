/*
 * Lets the user view and edit their profile. initView first shows the values cached in preferences
 * under Touxiang, Name, Telephone, DepName and MicroSignature, then requestUserInfo refreshes both
 * the cache and the screen from the server. Phone number and micro signature share one edit dialog
 * and requestUpdate; the password dialog sends MD5 hashes through requestModifyPassword; the
 * portrait comes from the camera or album through onActivityResult and uploadPortrait. Successful
 * phone, signature and portrait changes update the cache and send
 * WODE_HEAD_CHANGE_LOCAL_BROADCAST. Name and branch are shown but cannot be edited here.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.imagepicker.SelectDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.common.util.MD5;
import org.xutils.x;

/**
 * 个人资料：头像、姓名、手机号、所在支部、微承诺、修改密码。
 * 头像、手机号、微承诺修改成功后发送 WODE_HEAD_CHANGE_LOCAL_BROADCAST，我的页面刷新。
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;

    private PersonalDataActivity mContext;
    /**
     * Local broadcasts are delivered only within this app's process.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDep;
    private TextView tvSignature;
    /**
     * Camera output file, set when the camera is launched and read back in onActivityResult.
     */
    private File fileTemp;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_personal_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvDep = (TextView) findViewById(R.id.tv_dep);
        tvSignature = (TextView) findViewById(R.id.tv_signature);
        // The activity is the click listener for every row; onClick dispatches on the view id.
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_head).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_signature).setOnClickListener(this);
        findViewById(R.id.ll_password).setOnClickListener(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");
        // 先显示我的页面保存的资料，再从服务器刷新
        showInfo((String) XPreferencesUtils.get("Touxiang", ""), (String) XPreferencesUtils.get("Name", ""),
                (String) XPreferencesUtils.get("Telephone", ""), (String) XPreferencesUtils.get("DepName", ""),
                (String) XPreferencesUtils.get("MicroSignature", ""));
        requestUserInfo();
    }

    private void showInfo(String portraitUrl, String name, String phone, String depName, String signature) {
        // Loads either a portrait URL or a local file path into ivHead using the circular header
        // options.
        x.image().bind(ivHead, portraitUrl, MyUtils.xUtilsOptionsHeaderCircular);
        tvName.setText(name);
        tvPhone.setText(phone);
        tvDep.setText(depName);
        tvSignature.setText(signature);
    }

    private void requestUserInfo() {
        XUtils.Post(mContext, Config.urlApiUserInfo, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a successful response touches the cache and the screen; otherwise the
                    // cached values stay shown.
                    if (jsonObject.optInt("ResCode") == 1) {
                        String portraitUrl = jsonObject.optString("PortraitUrl");
                        String realName = jsonObject.optString("RealName");
                        String telNum = jsonObject.optString("TelNum");
                        String depName = jsonObject.optString("DepName");
                        String microSignature = jsonObject.optString("MicroSignature");
                        // The cache is written before display, so the next visit starts from these
                        // values.
                        XPreferencesUtils.put("Touxiang", portraitUrl);
                        XPreferencesUtils.put("Name", realName);
                        XPreferencesUtils.put("Telephone", telNum);
                        XPreferencesUtils.put("DepName", depName);
                        XPreferencesUtils.put("MicroSignature", microSignature);
                        showInfo(portraitUrl, realName, telNum, depName, microSignature);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_head:
                showPhotoDialog();
                break;
            case R.id.ll_phone:
                // The phone dialog uses the phone keypad and checks for a mobile number; the
                // signature dialog accepts any non-blank text.
                showEditDialog("修改手机号", tvPhone.getText().toString(), InputType.TYPE_CLASS_PHONE, true);
                break;
            case R.id.ll_signature:
                showEditDialog("修改微承诺", tvSignature.getText().toString(), InputType.TYPE_CLASS_TEXT, false);
                break;
            case R.id.ll_password:
                showPasswordDialog();
                break;
        }
    }

    /**
     * 手机号 / 微承诺修改
     */
    private void showEditDialog(String title, String value, int inputType, final boolean isPhone) {
        // One dialog layout serves both fields; isPhone picks the check, the endpoint and the
        // cache key.
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_edit_text);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        final EditText etInput = (EditText) dialog.findViewById(R.id.et_input);
        etInput.setInputType(inputType);
        etInput.setText(value);
        // Places the cursor after the current text.
        etInput.setSelection(etInput.getText().length());
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etInput.getText().toString().trim();
                if (isPhone) {
                    if (!XRegexUtils.checkMobile(input)) {
                        XToast.warning("请输入正确的手机号");
                        return;
                    }
                    // The dialog closes before the request, so a server error appears as a toast
                    // after the dialog is gone.
                    dialog.dismiss();
                    // The phone number goes to urlApiUpdateTelNum as TelNum but is cached under
                    // Telephone; the server and cache key names differ.
                    requestUpdate(Config.urlApiUpdateTelNum, "TelNum", input, tvPhone, "Telephone");
                } else {
                    if (XEmptyUtils.isSpace(input)) {
                        XToast.warning("请输入微承诺");
                        return;
                    }
                    dialog.dismiss();
                    requestUpdate(Config.urlApiUpdateMicroSignature, "MicroSignature", input, tvSignature, "MicroSignature");
                }
            }
        });
        showCenter(dialog);
    }

    /**
     * Single-field update: posts value under key to url, and on ResCode 1 shows it in textView,
     * caches it under prefKey and broadcasts the change.
     */
    private void requestUpdate(String url, String key, final String value, final TextView textView, final String prefKey) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        XUtils.Post(mContext, url, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        XToast.success("修改成功");
                        // The screen shows the submitted value, not a value read back from the
                        // server.
                        textView.setText(value);
                        XPreferencesUtils.put(prefKey, value);
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.WODE_HEAD_CHANGE_LOCAL_BROADCAST));
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改密码（原密码、新密码均为 MD5）
     */
    private void showPasswordDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_password_edt);
        final EditText edtOld = (EditText) dialog.findViewById(R.id.edt_old);
        final EditText edtNew = (EditText) dialog.findViewById(R.id.edt_new);
        final EditText edtNew2 = (EditText) dialog.findViewById(R.id.edt_new2);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOK);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are trimmed, so leading and trailing spaces are not part of the
                // password.
                String oldPw = edtOld.getText().toString().trim();
                String newPw = edtNew.getText().toString().trim();
                String newPw2 = edtNew2.getText().toString().trim();
                // Checks run in order: missing old password, missing new password, then mismatch;
                // a blank confirmation with a filled new password reports a mismatch.
                if (XEmptyUtils.isSpace(oldPw)) {
                    XToast.warning("请输入原始密码");
                } else if (XEmptyUtils.isSpace(newPw)) {
                    XToast.warning("请输入新密码");
                } else if (!newPw.equals(newPw2)) {
                    XToast.warning("您输入的两次密码不一致");
                } else {
                    dialog.dismiss();
                    requestModifyPassword(oldPw, newPw);
                }
            }
        });
        showCenter(dialog);
    }

    private void requestModifyPassword(String oldPw, final String newPw) {
        Map<String, Object> params = new HashMap<>();
        // Both passwords are MD5-hashed before sending, so the raw text is not in the request.
        params.put("OldPassword", MD5.md5(oldPw));
        params.put("NewPassword", MD5.md5(newPw));
        XUtils.Post(mContext, Config.urlApiModifyPassword, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        XToast.success("密码修改成功");
                        // 记住密码时同步保存的新密码
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                        // The stored password is replaced only when login_remember is set, and it
                        // is stored as the plain new text; commit writes it synchronously.
                        if (pref.getBoolean("login_remember", false)) {
                            pref.edit().putString("password", newPw).commit();
                        }
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showPhotoDialog() {
        // Ensures the camera's target folder exists.
        File fileDir = new File(Config.ROOT_FILE_DIRECTORY);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) { // 拍照
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A time-stamped name gives each capture its own file.
                        fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/mudu" + System.currentTimeMillis() + ".jpg");
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(mContext, Config.FILE_PROVIDER, fileTemp)
                                : Uri.fromFile(fileTemp);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else {
                        XToast.error("请确认已经插入SD卡");
                    }
                } else if (position == 1) { // 相册
                    Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
                    getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(getAlbum, REQUEST_ALBUM);
                }
            }
        }, names);
        // Skips the dialog when the activity is already closing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // Album results arrive as content Uris and are turned into a file path; if none is
            // found, the portrait stays unchanged.
            String path = com.zo.szmudu.utils.MyUtils.getRealFilePath(this, data.getData());
            if (path != null) {
                uploadPortrait(path);
            }
        } else if (requestCode == REQUEST_CAMERA && fileTemp != null) {
            // The camera wrote to fileTemp through EXTRA_OUTPUT, so that path is uploaded.
            uploadPortrait(fileTemp.getAbsolutePath());
        }
    }

    /**
     * 上传头像（大于 1MB 的先压缩）
     */
    private void uploadPortrait(final String path) {
        // Defaults to the original file; it is replaced only when compression fully succeeds.
        File uploadFile = new File(path);
        try {
            // Files over 1 MB (1,048,576 bytes) are shrunk; smaller files are sent unchanged.
            if (new com.zo.szmudu.utils.MyUtils().getFileSize(new File(path)) > 1024 * 1024) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 keeps every fourth pixel in each direction, so a 4000 by 3000
                // photo decodes to 1000 by 750, one sixteenth of the pixels.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // A null bitmap means the file could not be decoded, and the original is uploaded
                // instead.
                if (bitmap != null) {
                    // Written to the app cache directory under a time-stamped name at JPEG quality
                    // 60.
                    File compressed = new File(getCacheDir(), "mudu" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(compressed);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                    out.close();
                    uploadFile = compressed;
                }
            }
        } catch (Exception e) {
            // Any failure while measuring or compressing falls back to the original file, because
            // uploadFile is reassigned only after the stream is closed.
            e.printStackTrace();
        }
        // The loading dialog appears only after compression has finished.
        XLoadingDialog.with(mContext).setMessage(getResources().getString(R.string.pb_now_uploading)).show();
        Map<String, Object> params = new HashMap<>();
        params.put("Portrait", uploadFile);
        XUtils.Post(mContext, Config.urlApiModifyPortraitForm, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        XToast.success("头像修改成功");
                        String portraitUrl = jsonObject.optString("PortraitUrl");
                        // A blank PortraitUrl leaves the cached URL unchanged.
                        if (!XEmptyUtils.isSpace(portraitUrl)) {
                            XPreferencesUtils.put("Touxiang", portraitUrl);
                        }
                        // Shows the local file that was just uploaded rather than loading the new
                        // URL.
                        x.image().bind(ivHead, path, MyUtils.xUtilsOptionsHeaderCircular);
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.WODE_HEAD_CHANGE_LOCAL_BROADCAST));
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after both success and error, so the loading dialog is dismissed
                // in every case.
                XLoadingDialog.with(mContext).dismiss();
            }
        });
    }

    /**
     * Centers the dialog, stretches it to the full screen width and shows it; both edit dialogs
     * use it.
     */
    private void showCenter(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
    }
}
