/*
 * A download center that lists the attachment records in the party database, newest first. A local
 * broadcast receiver registered in initData and removed in onDestroy reloads the list whenever the
 * notice screen changes a download state. Tapping a finished row opens the file with an intent
 * chosen by its extension. A long press asks for confirmation, then deletes the local file, its
 * .tmp path and every row for that URL.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.partyBuildingApp.adapter.DownloadAppendixAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;
import com.zo.szmudu.utils.MyIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * 下载中心：party.db 中的附件下载记录（新的在前）。点击已完成的按类型打开，长按删除文件和记录；
 * 收到 DOWNLOAD_FINISH_LOCAL_BROADCAST 时刷新。
 */
public class DownloadActivity extends BaseActivity {

    private DownloadActivity mContext;
    private DownloadAppendixAdapter mAdapter;
    /**
     * This list is handed to the adapter when it is created. Later loads pass new rows through
     * setDataLists.
     */
    private final List<DowmloadAppendixDBpb> mList = new ArrayList<>();
    /**
     * Any broadcast for the download action triggers a full reload; the intent's contents are
     * ignored.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_download;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy, so state changes still arrive while
        // another screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST));
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("下载中心");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DownloadAppendixAdapter(recyclerView, mList, R.layout.pb_item_adapter_download);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only state 3 counts as openable. States 0, 1 and 2 just show a hint.
                if (mList.get(position).getIsFinish() == 3) {
                    open(mList.get(position));
                } else {
                    XToast.info("文件尚未下载完成");
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new XRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                showDeleteDialog(mList.get(position));
                // Returning true consumes the long press so that it is not also handled as a
                // click.
                return true;
            }
        });
        reload();
    }

    private void reload() {
        List<DowmloadAppendixDBpb> rows = null;
        try {
            // Passing true to orderBy sorts by id descending, so the most recently saved record
            // comes first.
            rows = MyApplication.dbpb.selector(DowmloadAppendixDBpb.class).orderBy("id", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A query failure or a null result gives an empty list instead of passing null to the
        // adapter.
        mAdapter.setDataLists(rows == null ? new ArrayList<DowmloadAppendixDBpb>() : rows);
    }

    private void showDeleteDialog(final DowmloadAppendixDBpb item) {
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_download_delate);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // File.delete returns false instead of throwing when the file is missing, so an
                // absent file does not prevent the record from being removed.
                new File(item.getLocalPath()).delete();
                // The same path with .tmp appended is deleted as well, so no partial file is left
                // behind.
                new File(item.getLocalPath() + ".tmp").delete();
                try {
                    // Every row with the URL is removed, not only the tapped one, because records
                    // are keyed by URL on the download side.
                    MyApplication.dbpb.delete(MyApplication.dbpb.selector(DowmloadAppendixDBpb.class)
                            .where("AttachmentUrl", "=", item.getAttachmentUrl()).findAll());
                    XToast.success("删除成功");
                } catch (DbException e) {
                    e.printStackTrace();
                    XToast.error("删除失败");
                }
                // Reloads even after a failed delete, so the list always reflects what the
                // database holds.
                reload();
            }
        });
        dialog.show();
    }

    /**
     * 按附件扩展名打开
     */
    private void open(DowmloadAppendixDBpb item) {
        String name = item.getAttachmentName();
        String path = item.getLocalPath();
        // The extension is the text after the last dot, lowercased: "Plan.PDF" gives "pdf". With
        // no dot, lastIndexOf returns -1, so the whole name is used and usually reaches the final
        // branch.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (ext.equals("xlsx") || ext.equals("xls")) {
            startActivity(MyIntent.getExcelFileIntent(mContext, path));
        } else if (ext.equals("docx") || ext.equals("doc") || ext.equals("txt")) {
            startActivity(MyIntent.getWordFileIntent(mContext, path));
        } else if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png")) {
            startActivity(MyIntent.getImageFileIntent(mContext, path));
        } else if (ext.equals("rar") || ext.equals("zip")) {
            startActivity(MyIntent.getRarFileIntent(mContext, path));
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            startActivity(MyIntent.getPptFileIntent(mContext, path));
        } else if (ext.equals("html") || ext.equals("htm")) {
            startActivity(MyIntent.getHtmlFileIntent(mContext, path));
        } else if (ext.equals("pdf")) {
            startActivity(MyIntent.getPdfFileIntent(mContext, path));
        } else {
            // Types not matched above are not opened. The toast shows where the file is stored
            // instead.
            XToast.info("请前往" + path + "查看");
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
