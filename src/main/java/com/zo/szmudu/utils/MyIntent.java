/*
 * Builds ACTION_VIEW intents that hand a local file to whichever app handles its MIME type. Every
 * public method calls getFileIntent with a fixed type, so they differ only in that string. The
 * image one uses a wildcard, so any image viewer matches.
 */
package com.zo.szmudu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zo.szmudu.application.Config;

import java.io.File;

/**
 * 打开本地文件的 Intent: one ACTION_VIEW intent a file type, handing the file to another app
 * (through the app's FileProvider from Android 7 on).
 */
public class MyIntent {

    private static Intent getFileIntent(Context context, String path, String mimeType) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, Config.FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    /**
     * Excel 文件
     */
    public static Intent getExcelFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/vnd.ms-excel");
    }

    /**
     * Word 文件
     */
    public static Intent getWordFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/msword");
    }

    /**
     * 图片文件
     */
    public static Intent getImageFileIntent(Context context, String path) {
        return getFileIntent(context, path, "image/*");
    }

    /**
     * 压缩文件
     */
    public static Intent getRarFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/x-rar-compressed");
    }

    /**
     * PPT 文件
     */
    public static Intent getPptFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/vnd.ms-powerpoint");
    }

    /**
     * HTML 文件
     */
    public static Intent getHtmlFileIntent(Context context, String path) {
        return getFileIntent(context, path, "text/html");
    }

    /**
     * PDF 文件
     */
    public static Intent getPdfFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/pdf");
    }
}
