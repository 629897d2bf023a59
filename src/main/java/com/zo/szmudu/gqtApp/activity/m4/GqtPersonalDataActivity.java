/*
 * Profile screen. On open it posts for the current user's data and fills in name, phone, unit and
 * avatar, and it lets the user replace the avatar or open the password screen. Avatar changes go
 * through a two-item dialog that starts either the camera (request code 2, writing to a file this
 * class names) or the gallery picker (request code 1). onActivityResult turns either reply into a
 * file path, and submitHeadImg uploads that path as multipart. The camera's target Uri and file
 * are kept in fields between starting the camera and receiving its result.
 */
package com.zo.szmudu.gqtApp.activity.m4;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.activity.GqtModifyPwActivity;
import com.zo.szmudu.gqtApp.bean.GqtPersonBean;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.utils.MyUtils;
import com.zo.szmudu.utils.http.XutilsHttpEngine;
import com.zo.szmudu.utils.imagepicker.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;

/**
 * 个人资料：显示姓名、手机号、所在单位和头像，可修改头像；修改密码进入重置密码页面。
 * 头像修改成功后 setResult(2)，"我的"页面据此刷新。
 */
public class GqtPersonalDataActivity extends BaseActivity {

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

    // 拍照变量
    private Uri imageUriByCamera;
    /**
     * File the camera is asked to write to. It is set together with imageUriByCamera just before
     * the camera starts and read back in onActivityResult.
     */
    private File fileTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_personal_data);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("个人资料");
        requestData();
    }

    private void requestData() {    //获取个人资料
        XHttp.obtain().post(this, Config.urlGqtgetPersonInfo, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtPersonBean bean = JSON.parseObject(result, GqtPersonBean.class);
                // Only status "1" fills the views; any other status leaves them as they are in the
                // layout and shows msg.
                if (bean.getStatus().equals("1")) {
                    txtName.setText(bean.getData().getUserName());
                    txtPhone.setText(bean.getData().getPhoneNumber());
                    txtUnit.setText(bean.getData().getDepartName());
                    XImage.getInstance().load(imgHead, bean.getData().getFileURL(), 33);
                } else {
                    XToast.error(bean.getMsg());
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

    @OnClick({R.id.img_bar_back, R.id.ll_head, R.id.ll_name, R.id.ll_phone, R.id.ll_unit, R.id.ll_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_head:    //修改头像
                showPhotoDialog();
                break;
            // The name, phone and unit rows accept clicks but do nothing.
            case R.id.ll_name:
                break;
            case R.id.ll_phone:
                break;
            case R.id.ll_unit:
                break;
            case R.id.ll_password:    //修改密码（短信验证码重置）
                startActivity(new Intent(this, GqtModifyPwActivity.class));
                break;
        }
    }

    /**
     * 选择照片dialog
     */
    private void showPhotoDialog() {
        // Makes sure the app directory exists before a camera file is named inside it.
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        if (!file.exists())
            file.mkdirs();

        List<String> lList = new ArrayList<>();
        lList.add("拍照");
        lList.add("相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Camera capture is offered only when external storage is mounted.
                        // Otherwise a long toast asks for an SD card and nothing starts.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The file name is "mudu" plus the current date as milliseconds plus
                            // ".jpg", and the file is placed in the app directory.
                            String name = "mudu" + XDateUtils.string2Millis(XDateUtils.getCurrentDate()) + ".jpg";
                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/" + name);
                            // Android 7.0 及以上通过 FileProvider 获取 Uri
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                imageUriByCamera = FileProvider.getUriForFile(GqtPersonalDataActivity.this, Config.FILE_PROVIDER, fileTemp);
                            } else
                                imageUriByCamera = Uri.fromFile(fileTemp);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriByCamera);
                            // Request code 2 marks a camera result. The photo is written to
                            // imageUriByCamera rather than returned in the result intent, which is
                            // why onActivityResult reads fileTemp.
                            startActivityForResult(intent, 2);
                        } else
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 1 marks a gallery result, whose data Uri is resolved to a
                        // file path later.
                        startActivityForResult(innerIntent, 1);
                        break;
                }
            }
        }, lList);
        // Skips showing the dialog once the activity is finishing, when its window may already be
        // going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 上传头像
     */
    private void submitHeadImg(final String filePath) {
        // The loading dialog opened here is dismissed only in onFinished below.
        XLoadingDialog.with(this).setMessage("正在上传").show();
        List<KeyValue> list = new ArrayList<>();
        // The image goes as one multipart part under the key file. The list is passed through the
        // map under the engine's multipart key, not as a normal form value.
        list.add(new KeyValue("file", new File(filePath)));
        Map<String, Object> map = new HashMap<>();
        map.put(XutilsHttpEngine.MULTIPART_LIST, list);
        XHttp.obtain().post(this, Config.urlGqtmodifyAvatar, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean bean = JSON.parseObject(result, GqtResponseBean.class);
                if (bean.getStatus().equals("1")) {
                    XToast.success(bean.getMsg());
                    // 通知"我的"页面刷新头像
                    setResult(2);
                    // On success, the avatar shown is decoded from the local file instead of
                    // reloaded from the server. If decoding returns null, the old image stays.
                    Bitmap bitmap = MyUtils.decodeFileFor(imgHead, filePath);
                    if (bitmap != null) {
                        imgHead.setImageBitmap(bitmap);
                    }
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinished() {
                XLoadingDialog.with(GqtPersonalDataActivity.this).dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture is ignored, so no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {  //相册
            if (data != null && data.getData() != null) {
                // The gallery Uri is turned into a file path, and a null path means nothing is
                // uploaded.
                String filePath = MyUtils.getRealFilePath(this, Uri.parse(data.getData().toString()));
                LogUtil.i(filePath);
                if (filePath != null) {
                    submitHeadImg(filePath);
                }
            }
        } else if (requestCode == 2) { //相机
            // Both fields are set only in the camera branch of the dialog. If either is null in
            // this instance, the user is told to choose from the gallery instead.
            if (imageUriByCamera != null && fileTemp != null) {
                submitHeadImg(fileTemp.getAbsolutePath());
            } else {
                XToast.error("拍照出错了，请从相册选择照片");
            }
        }
    }
}
