/*
 * Gathers standalone helpers that share no state: input and WebView setup, file paths and sizes,
 * sampled bitmap decoding, recursive deletion, HTML and time-text parsing, and a device id.
 * showOrHidePassword and getFileSize are instance methods; the rest are static. getIMEI reaches
 * its Context through xUtils, so xUtils must be initialised first.
 */
package com.zo.szmudu.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;

import org.xutils.x;

/**
 * 工具类: the helpers shared by the three sub-apps (web view set-up, file paths and sizes,
 * password field toggling, chronometer text, device id).
 */
public class MyUtils {

    /**
     * 显示/隐藏密码: toggles the field between plain and hidden text and keeps the cursor at the end.
     */
    public void showOrHidePassword(EditText editText) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is put back after the last character once the text has been re-transformed.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 获取文件大小 (bytes).
     */
    public long getFileSize(File file) throws Exception {
        long size = 0;
        // A missing file returns 0 instead of throwing, and the stream is closed in finally even
        // if available() fails.
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * WebView 基本设置: JavaScript and DOM storage on, pages fit the screen, and links open inside
     * the view instead of a browser.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A wide viewport together with overview mode scales pages to the screen width. Zoom
        // gestures stay on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21; allowing mixed content lets http resources
        // load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView the URL has been handled, after it was loaded again
                // in this same view.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Uri 转文件路径: file:// and plain paths as they are, content:// through MediaStore's DATA
     * column; null when it cannot be resolved.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        // A URI with no scheme is taken as a plain path. Schemes other than file and content, such
        // as http, return null.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // Only the DATA column is requested. The cursor is closed in finally, and any
                // query failure leaves the result null.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Decodes a picture halved as often as it still covers the view, instead of at full size.
     */
    public static Bitmap decodeFileFor(View view, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the picture's size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A view not yet laid out has width 0, which is clamped to 1. The picture is then halved
        // until it is about a single pixel.
        int reqWidth = Math.max(view.getWidth(), 1);
        int reqHeight = Math.max(view.getHeight(), 1);
        options.inSampleSize = 1;
        // Example: a 4000x3000 picture in a 1000x750 view passes at 2 (2000x1500) and at 4
        // (1000x750) but not at 8 (500x375), so it decodes at 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 递归删除文件或目录.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete fails on a non-empty directory; listFiles
        // returns null when the directory cannot be read.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 格式化文件大小: B, KB, MB, GB or TB with two decimals.
     */
    public static String formatSize(long size) {
        // Each unit is tried in turn until the value drops below 1024 of it; e.g. 500 gives
        // "500B", and 1536 gives 1.5 KB, printed "1.50KB". Negative sizes print as bytes.
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1) {
            // Going through Double.toString means the printed decimal text is what gets rounded
            // half up to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024d;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * HTML 字符串转富文本.
     */
    @SuppressWarnings("deprecation")
    public static Spanned strToHtml(String str) {
        // Null input is read as empty text. From Android 7 the overload with a mode flag is used;
        // earlier releases only have the one-argument form.
        if (str == null) {
            str = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(str);
    }

    /**
     * 计时器文字转秒数: "MM:SS" or "H:MM:SS" (Chronometer's format) to seconds; 0 when unreadable.
     */
    public static int getSecondStudyDuration(String time) {
        if (time == null) {
            return 0;
        }
        // Each part multiplies the running total by 60 before being added; e.g. "05:30" gives 330,
        // and "1:02:03" gives ((1*60)+2)*60+3 = 3723. An empty string or any non-numeric part
        // gives 0.
        String[] parts = time.trim().split(":");
        int seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /**
     * 是否奇数.
     */
    public static boolean isOdd(int i) {
        // Testing the low bit also works for negative numbers; e.g. -3 counts as odd, where i % 2
        // would give -1.
        return (i & 1) != 0;
    }

    /**
     * 设备标识: the IMEI where the system gives it (READ_PHONE_STATE, before Android 10), else
     * the ANDROID_ID; "" when neither can be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context;
        try {
            // x.app() throws when xUtils has not been initialised, and that case returns an empty
            // id.
            context = x.app();
        } catch (RuntimeException e) {
            // xUtils 未初始化
            return "";
        }
        String id = null;
        try {
            // getDeviceId can throw without READ_PHONE_STATE or on newer releases; any failure
            // falls through to ANDROID_ID.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 无权限或系统不再提供 IMEI
            id = null;
        }
        if (id == null || id.length() == 0) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                id = null;
            }
        }
        return id == null ? "" : id;
    }
}
