/*
 * Lets the user write a short post, attach images from the camera or the gallery, and upload
 * everything as one multipart request. Image paths build up in mMicroBlogFilePath, and the
 * horizontal RecyclerView adapter is given that same list. Additions made in onActivityResult and
 * deletions made through the adapter's delete icon therefore both change the shared list. The add
 * button opens a two-entry dialog that launches the camera (request code 2) or the gallery picker
 * (request code 1). The publish option runs toSubmit, which finishes with result code 2 when the
 * server answers ResCode 1.
 */
package com.zo.szmudu.activity.m3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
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

public class MicroBlogAddActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_bar_option)
    TextView txtBarOption;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built around the mMicroBlogFilePath instance itself, so every change to that list must be
     * followed by a notify call on this adapter before the row redraws.
     */
    private MicroBlogAddAdapter mAdapter;

    /**
     * Absolute file paths of the chosen images, in the order they were added; toSubmit uploads
     * them in this same order.
     */
    public List<String> mMicroBlogFilePath = new ArrayList<>();

    /**
     * File that the camera is told to write into. It is set each time the camera is launched and
     * read back in onActivityResult, because the returned intent need not carry any data when
     * EXTRA_OUTPUT is supplied.
     */
    private File fileTemp;

    /**
     * Holds a content URI on API 24 and later and a file URI before that. It stays null until the
     * camera branch runs, and onActivityResult checks for null to tell whether a capture was
     * actually set up.
     */
    private Uri imageUriByCamera;

    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_blog_add);
        // Binding must come after setContentView, because the annotated view fields stay null
        // until ButterKnife finds them in the inflated layout.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        txtBarTitle.setText("随手拍");
        txtBarOption.setText("发布");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the live path list rather than a copy, which is why later additions
        // only need notifyDataSetChanged.
        mAdapter = new MicroBlogAddAdapter(this, recyclerView, mMicroBlogFilePath, R.layout.adapter_class_album_add_item);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewListener(new MicroBlogAddAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only clicks on the delete icon are handled; a click on any other child view of
                // an item falls through and does nothing.
                switch (v.getId()) {
                    case R.id.iv_delete:
                        mAdapter.remove(position);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.txt_bar_option, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_bar_option:
                // Blocks only when more than nine paths are held, so exactly nine images are still
                // submitted; with ten, an error toast is shown and no request is sent.
                if (mMicroBlogFilePath.size() > 9) {
                    XToast.error("最多选9张图片");
                } else {
                    toSubmit();
                }
                break;
            case R.id.img_add:
                showPhotoDialog();
                break;
        }
    }

    private void toSubmit() {
        // The loading dialog shown here is closed in the onFinished callback, not in onSuccess.
        XLoadingDialog.with(this).show();

        List<KeyValue> list = new ArrayList<>();
        for (int i = 0; i < mMicroBlogFilePath.size(); i++) {
            LogUtil.i(mMicroBlogFilePath.get(i));
            // The key "files" is repeated once per image, so three images produce three "files"
            // parts followed by a single "SayTxt" part carrying the trimmed text.
            list.add(new KeyValue("files", new File(mMicroBlogFilePath.get(i))));
        }
        list.add(new KeyValue("SayTxt", edtContent.getText().toString().trim()));

        Map<String, Object> map = new HashMap<>();
        // The whole part list goes into the map under the engine's MULTIPART_LIST key instead of
        // as separate map entries.
        map.put(XutilsHttpEngine.MULTIPART_LIST, list);

        XHttp.obtain().post(this, Config.urlApiMicroBlogFulianAddMicroBlogInfoForApi, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {
                XLoadingDialog.with(MicroBlogAddActivity.this).dismiss();
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                int code = jsonObject.getIntValue("ResCode");
                String msg = jsonObject.getString("ResMsg");
                // ResCode 1 means success. Any other value is treated as failure, including a
                // missing key, because getIntValue yields 0 in that case; on failure ResMsg is
                // shown as an error.
                if (code == 1) {
                    XToast.success(msg);
                    // Result code 2 is what the launching screen receives once a post has been
                    // accepted.
                    setResult(2);
                    finish();
                } else {
                    XToast.error(msg);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    public void showPhotoDialog() {
        //创建文件目录
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        // The directory is created first because the camera branch below writes its capture file
        // into it.
        if (!file.exists()) {// 判断文件目录是否存在
            file.mkdirs();
        }

        // 	加入列表
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the list passed in: 0 is the first entry (camera)
                // and 1 is the second (gallery).
                switch (position) {
                    case 0:// 照相
                        // The camera is only launched when external storage is mounted; otherwise
                        // a long toast is shown and nothing starts.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // The file name is "mudu", followed by the current date converted to
                            // milliseconds, followed by ".jpg".
                            String fileName = "mudu" + XDateUtils.string2Millis(XDateUtils.getCurrentDate()) + ".jpg";

                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/" + fileName);

                            // From Android 7.0 on, handing a file URI to another app fails, so a
                            // FileProvider content URI under the Config.FILE_PROVIDER authority is
                            // used there instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUriByCamera = FileProvider.getUriForFile(MicroBlogAddActivity.this,
                                        Config.FILE_PROVIDER, fileTemp);
                            } else {
                                imageUriByCamera = Uri.fromFile(fileTemp);
                            }

                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriByCamera);
                            startActivityForResult(intent, 2);
                        } else {
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:// 相册
                        // Picks from external image storage; onActivityResult turns the returned
                        // content URI into a file path.
                        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent1, 1);
                        break;
                }
            }
        }, list);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is not shown while the activity is finishing, which avoids attaching a window
        // to a closing activity; it is still built and returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // MyUtils.getRealFilePath resolves the picked URI to a filesystem path, because
                // toSubmit later builds File objects from these strings.
                String imgPath = MyUtils.getRealFilePath(this, Uri.parse(intent.getData().toString()));

                LogUtil.e(imgPath);
                mMicroBlogFilePath.add(imgPath);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A cancelled capture never reaches this point. If no capture URI was prepared,
                // the error toast points the user to the gallery instead.
                if (imageUriByCamera != null) {
                    if (fileTemp != null) {
                        mMicroBlogFilePath.add(fileTemp.getAbsolutePath());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    XToast.error("拍照出错了，请从相册选择照片");
                }
            }
        }
    }
}
