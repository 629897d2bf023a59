/*
 * Lets a user who has a saved token write a free-show post. A post has free text, a keyword picked
 * from a drop-down that a server call fills, pictures from the camera or gallery (at most nine can
 * be submitted) and an optional recorded audio clip. Picked pictures come back through
 * onActivityResult into mFilePath, which the horizontal list shows and lets the user delete from.
 * Submitting first posts the text, then uses the returned NewFreeShowId to upload each picture.
 * Larger pictures are shrunk first, and after the last picture reply the audio is uploaded.
 * RESULT_OK is set only when a success reply ends that chain, and the steps share mResCode, count
 * and myAudioPath.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Activity;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.louisgeek.dropdownviewlib.DropDownView;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.adapter.m3.MicroBlogAddAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.FabuxindePicAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.FreeshowSearch;
import com.zo.szmudu.utils.MyUtils;
import com.zo.szmudu.partyBuildingApp.utils.media.VoiceCallBack;
import com.zo.szmudu.partyBuildingApp.utils.media.VoiceManager;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.imagepicker.SelectDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class AddFreeShowActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.dropView)
    DropDownView dropView;
    @BindView(R.id.img_audio_add)
    ImageView imgAudioAdd;
    @BindView(R.id.img_audio_delete)
    ImageView imgAudioDelete;
    /**
     * Rebuilt each time the audio dialog opens, so it always writes through the dialog shown last.
     */
    private VoiceManager voiceManager;
    private AddFreeShowActivity mContext;
    private MicroBlogAddAdapter mAdapter;
    /**
     * ResCode of the most recent server reply from any of the three requests. 1 is treated as
     * success, 0 shows ResErrorMsg, and any other value does nothing.
     */
    private int mResCode = 0;
    /**
     * Path of the recorded clip. A blank value means no audio, and every submit path tests it with
     * isSpace before uploading audio.
     */
    private String myAudioPath = "";

    /**
     * Local paths of the picked pictures, handed to MicroBlogAddAdapter. onActivityResult appends
     * to it and then notifies the adapter, and the picture upload loop walks it in order.
     */
    public List<String> mFilePath = new ArrayList<>();
    private FabuxindePicAdapter mFabuxindePicAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_add_free_show;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before initView or any click handler touches them.
        ButterKnife.bind(this);
        mContext = this;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        String mToken = sp.getString("Token", "");
        // A missing or blank token closes this screen and opens LoginActivity instead. finish only
        // schedules the close, so startActivity on the next lines still runs.
        if (XEmptyUtils.isSpace(mToken)) {
            finish();
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        // The keyword request is asynchronous, so the drop-down stays empty until its reply
        // arrives.
        historyKeyWordList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MicroBlogAddAdapter(AddFreeShowActivity.this, recyclerView, mFilePath, R.layout.adapter_class_album_add_item);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewListener(new MicroBlogAddAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Only the delete icon inside an item is handled. Other clicks on an item do
                // nothing.
                switch (v.getId()) {
                    case R.id.iv_delete:
                        mAdapter.remove(position);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });


    }

    private void historyKeyWordList() {
        // Sent with no body parameters. The reply is parsed on success only.
        XUtils.Post(mContext, Config.urlApiHistoryKeyWordList, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Type type = new TypeToken<FreeshowSearch>() {
                }.getType();
                FreeshowSearch freeshowSearch = gson.fromJson(result, type);
                String resErrorMsg = freeshowSearch.getResErrorMsg();
                int resCode = freeshowSearch.getResCode();
                List<String> historyKeyWordList = freeshowSearch.getHistoryKeyWordList();


                // Each keyword becomes a map with its text under "name" and its index under "key".
                // For example, ["a","b"] gives {name:"a",key:0} and {name:"b",key:1}. submitClick
                // later reads the chosen name back with getSelectName.
                List<Map<String, Object>> names = new ArrayList<>();
                // A response without a keyword list gives a null list here, which leaves the
                // drop-down empty.
                for (int j = 0; historyKeyWordList != null && j < historyKeyWordList.size(); j++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", historyKeyWordList.get(j));
                    map.put("key", j);
                    names.add(map);
                }

                dropView.setupDataList(names);

            }
        });
    }


    @OnClick({R.id.ll_back, R.id.ll_submit, R.id.iv_add, R.id.img_audio_delete, R.id.img_audio_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_submit:
                // Exactly nine pictures still passes. submitClick repeats the same limit before
                // sending.
                if (mFilePath.size() > 9) {
                    XToast.error("最多选9张图片");
                } else {
                    submitClick();
                }

                break;

            case R.id.iv_add:
                showPhotoDialog();
                break;
            case R.id.img_audio_delete:
                // Restores the add icon, hides the delete button and blanks the path, so a later
                // submit uploads no audio.
                imgAudioAdd.setImageResource(R.mipmap.pb_icon_tianjiayy);
                imgAudioDelete.setVisibility(View.GONE);
                myAudioPath = "";
                break;
            case R.id.img_audio_add:
                toAudioAdd();
                break;
        }
    }


    public void showPhotoDialog() {
        // The camera writes its file into this directory, so it has to exist before the capture
        // intent starts.
        File fileDir = new File(Config.ROOT_FILE_DIRECTORY);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                // Positions follow the order of names: 0 is the camera and 1 is the gallery.
                switch (position) {
                    case 0: // 拍照
                        //首先判断是否有SD卡
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The name is the current time in milliseconds, giving
                            // "mudu<millis>.jpg". Two shots taken in the same millisecond would
                            // share a name.
                            String fileName = "mudu" + XDateUtils.string2Millis(XDateUtils.getCurrentDate()) + ".jpg";
                            // Kept in fields because the camera result arrives later in
                            // onActivityResult, which adds this file's path.
                            fileTemp = new File(Config.ROOT_FILE_DIRECTORY + "/" + fileName);
                            // 7.0以上的版本是需要通过contentProvider得到图片路径的。否则会报错
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //变成contentProvider获取URI
                                imageUriByCamera = FileProvider.getUriForFile(AddFreeShowActivity.this, Config.FILE_PROVIDER, fileTemp);
                            } else {
                                imageUriByCamera = Uri.fromFile(fileTemp);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriByCamera);
                            // Request code 2 selects the camera branch in onActivityResult. The
                            // gallery below uses 1.
                            startActivityForResult(intent, 2);
                        } else {
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1: // 相册
                        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
                        getAlbum.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(getAlbum, 1);
                        break;

                }
            }
        }, names);

    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Showing a dialog on an activity that is already closing would attach a window to a dead
        // screen, so it is only created then.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;

    }

    /**
     * 语音添加
     */
    private void toAudioAdd() {
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_audio_add);
        // Outside touches cannot close the dialog, so the OK button is the only way out, and it
        // also updates the audio icons.
        dialog.setCanceledOnTouchOutside(false);
        // VoiceManager records into the audio folder under Config.IN_PATH. It reports the saved
        // file through voicePath below.
        voiceManager = new VoiceManager(mContext, dialog, Config.IN_PATH + "/audio");
        voiceManager.setVoiceListener(new VoiceCallBack() {
            @Override
            public void voicePath(String voicePath) {
                LogUtil.i(voicePath);
                myAudioPath = voicePath;
            }

            @Override
            public void recFinish() {

            }
        });

        LinearLayout ivClose = (LinearLayout) dialog.findViewById(R.id.llayout_ok);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The icons change only if a recording path was received. Closing without
                // recording leaves the add icon.
                if (!XEmptyUtils.isSpace(myAudioPath)) {
                    imgAudioAdd.setImageResource(R.mipmap.pb_icon_yilu);
                    imgAudioDelete.setVisibility(View.VISIBLE);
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
     * 相册和相机选择
     */
    private void selectCameraOrAlbumClick() {
        final Dialog dialog = new Dialog(mContext);
        // 1 is the value of Window.FEATURE_NO_TITLE, as used in toAudioAdd.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.pb_dialog_select_album_or_camera);
        TextView tvCamera = (TextView) dialog.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) dialog.findViewById(R.id.tv_album);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击拍照
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Uses the same request codes, 2 for the camera and 1 for the album, so
                    // onActivityResult handles these results too.
                    startActivityForResult(intent, 2);//采用ForResult打开
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击照片打开相册
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 自由秀提交
     */
    private void submitClick() {
        // Whatever the drop-down reports as selected is sent as the post's KeyWord.
        String title = dropView.getSelectName();
        String fsContent = etContent.getText().toString().trim();
        // Blank text stops the submit before any request or loading dialog.
        if (XEmptyUtils.isSpace(fsContent)) {
            XToast.error("请输入随手拍内容");
            return;
        }
        if (mFilePath.size() > 9) {
            XToast.error("您最多只能选择9张图片");
            return;
        }
        // The loading dialog shown here is dismissed by whichever step ends the chain, or by each
        // picture reply.
        XLoadingDialog.with(mContext).setMessage(getResources().getString(R.string.pb_now_uploading)).show();
        requestData(title, fsContent);
    }

    private void requestData(String title, String fsContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("KeyWord", title);
        map.put("FsContent", fsContent);
        XUtils.Post(mContext, Config.urlApiAddFreeShowText, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt returns 0 if the field is missing. Every later upload tags its file
                    // with this id.
                    int newFreeShowId = object.optInt("NewFreeShowId");
                    mResCode = object.optInt("ResCode");
                    String resErrorMsg = object.optString("ResErrorMsg");
                    if (mResCode == 1) {
                        // Pictures go first. When there are pictures, audio is started from
                        // submitPic after the last picture reply, so audio is started here only
                        // when there are none.
                        if (mFilePath.size() > 0) {
                            compressPic(newFreeShowId);
                        } else if(!XEmptyUtils.isSpace(myAudioPath)){
                            commpressAudio(newFreeShowId,1);
                        }else{
                            XLoadingDialog.with(mContext).dismiss();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                    } else if (mResCode == 0) {
                        XToast.error(resErrorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * i == 1 makes a successful audio reply close the screen. Both callers pass 1.
     */
    private void commpressAudio(int mNewFreeShowId, int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("FreeShowId", mNewFreeShowId);
        // The clip is sent as a file part named FsAud1 next to the post id.
        map.put("FsAud1", new File(myAudioPath));

        XUtils.UpLoadFile(mContext, Config.urlApiEbranchFreeShowUploadFreeShowAudioForm, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.i(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String resErrorMsg = object.optString("ResErrorMsg");
                mResCode = object.optInt("ResCode");
                if (mResCode == 1) {
                    if(i == 1){
                        XLoadingDialog.with(mContext).dismiss();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                } else if (mResCode == 0) {
                    XToast.error(resErrorMsg);
                }
            }
        });
    }

    private int count = 0;

    /**
     * 压缩图片
     */
    private void compressPic(final int mNewFreeShowId) {
        // Reset so the reply count of a new submit starts from zero.
        count = 0;
        LogUtil.e(mFilePath.size() + "/mFilePath.size()");

        for (int i = 0; i < mFilePath.size(); i++) {

            final String picPath = mFilePath.get(i);

            File file = new File(picPath);

            try {
                long fileS = new MyUtils().getFileSize(file);
                // The division is on longs before becoming a double, so the size is rounded down
                // to whole megabytes. 1,500,000 bytes gives 1 and is sent as is, while 2,500,000
                // bytes gives 2 and is compressed.
                double picsize = fileS / 1024 / 1024;
                if (picsize > 1) {
                    LogUtil.e("图片大小:" + picsize);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 4 scales each side to a quarter, which leaves about 1/16 of the
                    // pixels. The result is written to a separate copy and the original is kept.
                    options.inSampleSize = 4;//处理图片缩小1/4
                    Bitmap bitmap = BitmapFactory.decodeFile(mFilePath.get(i), options);
                    // The loop index is part of the cache name, so two pictures with the same file
                    // name don't overwrite each other's copy.
                    String compressedPath = getCacheDir() + "/upload_" + i + "_" + file.getName();
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(compressedPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        // JPEG at quality 50 is written to the cache copy, and that copy's path is
                        // what gets uploaded.
                        boolean bo = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);//50为压缩质量
                        LogUtil.e(bo + "");
                        //重复网络请求代码
                        submitPic(mNewFreeShowId, compressedPath);
                    }
                } else {
                    //重复网络请求代码
                    submitPic(mNewFreeShowId, picPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 自由秀上传图片
     *
     * @param mNewFreeShowId
     * @param picPath
     */
    private void submitPic(final int mNewFreeShowId, String picPath) {
        LogUtil.e("图片路径：" + picPath);
        Map<String, Object> map = new HashMap<>();
        map.put("FreeShowId", mNewFreeShowId);
        // Each picture is sent in its own request as a file part named FsPic1.
        map.put("FsPic1", new File(picPath));
        XUtils.Post(mContext, Config.urlApiUploadFreeShowPictureForm, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String resErrorMsg = object.optString("ResErrorMsg");
                mResCode = object.optInt("ResCode");
                // Replies are counted, and only the one that brings count to the list size decides
                // the outcome, using that reply's ResCode. With three pictures, the first two
                // replies only count and the third chooses audio, finish or an error.
                count++;
                if (count == mFilePath.size()) {
                    count = 0;
                    if (mResCode == 1) {
                        //有录音时继续上传语音
                        if(!XEmptyUtils.isSpace(myAudioPath)){
                            commpressAudio(mNewFreeShowId,1);
                        }else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }


                    } else if (mResCode == 0) {
                        XToast.error(resErrorMsg);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after every picture reply, so the loading dialog closes when the first
                // upload finishes.
                XLoadingDialog.with(mContext).dismiss();
            }
        });
    }


    private File fileTemp;
    /**
     * Set by the camera branch of showPhotoDialog and read when the camera result arrives.
     */
    private Uri imageUriByCamera;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: // 从相册中选择
                if (resultCode == RESULT_OK) {
                    // Gallery results carry a content URI. MyUtils.getRealFilePath turns it into a
                    // file path that can later be read as a File.
                    String filepath = com.zo.szmudu.utils.MyUtils.getRealFilePath(this, Uri.parse(data.getData().toString()));
                    LogUtil.e(filepath);
                    mFilePath.add(filepath);
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case 2: //通过相机拍照获取
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the EXTRA_OUTPUT URI, so the path comes from fileTemp
                    // rather than from the returned intent.
                    if (imageUriByCamera != null) {
                        if (fileTemp != null) {
                            String filePath = fileTemp.getAbsolutePath();
                            mFilePath.add(filePath);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        XToast.error("拍照出错了，请从相册选择照片");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the shared path list when the screen is destroyed.
        mFilePath.clear();
        super.onDestroy();
    }
}
