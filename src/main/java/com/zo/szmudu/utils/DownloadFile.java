/*
 * Downloads an attachment into the appendix folder under Config.ROOT_FILE_DIRECTORY and mirrors
 * its progress into the DowmloadAppendixDB rows whose AttachmentUrl matches. Each stage writes its
 * fields to those rows and then sends Config.DOWNLOAD_FINISH_LOCAL_BROADCAST within the app, so
 * listeners can reread the table; the broadcast is skipped if an update throws. When the transfer
 * ends, matching entries are dropped from the in-memory list MyApplication.dowmloadAppendixDBs.
 * The returned Cancelable lets a caller stop the transfer.
 */
package com.zo.szmudu.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.youth.xframe.widget.XToast;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.utils.http.XUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class DownloadFile {
    private final LocalBroadcastManager mLocalBroadcastManager;

    public DownloadFile(Context context) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Starts one transfer per call; the file name comes from fileNameOf, so only the last segment
     * of mAttachmentName is used, and the callbacks capture path to store it as localPath.
     */
    public Callback.Cancelable downLoadFile(final String mAttachmentName, final String mAttachmentUrl) {
        String path = Config.ROOT_FILE_DIRECTORY + "/appendix/" + fileNameOf(mAttachmentName);

        return XUtils.DownLoadFile(mAttachmentUrl, path, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                LogUtil.i("onSuccess下载完成：" + mAttachmentName);
                XToast.success("下载完成，请前往下载中心查看");
                try {
                    // Writes isFinish 3 here, against 1 in onStarted and 2 in onError; every row
                    // with this URL is updated, so duplicate rows share one state.
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("isFinish", 3));
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("localPath", path));
                    mLocalBroadcastManager.sendBroadcast(new Intent(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST));
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                XToast.error("下载失败：" + ex.getMessage());
                LogUtil.i("下载失败：" + mAttachmentName + "   ,message:" + ex.getMessage());
                try {
                    // Failure sets isFinish to 2 but leaves localPath as onStarted wrote it.
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("isFinish", 2));
                    mLocalBroadcastManager.sendBroadcast(new Intent(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST));
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                LogUtil.i("onFinished");
                // Removes the in-memory entries for this URL once the download ends, whatever its
                // outcome.
                // Backwards, so a removal doesn't skip the entry after it.
                for (int i = MyApplication.dowmloadAppendixDBs.size() - 1; i >= 0; i--) {
                    if (MyApplication.dowmloadAppendixDBs.get(i).getAttachmentUrl().equals(mAttachmentUrl)) {
                        MyApplication.dowmloadAppendixDBs.remove(i);
                    }
                }
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                XToast.info("开始下载，请前往下载中心查看");
                try {
                    // localPath is stored at start as well as on success, so a row points at the
                    // target file while it is still being written.
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("isFinish", 1));
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("localPath", path));
                    mLocalBroadcastManager.sendBroadcast(new Intent(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST));
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                LogUtil.i("下载进度----current:" + current + "，total：" + total + "，isDownloading：" + isDownloading);
                try {
                    // Runs repeatedly during the transfer; each call does two database writes and
                    // one broadcast, recording total and current exactly as xUtils reports them.
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("total", total));
                    MyApplication.db.update(DowmloadAppendixDB.class, WhereBuilder.b().and("AttachmentUrl", "=", mAttachmentUrl), new KeyValue("current", current));
                    mLocalBroadcastManager.sendBroadcast(new Intent(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST));
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps only the last path element via File.getName, e.g. "docs/a.pdf" becomes "a.pdf"; a bare
     * "." or ".." has its dots turned into underscores, giving "_" or "__", so the name never
     * refers to the directory itself or its parent.
     */
    private static String fileNameOf(String attachmentName) {
        String name = new File(attachmentName).getName();
        if (name.equals("..") || name.equals(".")) {
            name = name.replace('.', '_');
        }
        return name;
    }

}
