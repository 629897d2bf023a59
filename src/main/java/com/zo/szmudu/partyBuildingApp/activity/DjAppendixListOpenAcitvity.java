package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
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
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.partyBuildingApp.adapter.DjAppendixListAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;
import com.zo.szmudu.utils.DownloadFile;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * 通知公告详情：网页（extra "Title"、"NetPath"）+ 附件列表（extra "NoticeAttachmentInfoForApiListBean"）。
 * 点击附件下载到 ROOT_FILE_DIRECTORY/appendix/，记录写入下载中心（com.zo.szmudu.activity.DownloadActivity）。
 */
public class DjAppendixListOpenAcitvity extends BaseActivity {

    private DjAppendixListOpenAcitvity mContext;
    private WebView webView;
    private LinearLayout llNetwork;
    private String mTitle;
    private String mNetPath;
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
     * 下载附件：已下载或正在下载的不重复下载
     */
    private void downloadAppendix(Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean appendix) {
        String name = appendix.getAttachmentName();
        String url = appendix.getAttachmentUrl();
        if (url == null || url.trim().length() == 0) {
            XToast.error("附件地址无效");
            return;
        }
        try {
            DowmloadAppendixDB old = MyApplication.db.selector(DowmloadAppendixDB.class)
                    .where("AttachmentUrl", "=", url).findFirst();
            if (old != null) {
                if (old.getIsFinish() == 3) {
                    XToast.info("该附件已下载，请前往下载中心查看");
                    return;
                }
                for (DowmloadAppendixDB running : MyApplication.dowmloadAppendixDBs) {
                    if (url.equals(running.getAttachmentUrl())) {
                        XToast.info("该附件正在下载，请前往下载中心查看");
                        return;
                    }
                }
                // 未完成的旧记录，重新下载
                MyApplication.db.delete(old);
            }
            String localPath = Config.ROOT_FILE_DIRECTORY + "/appendix/" + name;
            MyApplication.db.save(new DowmloadAppendixDB(name, url, 0, localPath, null, 0L, 0L));
        } catch (DbException e) {
            e.printStackTrace();
            XToast.error("下载失败");
            return;
        }
        Callback.Cancelable cancelable = new DownloadFile(mContext).downLoadFile(name, url);
        MyApplication.dowmloadAppendixDBs.add(new DowmloadAppendixDB(url, cancelable));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
