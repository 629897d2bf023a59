/*
 * Composes a new post from text and up to nine images, then uploads it as a multipart request.
 * Images come from the camera (request code 2) or the gallery (request code 1) through
 * startActivityForResult. onActivityResult appends each resulting file path to mMicroBlogFilePath,
 * which the horizontal adapter displays and whose delete icon removes entries. On a successful
 * upload the screen returns result code 2 and closes, and the list screen reloads on that code.
 */
package com.zo.szmudu.gqtApp.activity.m2;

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
 * 添加青团子
 */
public class GqtBlogAddActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)//标题
            TextView txtBarTitle;
    @BindView(R.id.txt_bar_option)//标题栏按钮
            TextView txtBarOption;
    @BindView(R.id.recyclerView)//列表
            RecyclerView recyclerView;
    private MicroBlogAddAdapter mAdapter;//适配器
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.img_add)
    ImageView imgAdd;

    /**
     * Absolute paths of the chosen images; the adapter shows them and toSubmit turns each one into
     * a file part.
     */
    public List<String> mMicroBlogFilePath = new ArrayList<>();// 图片数据源


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_blog_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("青团子");
        txtBarOption.setText("添加");

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MicroBlogAddAdapter(this, recyclerView, mMicroBlogFilePath, R.layout.adapter_class_album_add_item);
        recyclerView.setAdapter(mAdapter);

        // 条目监听器
        mAdapter.setOnRecyclerViewListener(new MicroBlogAddAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the delete icon on an item acts, and it removes that item through the
                // adapter.
                if (view.getId() == R.id.iv_delete)
                    mAdapter.remove(position);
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
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_bar_option: //添加
                // More than nine paths blocks the upload; exactly nine is allowed.
                if (mMicroBlogFilePath.size() > 9)
                    XToast.error("最多" + 9 + "张图片");
                else
                    toSubmit();
                break;
            case R.id.img_add: //添加图片
                showPhotoDialog();
                break;
        }
    }

    /**
     * 提交
     */
    private void toSubmit() {
        // Shown before the request and dismissed in onFinished.
        XLoadingDialog.with(this).show();

        List<KeyValue> mList = new ArrayList<>();
        for (int i = 0; i < mMicroBlogFilePath.size(); i++) {
            LogUtil.i(mMicroBlogFilePath.get(i));
            // Each image becomes its own part under the same key "files", and the trimmed text
            // follows as "content".
            mList.add(new KeyValue("files", new File(mMicroBlogFilePath.get(i))));
        }
        mList.add(new KeyValue("content", edtContent.getText().toString().trim()));

        Map<String, Object> map = new HashMap<>();
        // The parts go in under the MULTIPART_LIST key rather than as individual map entries.
        map.put(XutilsHttpEngine.MULTIPART_LIST, mList);
        XHttp.obtain().post(this, Config.urlGqtcreateNoteTaking, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean bean = JSON.parseObject(result, GqtResponseBean.class);
                if (bean.getStatus().equals("1")) {
                    XToast.success(bean.getMsg());
                    // Result 2 tells the list screen, which started this one with request code 1,
                    // to reload.
                    setResult(2);
                    finish();
                } else
                    XToast.error(bean.getMsg());
            }

            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onFinished() {
                XLoadingDialog.with(GqtBlogAddActivity.this).dismiss();
            }
        });
    }

    // 拍照变量
    private Uri imageUriByCamera;
    /**
     * Kept as fields because onActivityResult needs the prepared URI and file after the camera
     * returns.
     */
    private File fileTemp;

    /**
     * 选择照片dialog
     */
    public void showPhotoDialog() {
        // Creates the directory first so the camera's output file has a parent folder.
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        if (!file.exists())
            file.mkdirs();

        List<String> lList = new ArrayList<>();
        lList.add("拍照");
        lList.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The name is built from the current time in milliseconds, as "mudu" +
                            // millis + ".jpg", so each capture gets its own file.
                            String name = "mudu" + XDateUtils.string2Millis(XDateUtils.getCurrentDate()) + ".jpg";
                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/" + name);
                            // Android 7.0 及以上通过 FileProvider 获取 Uri
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                imageUriByCamera = FileProvider.getUriForFile(GqtBlogAddActivity.this, Config.FILE_PROVIDER, fileTemp);
                            } else
                                imageUriByCamera = Uri.fromFile(fileTemp);

                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriByCamera);
                            // Request code 2 marks a camera result.
                            startActivityForResult(intent, 2);
                        } else
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        break;

                    case 1:
                        Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 1 marks a gallery pick.
                        startActivityForResult(innerIntent, 1);
                        break;
                }
            }
        }, lList);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is shown only while the activity is not finishing; it is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {  //相册
            if (resultCode == RESULT_OK) {

                // The gallery returns a content URI, which MyUtils converts to a file path so it
                // can be sent as a File part.
                String filePath = MyUtils.getRealFilePath(this, Uri.parse(data.getData().toString()));
                LogUtil.e(filePath);

                mMicroBlogFilePath.add(filePath);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2) { //相机
            if (resultCode == RESULT_OK) {
                // The path comes from fileTemp rather than the returned Intent, because the photo
                // was written to the file passed as EXTRA_OUTPUT.
                if (imageUriByCamera != null) {
                    if (fileTemp != null) {
                        mMicroBlogFilePath.add(fileTemp.getAbsolutePath());
                        mAdapter.notifyDataSetChanged();
                    }
                } else
                    XToast.error("拍照出错了，请从相册选择照片");
            }
        }
    }

}
