/*
 * Lists the download records stored in the app database, highest id first, and lets the user open
 * or delete them. The list is loaded in initView, reloaded after each delete, and reloaded when a
 * local broadcast reports a finished download. Each reload assigns a new list to mList and refills
 * the adapter, so adapter positions index straight into mList. The receiver is registered in
 * onCreate and unregistered in onDestroy. A tap on a record with status 3 opens its local file,
 * chosen by extension. A long press asks for confirmation, then deletes the file and every record
 * with the same attachment URL.
 */
package com.zo.szmudu.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.adapter.DownloadAppendixAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.utils.MyIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public class DownloadActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DownloadActivity mContext;
    private DownloadAppendixAdapter mDownloadAppendixAdapter;
    /**
     * Rows shown by the adapter. Reloads assign a new list to this field rather than filling the
     * old one, and the click listeners read the field when a click happens.
     */
    private List<DowmloadAppendixDB> mList = new ArrayList<>();

    private MyBroadcastReceiver mBroadcastReceiver;
    /**
     * A local broadcast manager delivers only intents sent inside this app's process. Here it
     * carries the download-finished signal.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        mContext = this;

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only the download-finished action is registered, and onReceive checks it again.
        intentFilter.addAction(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("下载中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDownloadAppendixAdapter = new DownloadAppendixAdapter(mContext, recyclerView, mList, R.layout.adapter_item_list_download);
        recyclerView.setAdapter(mDownloadAppendixAdapter);

        // Empties the initial list. The query below then replaces the field with a new list.
        mList.clear();
        try {
            // The true argument sorts by id in descending order, so the newest records come first.
            mList = MyApplication.db.selector(DowmloadAppendixDB.class).orderBy("id", true).findAll();
        } catch (DbException e) {
            // If the query fails, the error is only printed and mList stays the empty list cleared
            // above.
            e.printStackTrace();
        }
        mDownloadAppendixAdapter.addAll(mList);
        mDownloadAppendixAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status 3 marks a finished download, as the comment in the delete handler notes.
                // Only those rows open a file on tap.
                if (mList.get(position).getIsFinish() == 3) {
                    String localPath = mList.get(position).getLocalPath();
                    LogUtil.i(localPath);
                    setItemClickShow(localPath, position);
                } else if (mList.get(position).getIsFinish() == 2) {

                }
            }
        });

        mDownloadAppendixAdapter.setOnItemLongClickListener(new XRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                toLongClick(position);
                // Returning true reports the long press as handled.
                return true;
            }
        });
    }

    /**
     * Shows a centered confirmation dialog with no title for the row at position. Cancel only
     * dismisses it. OK deletes the row's file and database records, then reloads the list from the
     * database.
     */
    private void toLongClick(final int position) {
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_delete);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    LogUtil.i(mList.get(position).getIsFinish() + "####" + mList.get(position).getLocalPath() + ".tmp");
                    // 3是完成   2  是下载中或暂停
                    if (mList.get(position).getIsFinish() == 3) {
                        // A finished download is removed at localPath itself. For status 2
                        // (downloading or paused), the file deleted is localPath plus ".tmp".
                        new File(mList.get(position).getLocalPath()).delete();
                    } else if (mList.get(position).getIsFinish() == 2) {
                        new File(mList.get(position).getLocalPath() + ".tmp").delete();
                    }

                    // Deletes every record with the same AttachmentUrl, not only the tapped row,
                    // so repeated downloads of one URL are all removed.
                    MyApplication.db.delete(MyApplication.db.selector(DowmloadAppendixDB.class).where("AttachmentUrl", "=", mList.get(position).getAttachmentUrl()).findAll());
                    mList.clear();
                    mList = MyApplication.db.selector(DowmloadAppendixDB.class).orderBy("id", true).findAll();
                    LogUtil.i("删除成功");
                    XToast.success("删除成功");
                    // The adapter is cleared and refilled so its rows match the order of the
                    // reloaded mList.
                    mDownloadAppendixAdapter.clear();
                    mDownloadAppendixAdapter.addAll(mList);

                } catch (DbException e) {
                    e.printStackTrace();
                    // A database failure in the delete or the reload shows an error toast. A file
                    // already deleted stays deleted.
                    XToast.error("删除失败");
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centers the dialog window on screen before it is shown.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
    }

    // 直接判断打开
    private void setItemClickShow(String localPath, int position) {
        String s1 = mList.get(position).getAttachmentName();
        // The extension is the text after the last dot, lower-cased, so "Report.PDF" gives "pdf".
        // A name with no dot yields the whole name, which falls through to the final toast. The
        // type comes from the attachment name, but the file opened is localPath.
        String s = s1.substring(s1.lastIndexOf('.') + 1).toLowerCase();

        if (s.equals("xlsx") || s.equals("xls")) {
            startActivity(MyIntent.getExcelFileIntent(mContext, localPath));
        } else if (s.equals("txt")) {
            // Plain text uses the same intent builder as Word documents.
            startActivity(MyIntent.getWordFileIntent(mContext, localPath));
        } else if (s.equals("jpg") || s.equals("jpeg") || s.equals("png")) {
            startActivity(MyIntent.getImageFileIntent(mContext, localPath));
        } else if (s.equals("rar") || s.equals("zip")) {
            startActivity(MyIntent.getRarFileIntent(mContext, localPath));
        } else if (s.equals("docx") || s.equals("doc")) {
            startActivity(MyIntent.getWordFileIntent(mContext, localPath));
        } else if (s.equals("ppt") || s.equals("pptx")) {
            startActivity(MyIntent.getPptFileIntent(mContext, localPath));
        } else if (s.equals("html") || s.equals("htm") || s.equals("hts")) {
            startActivity(MyIntent.getHtmlFileIntent(mContext, localPath));
        } else if (s.equals("pdf")) {
            startActivity(MyIntent.getPdfFileIntent(mContext, localPath));
        } else {
            // Unknown types are not opened. A toast tells the user the stored path to look in.
            XToast.info("请前往" + mList.get(position).getLocalPath() + "查看");
        }
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration made in onCreate. Without it the manager would keep holding
        // this receiver, and through it the activity.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach mList and the adapter of the activity.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            CharSequence action = intent.getAction();
            if (action.toString().equals(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST)) {
                mList.clear();
                try {
                    // Same reload as in initView. On failure mList stays empty and the adapter is
                    // cleared.
                    mList = MyApplication.db.selector(DowmloadAppendixDB.class).orderBy("id", true).findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                mDownloadAppendixAdapter.clear();
                mDownloadAppendixAdapter.addAll(mList);
            }
        }
    }

}
