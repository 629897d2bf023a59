/*
 * Lets the user pick a portrait by camera or album and uploads it as a multipart file. Call
 * setInfo first, because the dialog and the upload use its activity. Call
 * setPortraitChangeListener before any dialog item is clicked. Each picked URI then goes to
 * submitHeadImg. A successful upload sets result code 2 on that activity and decodes the local
 * file into the given ImageView.
 */
package com.zo.szmudu.utils.photochoose;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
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

public class ChoosePhoto {
    /**
     * Built by setPortraitChangeListener and null until then. Both dialog options call through it.
     */
    public PhotoUtils photoUtils;
    /**
     * Set by setInfo. It hosts the selection dialog and the loading dialog, and it receives result
     * code 2.
     */
    private Activity mContext;
    private boolean isFromPersonal;

    public void setInfo(Activity context,boolean isFromPersonal){
        this.mContext = context;
        this.isFromPersonal = isFromPersonal;


    }



    /**
     * The context argument is cast to Activity for the camera or album call, while the dialog is
     * built on mContext.
     */
    public void showPhotoDialog(final Context context) {
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }

        // List order fixes the click positions: 0 is the camera entry and 1 the album entry,
        // matching the switch below.
        List<String> paperingTypeList = new ArrayList<>();
        paperingTypeList.add("拍照");
        paperingTypeList.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any other position matches no case and does nothing.
                switch (position) {
                    case 0:
                        photoUtils.takePicture((Activity) context);
                        break;
                    case 1:
                        photoUtils.selectPicture((Activity) context);
                        break;
                }
            }
        }, paperingTypeList);
    }

    /**
     * 显示修改头像的对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mContext, R.style.transparentFrameWindowStyle,
                listener, names);
        // On a finishing activity the dialog is not shown, but it is still returned.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 修改头像的监听
     *
     * @param context
     * @param iv_photo
     */
    public void setPortraitChangeListener(final Activity context, final ImageView iv_photo, int index) {
        // Replaces any earlier PhotoUtils. A picked image goes to submitHeadImg with this activity
        // and view, and a cancel does nothing.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // The URI's path is later opened as a File, so it must name a local file.
                LogUtil.i(uri.getPath());
                submitHeadImg(context,uri.getPath(),iv_photo);
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    private void submitHeadImg(final Activity activity, String url, final ImageView iv_photo) {
        // The loading dialog belongs to mContext, not to the activity argument.
        XLoadingDialog.with(mContext).setMessage("正在上传").show();
        List<KeyValue> list = new ArrayList<>();
        // Sent as a part named "file", listed under the engine's MULTIPART_LIST key.
        list.add(new KeyValue("file", new File(url)));
        Map<String, Object> map = new HashMap<>();
        map.put(XutilsHttpEngine.MULTIPART_LIST, list);

        XHttp.obtain().post(mContext, Config.urlApiFulianMyCenterMyInfoFulianMyInfoModifyPortrait, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String resultInfo) {
                SimpleBean simpleBean = JSON.parseObject(resultInfo, SimpleBean.class);
                // Only resCode 1 counts as success; the server message is toasted in both cases.
                if (simpleBean.getResCode() == 1) {
                    mContext.setResult(2);
                    XToast.success(simpleBean.getResMsg());
                    // The HTTP engine also dismisses the loading dialog when any request ends.
                    XLoadingDialog.with(mContext).dismiss();
                    // The view shows the local file decoded for it, not an image fetched back from
                    // the server.
                    Bitmap bitmap = MyUtils.decodeFileFor(iv_photo, url);
                    iv_photo.setImageBitmap(bitmap);
                } else {
                    XToast.error(simpleBean.getResMsg());
                }
            }

            @Override
            public void onFailed(String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


}
