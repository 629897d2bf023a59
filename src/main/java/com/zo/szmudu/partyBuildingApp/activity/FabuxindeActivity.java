/*
 * Publishes a study note for the current topic with up to nine pictures, taken with the camera or
 * picked from the gallery. Picked pictures collect in mPicList, which is shown in a horizontal
 * strip where each picture can be deleted. submit posts the title and body first. The id in that
 * reply is then used by uploadPics, which sends every picture, shrinking large ones through
 * compressIfLarge. A loading dialog stays up from submit until finishPublish, which runs once the
 * text is saved with no pictures, or once every picture request has finished.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.FabuxindePicAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.FabuxindePic;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.utils.MyUtils;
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

/**
 * 发布学习心得（当前专题）：先提交标题和内容得到心得 id，再逐张上传图片，
 * 全部完成后发送 FABUXINDE_LOCAL_BROADCAST 刷新心得列表并关闭。
 */
public class FabuxindeActivity extends BaseActivity {

    /**
     * Checked when the add button is tapped. With 9 pictures already in the list, a warning
     * appears instead of the picker.
     */
    private static final int MAX_PIC = 9;
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;

    private FabuxindeActivity mContext;
    private EditText etTitle;
    private EditText etContent;
    private FabuxindePicAdapter mAdapter;
    /**
     * The adapter was built with this list, so every change here is followed by
     * notifyDataSetChanged. Its size is also the count that uploadPics waits for.
     */
    private List<FabuxindePic> mPicList = new ArrayList<>();
    /**
     * Target file handed to the camera app. It is set before the camera starts and read back in
     * onActivityResult, where the picture is taken from this file rather than from the returned
     * data.
     */
    private File fileTemp;
    /**
     * 已返回的图片上传数
     */
    private int uploadCount = 0;
    /**
     * Set by any picture request that errors, returns a ResCode other than 1, or returns
     * unparsable JSON. It is reset together with uploadCount at the start of uploadPics.
     */
    private boolean uploadFailed = false;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_fabuxinde;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicList.size() >= MAX_PIC) {
                    XToast.warning("最多选" + MAX_PIC + "张图片");
                } else {
                    showPhotoDialog();
                }
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("发布心得");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new FabuxindePicAdapter(mPicList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewListener(new FabuxindePicAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (v.getId() == R.id.iv_delete) {
                    // Removes by adapter position and then refreshes the strip. This works because
                    // the adapter was given mPicList itself.
                    mPicList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
    }

    /**
     * 当前专题 id：学习首页专题列表第 0 个，没有时取保存的 frontTopicId
     */
    private int getTopicId() {
        // For example, if the study home list holds topics with ids 7 and 3, then 7 is used. If
        // that list is empty, the saved frontTopicId is used, or 0 when none was saved.
        if (Xuexi.topicInfoForStudyIndexList.size() > 0) {
            return Xuexi.topicInfoForStudyIndexList.get(0).getTopicId();
        }
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("frontTopicId", 0);
    }

    private void showPhotoDialog() {
        // The directory is created up front so the camera app has somewhere to write fileTemp.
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
                switch (position) {
                    case 0: // 拍照
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // A millisecond timestamp in the name gives each shot its own file.
                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/mudu" + System.currentTimeMillis() + ".jpg");
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(mContext, Config.FILE_PROVIDER, fileTemp);
                            } else {
                                uri = Uri.fromFile(fileTemp);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            XToast.error("请确认已经插入SD卡");
                        }
                        break;
                    case 1: // 相册
                        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
                        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(getAlbum, REQUEST_ALBUM);
                        break;
                }
            }
        }, names);
        // Skips showing the dialog while the activity is finishing, so no dialog is attached to a
        // window that is going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns a code other than RESULT_OK and adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The picked content URI is turned into a file path because the uploads send files. A
            // URI that yields no path is ignored.
            String path = MyUtils.getRealFilePath(this, data.getData());
            if (path != null) {
                mPicList.add(new FabuxindePic(path));
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CAMERA && fileTemp != null) {
            // The picture is taken from the file prepared in showPhotoDialog, so this branch does
            // not need data to be non-null.
            mPicList.add(new FabuxindePic(fileTemp.getAbsolutePath()));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String body = etContent.getText().toString().trim();
        if (XEmptyUtils.isSpace(title)) {
            XToast.warning("请输入心得标题");
            return;
        }
        if (XEmptyUtils.isSpace(body)) {
            XToast.warning("请输入心得内容");
            return;
        }
        // The dialog stays open across both the text request and the picture uploads. It is
        // dismissed either on a failure in this callback or in finishPublish.
        XLoadingDialog.with(mContext).setMessage(getResources().getString(R.string.pb_now_uploading)).show();
        Map<String, Object> map = new HashMap<>();
        map.put("TopicId", getTopicId());
        map.put("Title", title);
        map.put("Body", body);
        XUtils.Post(mContext, Config.urlApiAddExperienceText, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("ResCode") == 1) {
                        // The new note's id links each picture to the note. optInt gives 0 if the
                        // field is missing.
                        int experienceId = object.optInt("NewExperienceId");
                        if (mPicList.size() > 0) {
                            uploadPics(experienceId);
                        } else {
                            // With no pictures, the note is complete as soon as the text is saved.
                            finishPublish();
                        }
                    } else {
                        XLoadingDialog.with(mContext).dismiss();
                        XToast.error(object.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    XLoadingDialog.with(mContext).dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                XLoadingDialog.with(mContext).dismiss();
                XToast.error("发布失败");
            }
        });
    }

    /**
     * 逐张上传图片（2MB 以上的先压缩）
     */
    private void uploadPics(int experienceId) {
        // Both counters are reset here because all the upload callbacks share them.
        uploadCount = 0;
        uploadFailed = false;
        // One request is started per picture inside this loop, without waiting for the previous
        // one. Replies can therefore arrive in any order, and only the counter tells when all are
        // done.
        for (FabuxindePic pic : mPicList) {
            String path = pic.getPath();
            Map<String, Object> map = new HashMap<>();
            map.put("ExperienceId", experienceId);
            // Compression runs here, synchronously, before the request for this picture is
            // started.
            map.put("ExperienceImage", compressIfLarge(path));
            XUtils.Post(mContext, Config.urlApiUploadExperienceImageForm, map, new MyCallBackWithContext<String>(mContext) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e(result);
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.optInt("ResCode") != 1) {
                            uploadFailed = true;
                        }
                    } catch (JSONException e) {
                        uploadFailed = true;
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    uploadFailed = true;
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // Counts each finished request, whether it succeeded or failed, so the check
                    // relies on onFinished running once per request. For example, with 3 pictures,
                    // the third onFinished makes uploadCount 3 and calls finishPublish.
                    uploadCount++;
                    if (uploadCount == mPicList.size()) {
                        if (uploadFailed) {
                            // The note text was already saved, so a partial picture failure only
                            // gives a warning, and the screen still finishes.
                            XToast.warning("心得已发布，部分图片上传失败");
                        }
                        finishPublish();
                    }
                }
            });
        }
    }

    /**
     * The file to upload: a compressed copy in the cache for a picture over 2MB, else the picture
     * itself.
     */
    private File compressIfLarge(String path) {
        File upload = new File(path);
        try {
            // 2 * 1024 * 1024 is 2097152 bytes. Files at or below that size are uploaded as they
            // are.
            if (new MyUtils().getFileSize(upload) > 2 * 1024 * 1024) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes a quarter of the width and height. For example,
                // 4000x3000 becomes 1000x750, which is one sixteenth of the pixels.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    // Naming the file by the source path's hash means the same picture reuses the
                    // same cache file instead of adding a new one.
                    File compressed = new File(getCacheDir(), "upload_" + path.hashCode() + ".jpg");
                    FileOutputStream out = new FileOutputStream(compressed);
                    // JPEG quality 50 of 100 cuts the size further on top of the downscaling.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.close();
                    upload = compressed;
                }
            }
        } catch (Exception e) {
            // Any failure while sizing, decoding or writing falls back to the original file, as
            // does a null bitmap above.
            e.printStackTrace();
        }
        return upload;
    }

    private void finishPublish() {
        XLoadingDialog.with(mContext).dismiss();
        XToast.success("发布成功");
        // The broadcast carries no extras. It is sent before finish, while this screen still
        // exists.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Config.FABUXINDE_LOCAL_BROADCAST));
        finish();
    }
}
