/*
 * Gets a square picture from the camera or the gallery and reports it to OnPhotoResultListener as
 * a file Uri. takePicture and selectPicture start the system screens, and the host activity must
 * forward its results for codes 2, 3 and 4 to onActivityResult. onActivityResult sends the camera
 * file or the gallery Uri on to crop, then reports the cropped file. The camera and crop outputs
 * are fixed files under Config.ROOT_FILE_DIRECTORY, deleted before each request, so whether the
 * file exists decides between a result and a cancel.
 */
package com.zo.szmudu.utils.photochoose;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zo.szmudu.application.Config;
import com.zo.szmudu.utils.MyUtils;

import java.io.File;

/**
 * 拍照/相册选图并裁剪: takePicture (request code 3) and selectPicture (4) hand the picture to the
 * system crop screen (2); the caller's onActivityResult passes those codes to onActivityResult
 * here, which reports a file:// Uri of the result (its getPath() is a real file). Where no crop
 * screen exists, the picture itself is reported.
 */
public class PhotoUtils {

    /** 裁剪 */
    public static final int INTENT_CROP = 2;
    /** 拍照 */
    public static final int INTENT_TAKE = 3;
    /** 相册 */
    public static final int INTENT_SELECT = 4;

    /**
     * These names are fixed, so each capture or crop overwrites the previous file; the reported
     * file is only good until the next request.
     */
    private static final String TAKE_FILE_NAME = "photo_take.jpg";
    private static final String CROP_FILE_NAME = "photo_crop.jpg";
    /**
     * This is the requested crop width and height in pixels; aspectX and aspectY of 1 keep the
     * crop square.
     */
    private static final int CROP_SIZE = 300;

    private final OnPhotoResultListener onPhotoResultListener;

    public PhotoUtils(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    /**
     * Makes the folder if it is absent so that the camera or crop app has somewhere to write. The
     * File is returned whether or not it exists yet.
     */
    private static File fileOf(String name) {
        File dir = new File(Config.ROOT_FILE_DIRECTORY);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Content Uri (FileProvider) from Android 7 on, file Uri before.
     */
    private static Uri shareUri(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, Config.FILE_PROVIDER, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 拍照
     */
    public void takePicture(Activity activity) {
        // Deleting the old file first lets onActivityResult take the file's existence as proof
        // that the camera saved a new picture.
        File file = fileOf(TAKE_FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(activity, file));
        // These flags let the camera app write to the content Uri passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, INTENT_TAKE);
    }

    /**
     * 从相册选择
     */
    public void selectPicture(Activity activity) {
        // The gallery answers with the picked image's Uri in data.getData(), which the
        // INTENT_SELECT branch reads.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, INTENT_SELECT);
    }

    /**
     * 裁剪; false when no app offers the crop screen.
     */
    private boolean crop(Activity activity, Uri uri) {
        File cropFile = fileOf(CROP_FILE_NAME);
        if (cropFile.exists()) {
            cropFile.delete();
        }
        // The crop action is not a public platform API, so resolveActivity below checks whether
        // any app handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        // With return-data false, the cropped picture is written to EXTRA_OUTPUT instead of coming
        // back inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        Uri outputUri = shareUri(activity, cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grant flags cover only the data Uri and ClipData Uris. Putting the output Uri into
            // ClipData lets the crop app write to it.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When no app can crop, the caller falls back to the uncropped picture.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, INTENT_CROP);
        return true;
    }

    /**
     * 处理 2/3/4 的返回结果
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Any result other than OK reports onPhotoCancel, whatever the request code. That includes
        // a crop the user backed out of.
        if (resultCode != Activity.RESULT_OK) {
            if (onPhotoResultListener != null) {
                onPhotoResultListener.onPhotoCancel();
            }
            return;
        }
        switch (requestCode) {
            case INTENT_TAKE: {
                File file = fileOf(TAKE_FILE_NAME);
                if (!file.exists()) {
                    cancel();
                } else if (!crop(activity, shareUri(activity, file))) {
                    result(Uri.fromFile(file));
                }
                break;
            }
            case INTENT_SELECT: {
                // data can be null or carry no Uri, and either case counts as a cancel.
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    cancel();
                    break;
                }
                if (!crop(activity, uri)) {
                    // With no crop screen, the gallery's content Uri is turned into a path. A null
                    // path is a cancel, so the listener only ever gets file Uris.
                    String path = MyUtils.getRealFilePath(activity, uri);
                    if (path == null) {
                        cancel();
                    } else {
                        result(Uri.fromFile(new File(path)));
                    }
                }
                break;
            }
            case INTENT_CROP: {
                // The crop result Intent is not read. The fixed output file, deleted before the
                // crop started, is the result.
                File file = fileOf(CROP_FILE_NAME);
                if (file.exists()) {
                    result(Uri.fromFile(file));
                } else {
                    cancel();
                }
                break;
            }
            // Any other request code that returns OK is ignored without a callback.
            default:
                break;
        }
    }

    private void result(Uri uri) {
        if (onPhotoResultListener != null) {
            onPhotoResultListener.onPhotoResult(uri);
        }
    }

    private void cancel() {
        if (onPhotoResultListener != null) {
            onPhotoResultListener.onPhotoCancel();
        }
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
