/*
 * Lets the user write a titled experience entry, attach photos from the camera or gallery, and
 * submit it as a multipart upload. Photo paths collect in mFilePath, which the horizontal adapter
 * displays. The camera path depends on fileTemp and imageUriByCamera being set in showPhotoDialog
 * before onActivityResult reads them. On submit, more than 9 paths block the upload; otherwise
 * toSubmit sends every file under the key files together with the trimmed title and body. A
 * ResCode of 1 sets result code 2 and closes the screen, which tells ExperienceActivity to reload
 * its list from page 1.
 */
package com.zo.szmudu.activity.m2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m3.MicroBlogAddAdapter;
import com.zo.szmudu.application.Config;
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
 * 个人心得发表
 */
public class ExperienceAddActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_bar_option)
    TextView txtBarOption;

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_title)
    EditText edtTitle;

    /**
     * Target file of the current camera capture; set when the camera is launched and read when its
     * result returns.
     */
    private File fileTemp;
    /**
     * Passed to the adapter as its data and changed here directly, with notifyDataSetChanged after
     * each add.
     */
    public List<String> mFilePath = new ArrayList<>();
    private MicroBlogAddAdapter mAdapter;
    /**
     * Uri handed to the camera app; non-null only after the camera option has been chosen.
     */
    private Uri imageUriByCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_add);
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.img_bar_back, R.id.img_add,  R.id.txt_bar_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                //返回
                finish();
                break;
            case R.id.img_add:
                //添加图像从相册或者相机
                showPhotoDialog();
                break;

            case R.id.txt_bar_option:
                //提交
                if (mFilePath.size() > 9) {
                    XToast.error("最多选9张图片");
                } else {
                    toSubmit();
                }
                break;
        }
    }


    private void initView() {
        txtBarTitle.setText("心得体会");
        txtBarOption.setText("添加");


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MicroBlogAddAdapter(this,recyclerView, mFilePath, R.layout.adapter_class_album_add_item);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewListener(new MicroBlogAddAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on a row's delete icon act; other views in the row are ignored.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mAdapter.remove(position);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }


    private void toSubmit() {
        // Shown before the request and dismissed in onFinished, whatever the outcome.
        XLoadingDialog.with(this).show();

        List<KeyValue> params = new ArrayList<>();
        // Each photo becomes its own part under the same key files; with no photos only the text
        // parts are sent.
        for (int i = 0; i < mFilePath.size(); i++) {
            LogUtil.i(mFilePath.get(i));
            File file = new File(mFilePath.get(i));
            params.add(new KeyValue("files", file));
        }

        params.add(new KeyValue("ExpBody", edtContent.getText().toString().trim()));//内容
        params.add(new KeyValue("ExpTitle", edtTitle.getText().toString().trim()));//标题

        Map<String, Object> map = new HashMap<>();
        // The part list reaches XHttp inside the parameter map under the MULTIPART_LIST key.
        map.put(XutilsHttpEngine.MULTIPART_LIST, params);

        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyAddExperienceInfo, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject=JSON.parseObject(result);
                // getIntValue yields 0 when ResCode is absent, which takes the error branch.
                int ResCode=jsonObject.getIntValue("ResCode");
                String ResMsg=jsonObject.getString("ResMsg");
                if(ResCode==1){
                    XToast.success(ResMsg);
                    // Result code 2 is what ExperienceActivity's onActivityResult waits for before
                    // reloading.
                    setResult(2);
                    finish();
                }else{
                    XToast.error(ResMsg);
                }

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onFinished() {
                XLoadingDialog.with(ExperienceAddActivity.this).dismiss();
            }
        });
    }

    public void showPhotoDialog() {
        // The camera writes into this directory, so it is created first if missing.
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }

        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the list order: 0 is the camera, 1 the gallery.
                switch (position) {
                    case 0:

                        // The camera is launched only when external storage is mounted; otherwise
                        // a toast asks for an SD card.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // Names the file after the current time in milliseconds, giving mudu
                            // followed by that number and .jpg.
                            String fileName = "mudu" + XDateUtils.string2Millis(XDateUtils.getCurrentDate()) + "." + "jpg";
                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/" + fileName);//临时图片文件
                            // 通过FileProvider创建一个content类型的Uri
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                imageUriByCamera = FileProvider.getUriForFile(ExperienceAddActivity.this, Config.FILE_PROVIDER, fileTemp);
                            } else {
                                imageUriByCamera = Uri.fromFile(fileTemp);
                            }

                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriByCamera);

                            // Request code 2 marks a camera result and 1 a gallery pick in
                            // onActivityResult.
                            startActivityForResult(intent,
                                    2);
                        } else {
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                        intent1.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent1, 1);
                        break;
                }

            }
        }, list);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Avoids showing a dialog on a window that is going away; the dialog is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //相册
                if (resultCode == RESULT_OK) {
                    // The picked content Uri is turned into a file path by
                    // MyUtils.getRealFilePath, and that path is what gets uploaded.
                    Uri uri = Uri.parse(data.getData().toString());
                    String path = MyUtils.getRealFilePath(this, uri);
                    LogUtil.e(path);
                    mFilePath.add(path);
                    mAdapter.notifyDataSetChanged();

                }
                break;

            case 2:
                //拍照
                if (resultCode == RESULT_OK) {
                    // The camera writes the photo to fileTemp through EXTRA_OUTPUT, so the path
                    // comes from that field rather than from data.
                    if (imageUriByCamera != null) {
                        if (fileTemp != null) {
                            mFilePath.add(fileTemp.getAbsolutePath());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        XToast.error("拍照出错了，请从相册选择照片");
                    }
                }
                break;
        }
    }

}
