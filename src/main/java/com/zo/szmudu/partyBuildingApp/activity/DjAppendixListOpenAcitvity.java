/*
 * A notice detail screen: a WebView shows the notice page, with a list below it of attachments
 * passed in the intent. Tapping an attachment saves a row for it in the party database with a
 * local path and starts a file download. Each state change is written back to that row and
 * announced through a local broadcast, so the download center can reload. A static set of
 * in-flight URLs shared by every instance in the process, together with the stored isFinish state,
 * stops the same attachment from being downloaded twice.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.partyBuildingApp.adapter.DjAppendixListAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.MD5;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 通知公告详情：网页（extra "Title"、"NetPath"）+ 附件列表（extra "NoticeAttachmentInfoForApiListBean"）。
 * 点击附件下载到 ROOT_FILE_DIRECTORY/appendix/，记录写入 party.db，在下载中心（pb DownloadActivity）查看。
 */
public class DjAppendixListOpenAcitvity extends BaseActivity {

    /**
     * 正在下载的附件地址
     */
    private static final Set<String> RUNNING = new HashSet<>();

    private DjAppendixListOpenAcitvity mContext;
    private WebView webView;
    private LinearLayout llNetwork;
    private String mTitle;
    private String mNetPath;
    /**
     * Holds a copy of the parcelled list. The positions reported by the adapter index straight
     * into it when an item is clicked.
     */
    private List<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> mAppendixList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_dj_appendix_list_open;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            mTitle = bundle.getString("Title");
            mNetPath = bundle.getString("NetPath");
            ArrayList<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> list =
                    bundle.getParcelableArrayList("NoticeAttachmentInfoForApiListBean");
            // A notice without attachments leaves this list empty, and initView then hides the
            // attachment section.
            if (list != null) {
                mAppendixList.addAll(list);
            }
        }
        webView = (WebView) findViewById(R.id.webView);
        llNetwork = (LinearLayout) findViewById(R.id.ll_network);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XNetworkUtils.openWirelessSettings();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle == null ? "通知详情" : mTitle);

        // Same connectivity rule as the generic web page: both checks must pass, otherwise the
        // network prompt replaces the WebView.
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            llNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
        new InitWebView(webView);
        if (mNetPath != null) {
            webView.loadUrl(mNetPath);
        }

        //附件
        if (mAppendixList.size() == 0) {
            // This only hides the section. The adapter below is still created, bound to the empty
            // list.
            findViewById(R.id.ll_appendix).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DjAppendixListAdapter adapter = new DjAppendixListAdapter(recyclerView, mAppendixList, R.layout.pb_item_adapter_appendix);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                downloadAppendix(mAppendixList.get(position));
            }
        });
    }

    /**
     * 下载附件到 ROOT_FILE_DIRECTORY/appendix/，记录写入 party.db（下载中心）：已下载或正在下载的不重复下载
     */
    private void downloadAppendix(Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean appendix) {
        String name = appendix.getAttachmentName();
        final String url = appendix.getAttachmentUrl();
        // Blank or missing URLs are refused before anything is written to the database.
        if (url == null || url.trim().length() == 0) {
            XToast.error("附件地址无效");
            return;
        }
        // The MD5 of the URL keeps same-named files from different URLs apart. File.getName drops
        // any directory part of the name, so "a/b/plan.doc" is stored as "plan.doc".
        String localPath = Config.ROOT_FILE_DIRECTORY + "/appendix/" + MD5.md5(url) + "_" + new File(name).getName();
        try {
            // The lookup by URL settles three cases. State 3 (finished) stops with a hint. A URL
            // still in the running set also stops. Any other existing row is stale and gets
            // replaced.
            DowmloadAppendixDBpb old = MyApplication.dbpb.selector(DowmloadAppendixDBpb.class)
                    .where("AttachmentUrl", "=", url).findFirst();
            if (old != null) {
                if (old.getIsFinish() == 3) {
                    XToast.info("该附件已下载，请前往下载中心查看");
                    return;
                }
                if (RUNNING.contains(url)) {
                    XToast.info("该附件正在下载，请前往下载中心查看");
                    return;
                }
                // 未完成的旧记录，重新下载
                MyApplication.dbpb.delete(old);
            }
            // The new row starts in state 0, and the callbacks move it to 1, 2 or 3.
            MyApplication.dbpb.save(new DowmloadAppendixDBpb(appendix.getNaId(), name, url, appendix.getAttachmentExt(), 0, localPath));
        } catch (DbException e) {
            // A database failure returns before the URL is added to the running set, so the set
            // gets no entry for a download that never started.
            e.printStackTrace();
            XToast.error("下载失败");
            return;
        }
        // RUNNING is static, so the entry survives this screen closing and reopening while the
        // download continues. It is added before the request starts, so a quick second tap already
        // sees it.
        RUNNING.add(url);
        XUtils.DownLoadFile(url, localPath, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                XToast.info("开始下载，请前往下载中心查看");
                // setState writes the state to every row with this URL and then broadcasts, which
                // makes the download center reload.
                setState(url, 1);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(File result) {
                XToast.success("下载完成，请前往下载中心查看");
                setState(url, 3);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                XToast.error("下载失败：" + ex.getMessage());
                // State 2 keeps the row. The next tap deletes it and downloads again, because by
                // then onFinished has removed the URL from the running set.
                setState(url, 2);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished clears the URL after success, error or cancel, so a later tap is no
                // longer blocked as in flight.
                RUNNING.remove(url);
            }
        });
    }

    /**
     * 更新下载状态（1 下载中，2 暂停/失败，3 完成）并通知下载中心刷新
     */
    private void setState(String url, int isFinish) {
        try {
            // The column is updated by URL rather than by row id, matching how downloadAppendix
            // looks records up.
            MyApplication.dbpb.update(DowmloadAppendixDBpb.class, WhereBuilder.b("AttachmentUrl", "=", url), new KeyValue("isFinish", isFinish));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The broadcast is sent even when the update fails, so listeners reload whatever the
        // database currently holds.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(Config.DOWNLOAD_FINISH_LOCAL_BROADCAST));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
