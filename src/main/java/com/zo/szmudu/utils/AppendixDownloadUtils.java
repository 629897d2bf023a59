/*
 * Decides whether an attachment needs downloading and, if so, starts it and records it in the
 * shared running list. The guards run in order. An empty URL is refused, and a URL already in
 * MyApplication.dowmloadAppendixDBs is reported as running. A stored row whose download is
 * finished and whose file is still present is reported as downloaded. Otherwise DownloadFile
 * starts the transfer.
 */
package com.zo.szmudu.utils;

import android.content.Context;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * 下载附件: starts the download of one attachment of a detail screen into the download centre
 * (DownloadActivity): a DowmloadAppendixDB row in SZWomen.db keyed by the attachment URL, the
 * transfer through DownloadFile, and the running handle in MyApplication.dowmloadAppendixDBs.
 */
public class AppendixDownloadUtils {

    public static void download(Context context, String attachmentName, String attachmentUrl) {
        if (XEmptyUtils.isSpace(attachmentUrl)) {
            XToast.error("附件地址为空");
            return;
        }
        if (XEmptyUtils.isSpace(attachmentName)) {
            attachmentName = attachmentUrl.substring(attachmentUrl.lastIndexOf('/') + 1);
        }
        // 正在下载中
        for (DowmloadAppendixDB running : MyApplication.dowmloadAppendixDBs) {
            if (attachmentUrl.equals(running.getAttachmentUrl())) {
                XToast.info("正在下载，请前往下载中心查看");
                return;
            }
        }
        try {
            List<DowmloadAppendixDB> rows = MyApplication.db.selector(DowmloadAppendixDB.class)
                    .where("AttachmentUrl", "=", attachmentUrl).findAll();
            if (rows == null || rows.isEmpty()) {
                // Only the first request for a URL inserts a row. getName() strips any directories
                // from the name, so the file lands directly in the appendix folder.
                String localPath = Config.ROOT_FILE_DIRECTORY + "/appendix/" + new File(attachmentName).getName();
                MyApplication.db.save(new DowmloadAppendixDB(attachmentName, attachmentUrl, 0, localPath, null, 0L, 0L));
            } else {
                DowmloadAppendixDB row = rows.get(0);
                // 已下载完成且文件仍在
                if (row.getIsFinish() == 3 && !XEmptyUtils.isSpace(row.getLocalPath())
                        && new File(row.getLocalPath()).exists()) {
                    XToast.info("已下载，请前往下载中心查看");
                    return;
                }
            }
        } catch (DbException e) {
            // A database error is only printed; the download still starts below.
            e.printStackTrace();
        }
        Callback.Cancelable cancelable = new DownloadFile(context).downLoadFile(attachmentName, attachmentUrl);
        // Adding the handle makes repeat calls for this URL stop at the running check above.
        MyApplication.dowmloadAppendixDBs.add(new DowmloadAppendixDB(attachmentUrl, cancelable));
    }
}
