/*
 * Shows a document inside the app with a TBS reader view, or passes it to another app when the
 * reader can't take it. Started with a "path" extra, it downloads the file into
 * Config.ROOT_FILE_DIRECTORY and then opens the local copy. Started with a "filePath" extra, it
 * opens that local file directly. When both extras are set, path takes priority. openFile asks the
 * reader to pre-open the format, then either shows the file or finishes this activity and launches
 * an external viewer chosen by extension.
 */
package com.zo.szmudu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.utils.MyIntent;
import com.zo.szmudu.utils.http.XUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class FileDisplayActivity extends Activity implements TbsReaderView.ReaderCallback {

    private final String TAG = "FileDisplayActivity";

    private TbsReaderView mTbsReaderView;

    TextView tvInformation;

    LinearLayout tbsParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);

                //获取intent传过来的 文件地址 path
        String path=getIntent().getStringExtra("path")==null?"":getIntent().getStringExtra("path");
        // Missing extras become empty strings, so the isSpace checks below need no null test.
        String fileName=getIntent().getStringExtra("fileName")==null?"":getIntent().getStringExtra("fileName");
        String filePath=getIntent().getStringExtra("filePath")==null?"":getIntent().getStringExtra("filePath");

        tbsParent=((LinearLayout) findViewById(R.id.tbsParent));
        tvInformation=((TextView) findViewById(R.id.tv_information));
        tbsParent=((LinearLayout) findViewById(R.id.tbsParent));
        //TbsReaderView(this, this) 第一个参数句柄 ，第二个参数文件解析的回调

        try {
            mTbsReaderView =new TbsReaderView(this, this);
            tbsParent.addView(mTbsReaderView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IllegalAccessError e) {
            // tbssdk 44286 refuses to build its reader ("Current SDK not support TbsReaderView."):
            // files then go to another app, as for a format the reader can't open.
            mTbsReaderView = null;
        }
        // If both path and filePath are blank, nothing is loaded and the screen stays empty.
        if (!XEmptyUtils.isSpace(path)) {
            LogUtil.i("path != null");

            downloadFile(path,fileName);
        }else if (!XEmptyUtils.isSpace(filePath)) {
            LogUtil.i("filePath != null");
            openFile(filePath);
        }
    }

    /**
     * 下载文件
     * @param path 文件下载路劲
     * @param fileName 文件下载名称
     */
    private void downloadFile(String path, String fileName) {

        if(XEmptyUtils.isEmpty(fileName)){
            // Without a name, the last path segment is used: a path ending in "/docs/b.pdf" gives
            // "b.pdf".
            fileName = path.substring(path.lastIndexOf('/') + 1);
        }
        final String localPath = Config.ROOT_FILE_DIRECTORY+"/" + fileName;
        File file=new File(localPath);
        // An existing file with that name is deleted first, so the download writes a fresh copy.
        if (file.exists()) {
            file.delete();
        }
        // The loading dialog is closed in onFinished.
        XLoadingDialog.with(this).setMessage("请稍候").show();
        // 下载文件
        XUtils.DownLoadFile(path,localPath,new Callback.CommonCallback<File>() {

            @Override
            public void onSuccess(File file) {
                // Only a successful download opens the file; an error shows a message, and a cancel
                // just ends with the dialog dismissed.
                openFile(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(TAG, "download failed", ex);
                // The error text appears in the information line, and the activity stays open.
                tvInformation.setVisibility(View.VISIBLE);
                tvInformation.setText("文件下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                XLoadingDialog.with(FileDisplayActivity.this).dismiss();
            }
        });
    }

    private void openFile(String filePath) {
        LogUtil.i(filePath);
        File file = new File(filePath);
        if (file.exists()) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            // The reader gets the file path, plus the external storage root as its temp path.
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
            // The format keeps its case here, while toOpenOtherFile lower-cases the extension.
            String fileFormat = parseFormat(filePath);
            // If the reader view was never built, result is false without calling preOpen, and the
            // file goes to an external app.
            boolean result = mTbsReaderView != null && mTbsReaderView.preOpen(fileFormat, false);
            Log.e(TAG, file.getName() + "   文件格式:" + fileFormat + "   预加载结果" + result);
            if (result) {
                tvInformation.setVisibility(View.GONE);
                mTbsReaderView.openFile(bundle);
            } else {
                // finish only schedules this activity to close, so the external viewer is still
                // started on the next line.
                finish();
                toOpenOtherFile(filePath);
            }
        } else {
            tvInformation.setVisibility(View.VISIBLE);
            tvInformation.setText("文件不存在");
        }
    }

    private void toOpenOtherFile(String filePath) {

        File file = new File(filePath);
        String name=file.getName();

        // The extension is lower-cased, so "A.JPG" matches "jpg". This list also accepts "bmp" as
        // an image.
        String s = name.substring(name.lastIndexOf('.') + 1).toLowerCase();

        if (s.equals("xlsx") || s.equals("xls")) {
            startActivity(MyIntent.getExcelFileIntent(this, filePath));
        } else if (s.equals("txt")) {
            startActivity(MyIntent.getWordFileIntent(this, filePath));
        } else if (s.equals("jpg") || s.equals("jpeg") || s.equals("png") || s.equals("bmp")) {
            startActivity(MyIntent.getImageFileIntent(this, filePath));
        } else if (s.equals("rar") || s.equals("zip")) {
            startActivity(MyIntent.getRarFileIntent(this, filePath));
        } else if (s.equals("docx") || s.equals("doc")) {
            startActivity(MyIntent.getWordFileIntent(this, filePath));
        } else if (s.equals("ppt") || s.equals("pptx")) {
            startActivity(MyIntent.getPptFileIntent(this, filePath));
        } else if (s.equals("html") || s.equals("htm") || s.equals("hts")) {
            startActivity(MyIntent.getHtmlFileIntent(this, filePath));
        } else if (s.equals("pdf")) {
            startActivity(MyIntent.getPdfFileIntent(this, filePath));
        } else {
            // Unknown types are not opened. A toast shows the local path to look in.
            XToast.info("请前往" + filePath + "查看");
        }
    }

    private String parseFormat(String fileName) {
        // Returns the text after the last dot, with its case kept: "x.DOCX" gives "DOCX". A path
        // with no dot is returned whole.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Only a reader view that was actually built is stopped and removed.
            if (mTbsReaderView != null) {
                mTbsReaderView.onStop();
                tbsParent.removeView(mTbsReaderView);
            }
    }

      /**
       * Starts the download-then-show flow. fileName may be empty, and downloadFile then takes the
       * name from the URL.
       */
      public static void openActivity(Context context, String path,String fileName) {
        Intent intent=new Intent(context,FileDisplayActivity.class);
        intent.putExtra("path",path);
        intent.putExtra("fileName",fileName);
        context.startActivity(intent);
    }

    /**
     * Starts the flow that opens a local file directly, with no download.
     */
    public static void openActivityFile(Context context, String filePath) {
        Intent intent=new Intent(context,FileDisplayActivity.class);
        intent.putExtra("filePath",filePath);
        context.startActivity(intent);

    }
}
