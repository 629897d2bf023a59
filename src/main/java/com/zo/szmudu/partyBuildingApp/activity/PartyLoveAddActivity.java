/*
 * Records a party-member care visit in two stages. submit checks the form and posts the text
 * fields. When the server returns the new record id, uploadPics posts every chosen picture against
 * that id at once, and finishAdd closes the screen with RESULT_OK after all uploads have ended.
 * Pictures enter mPicList from the camera or album through onActivityResult and leave through the
 * delete icon in the horizontal list. Care types are fetched at start into mTypeList, and picking
 * one sets mTypeNum; fileTemp carries the camera target file from the photo dialog to the result
 * callback.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.FabuxindePicAdapter;
import com.zo.szmudu.partyBuildingApp.adapter.PartyLoveAddTypeAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.FabuxindePic;
import com.zo.szmudu.partyBuildingApp.bean.PartyLoveAddType;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.imagepicker.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 添加党员关爱记录：关爱对象、关爱类型、走访时间、走访内容、图片。
 * 先提交文字得到记录 id，再逐张上传图片，完成后 RESULT_OK 返回列表刷新。
 */
public class PartyLoveAddActivity extends BaseActivity {

    /**
     * Upper limit on pictures per record, checked before the photo choice opens.
     */
    private static final int MAX_PIC = 9;
    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;

    private PartyLoveAddActivity mContext;
    private EditText etCaredMan;
    private TextView tvType;
    private TextView tvVisitTime;
    private EditText etContent;
    private FabuxindePicAdapter mPicAdapter;
    private List<FabuxindePic> mPicList = new ArrayList<>();
    private List<PartyLoveAddType.PartyMemberCareTypeInfoForListForApiListBean> mTypeList = new ArrayList<>();
    /**
     * -1 means no type has been chosen; submit refuses any negative value.
     */
    private int mTypeNum = -1;
    /**
     * Camera output file, set just before the camera is launched and read back in
     * onActivityResult.
     */
    private File fileTemp;
    /**
     * Number of picture uploads in the current batch that have ended, whether they succeeded or
     * not.
     */
    private int uploadCount = 0;
    /**
     * Set when any upload in the batch fails, so the final toast can warn once.
     */
    private boolean uploadFailed = false;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_party_love_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        etCaredMan = (EditText) findViewById(R.id.et_cared_man);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvVisitTime = (TextView) findViewById(R.id.tv_visit_time);
        etContent = (EditText) findViewById(R.id.et_content);
        // One listener serves all the clickable controls below and dispatches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.tv_type:
                        showTypeDialog();
                        break;
                    case R.id.tv_visit_time:
                        showDatePicker();
                        break;
                    case R.id.tv_add_pic:
                        // At eight pictures one more may still be added, reaching nine; at nine
                        // the dialog is not opened.
                        if (mPicList.size() >= MAX_PIC) {
                            XToast.warning("最多选" + MAX_PIC + "张图片");
                        } else {
                            showPhotoDialog();
                        }
                        break;
                    case R.id.btn_submit:
                        submit();
                        break;
                }
            }
        };
        findViewById(R.id.ll_back).setOnClickListener(listener);
        tvType.setOnClickListener(listener);
        tvVisitTime.setOnClickListener(listener);
        findViewById(R.id.tv_add_pic).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("添加关爱");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicAdapter = new FabuxindePicAdapter(mPicList);
        recyclerView.setAdapter(mPicAdapter);
        mPicAdapter.setOnRecyclerViewListener(new FabuxindePicAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the delete icon inside an item acts; other clicks on the row do nothing.
                if (v.getId() == R.id.iv_delete) {
                    mPicList.remove(position);
                    mPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
        // Types are loaded up front so the type dialog can open at once.
        requestTypeList();
    }

    /**
     * 关爱类型
     */
    private void requestTypeList() {
        XUtils.Post(mContext, Config.urlApiPartyMemberCareTypeList, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                // Parsed with Gson into the bean; the stored list is replaced only when ResCode is
                // 1 and the list is present.
                PartyLoveAddType bean = new Gson().fromJson(result, new TypeToken<PartyLoveAddType>() {
                }.getType());
                if (bean.getResCode() == 1 && bean.getPartyMemberCareTypeInfoForListForApiList() != null) {
                    mTypeList.clear();
                    mTypeList.addAll(bean.getPartyMemberCareTypeInfoForListForApiList());
                } else {
                    XToast.error(bean.getResErrorMsg());
                }
            }
        });
    }

    private void showTypeDialog() {
        // With no types loaded yet, it shows a hint and requests them again; the user has to tap
        // once more after they arrive.
        if (mTypeList.size() == 0) {
            XToast.info("暂无关爱类型");
            requestTypeList();
            return;
        }
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_party_love_type);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets a copy of mTypeList, and the click handler reads mTypeList by position,
        // so the two rely on having the same order.
        PartyLoveAddTypeAdapter adapter = new PartyLoveAddTypeAdapter(recyclerView, new ArrayList<>(mTypeList), R.layout.pb_item_adapter_party_love_type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Stores the numeric type that is sent to the server and shows its name in the
                // form.
                mTypeNum = mTypeList.get(position).getTypeNum();
                tvType.setText(mTypeList.get(position).getTypeName());
                dialog.dismiss();
            }
        });
        // Centers the dialog and stretches it to the full screen width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
    }

    private void showDatePicker() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 0, day 5 of year Y becomes "Y-01-05";
                // the zero-padding keeps the format fixed.
                tvVisitTime.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showPhotoDialog() {
        // Makes sure the folder for camera files exists before the camera is asked to write there.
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
                    // The camera file lives under external storage, so that storage must be
                    // mounted.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A time-stamped name gives each photo its own file.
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
        // Avoids showing a dialog on an activity that is already closing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the picture list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // Turns the album content Uri into a file path; if no path is found, nothing is added.
            String path = com.zo.szmudu.utils.MyUtils.getRealFilePath(this, data.getData());
            if (path != null) {
                mPicList.add(new FabuxindePic(path));
                mPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CAMERA && fileTemp != null) {
            mPicList.add(new FabuxindePic(fileTemp.getAbsolutePath()));
            mPicAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // Values are trimmed, so input made only of spaces counts as missing.
        String caredMan = etCaredMan.getText().toString().trim();
        String visitTime = tvVisitTime.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // The checks run in form order and stop at the first missing field.
        if (XEmptyUtils.isSpace(caredMan)) {
            XToast.warning("请输入关爱对象");
            return;
        }
        if (mTypeNum < 0) {
            XToast.warning("请选择关爱类型");
            return;
        }
        if (XEmptyUtils.isSpace(visitTime)) {
            XToast.warning("请选择走访时间");
            return;
        }
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入走访内容");
            return;
        }
        // The loading dialog stays up through the picture uploads; finishAdd or a failure branch
        // below dismisses it.
        XLoadingDialog.with(mContext).setMessage(getResources().getString(R.string.pb_now_uploading)).show();
        Map<String, Object> map = new HashMap<>();
        map.put("CaredManName", caredMan);
        map.put("TypeNum", mTypeNum);
        map.put("VisitTime", visitTime);
        map.put("VisitContent", content);
        XUtils.Post(mContext, Config.urlApiAddPartyMemberCareText, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("ResCode") == 1) {
                        // Id of the new record, which every picture upload must reference.
                        int pmcId = object.optInt("NewPartyMemberCareId");
                        // With no pictures the record is already complete.
                        if (mPicList.size() > 0) {
                            uploadPics(pmcId);
                        } else {
                            finishAdd();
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
                XToast.error("提交失败");
            }
        });
    }

    /**
     * All uploads start at once. Because responses can come back in any order, completion is
     * counted in onFinished instead of relying on order.
     */
    private void uploadPics(int pmcId) {
        // Resets the counters so a repeated batch starts from zero.
        uploadCount = 0;
        uploadFailed = false;
        for (FabuxindePic pic : mPicList) {
            Map<String, Object> map = new HashMap<>();
            map.put("PartyMemberCareId", pmcId);
            // The picture is passed as a File under PmcPic, next to the record id.
            map.put("PmcPic", new File(pic.getPath()));
            XUtils.Post(mContext, Config.urlApiUploadPartyMemberCarePicForm, map, new MyCallBackWithContext<String>(mContext) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e(result);
                    try {
                        // A response whose ResCode is not 1, or one that is not JSON, counts as a
                        // failed upload.
                        if (new JSONObject(result).optInt("ResCode") != 1) {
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

                // Runs after each request ends, whatever the outcome, so the count reaches the
                // list size once; with three pictures, the third finish calls finishAdd.
                @Override
                public void onFinished() {
                    super.onFinished();
                    uploadCount++;
                    if (uploadCount == mPicList.size()) {
                        if (uploadFailed) {
                            // The text record already exists, so the screen still closes with
                            // success but warns that some pictures are missing.
                            XToast.warning("已提交，部分图片上传失败");
                        }
                        finishAdd();
                    }
                }
            });
        }
    }

    /**
     * Shared end point for both the no-picture path and the picture path; RESULT_OK lets the
     * caller refresh its list.
     */
    private void finishAdd() {
        XLoadingDialog.with(mContext).dismiss();
        XToast.success("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
