/*
 * Builds a new post from a title, text and images, then uploads them all in one multipart request.
 * Images come from the camera or the gallery through a chooser dialog; each result lands in
 * onActivityResult, which appends a file path to mFilePath and refreshes the thumbnail adapter
 * built on that list. Submitting sends every path as a "files" part along with the trimmed text
 * fields. A successful reply sets result code 2 and closes the screen so the list screen reloads.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.app.Activity;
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
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.adapter.m3.MicroBlogAddAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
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
 * 敢想敢言 - 新建
 */
public class GqtSayAddActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_bar_option)
    TextView txtBarOption;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.edt_title)
    EditText edtTitle;

    /**
     * Local file paths of chosen images, in the order they were added; the thumbnail adapter is
     * built on this list and toSubmit reads it.
     */
    public List<String> mFilePath = new ArrayList<>();

    private MicroBlogAddAdapter mAdapter;
    /**
     * fileTemp and imageUriByCamera keep the camera's output target between launching the camera
     * and its result arriving in onActivityResult.
     */
    private File fileTemp;
    private Uri imageUriByCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_say_add);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("敢想敢言");
        txtBarOption.setText("添加");
        // Thumbnails scroll in one horizontal strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MicroBlogAddAdapter(this, recyclerView, mFilePath, R.layout.adapter_class_album_add_item);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewListener(new MicroBlogAddAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Tapping the delete icon removes the image at that position through the
                        // adapter.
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


    @OnClick({R.id.img_bar_back, R.id.txt_bar_option, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                //创建图片文件夹
                showPhotoDialog();
                break;
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_bar_option:
                // With more than 9 paths the submit is refused and an error toast is shown.
                if (mFilePath.size() > 9) {
                    XToast.error("最多选9张图片");
                    return;
                }
                toSubmit();
                break;
            default:
                break;
        }
    }

    private void toSubmit() {
        // The loading dialog stays up until onFinished dismisses it, whatever the outcome.
        XLoadingDialog.with(this).show();

        final List<KeyValue> params = new ArrayList<>();
        for (int i = 0; i < mFilePath.size(); i++) {
            LogUtil.i(mFilePath.get(i));
            // Each image becomes its own part, all under the same key "files".
            params.add(new KeyValue("files", new File(mFilePath.get(i))));
        }

        params.add(new KeyValue("content", edtContent.getText().toString().trim()));
        params.add(new KeyValue("title", edtTitle.getText().toString().trim()));

        Map<String, Object> mMap = new HashMap<>();
        // The whole KeyValue list goes into the map under XutilsHttpEngine.MULTIPART_LIST rather
        // than as separate map entries.
        mMap.put(XutilsHttpEngine.MULTIPART_LIST, params);
        XHttp.obtain().post(this, Config.urlGqtaddExperiences, mMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                GqtResponseBean mBean = JSON.parseObject(json, GqtResponseBean.class);
                if (mBean.getStatus().equals("1")) {
                    XToast.success(mBean.getMsg());
                    // Result code 2 is what GqtSayActivity waits for before reloading its list.
                    setResult(2);
                    finish();
                } else {
                    XToast.error(mBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                XLoadingDialog.with(GqtSayAddActivity.this).dismiss();
            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });
    }

    /**
     * 显示图片选择dialog
     */
    public void showPhotoDialog() {
        // Camera output is written into Config.ROOT_FILE_DIRECTORY, so the directory is created
        // first if it is absent.
        File mFileDirectory = new File(Config.ROOT_FILE_DIRECTORY);
        if (!mFileDirectory.exists()) {
            mFileDirectory.mkdirs();
        }
        List<String> leftMenuStrings = new ArrayList<>();
        leftMenuStrings.add("拍照");
        leftMenuStrings.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position follows the order of leftMenuStrings: 0 is the camera, 1 is the
                // gallery.
                switch (position) {
                    case 0:
                        // Camera capture is offered only when external storage is mounted;
                        // otherwise a toast asks for the SD card.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The name is built from the current time in milliseconds, so each
                            // capture gets a new file of the form mudu followed by the millis and
                            // .jpg.
                            String filename = "mudu" + XDateUtils.string2Millis(XDateUtils.getCurrentDate()) + ".jpg";
                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/" + filename);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUriByCamera = FileProvider.getUriForFile(GqtSayAddActivity.this, Config.FILE_PROVIDER, fileTemp);
                            } else {
                                imageUriByCamera = Uri.fromFile(fileTemp);
                            }

                            // EXTRA_OUTPUT makes the camera write the image to fileTemp, so
                            // onActivityResult takes the path from fileTemp and not from the
                            // returned intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriByCamera);
                            //2代表照相获取
                            startActivityForResult(intent, 2);
                        } else {
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        //相册
                        Intent wrapperIntent = new Intent(Intent.ACTION_PICK, null);
                        wrapperIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        //1代表相册获取
                        startActivityForResult(wrapperIntent, 1);
                        break;
                    default:
                        break;
                }
            }
        }, leftMenuStrings);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // A dialog is not shown on a finishing activity, but it is still returned.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned content URI is turned into a file path with
                // MyUtils.getRealFilePath, because toSubmit builds File objects from paths.
                String filePath = MyUtils.getRealFilePath(this, Uri.parse(data.getData().toString()));
                LogUtil.e(filePath);
                mFilePath.add(filePath);
                // Redraws the thumbnail strip after the new path is added.
                mAdapter.notifyDataSetChanged();
            }

            //照相
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                //如果URI为空，则照相有问题。
                if (imageUriByCamera != null) {
                    // fileTemp holds the path the camera was told to write to, and that path is
                    // added as is.
                    if (fileTemp != null) {
                        mFilePath.add(fileTemp.getAbsolutePath());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    XToast.error("拍照出错了，请从相册选择照片");
                }
            }

        }
    }

}
