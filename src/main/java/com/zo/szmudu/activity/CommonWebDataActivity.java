/*
 * onCreate reads every extra into protected fields, then initView sets up the web view and the
 * attachment list and starts the request that fills that list only when the item has attachments.
 * The views and extras are protected so a subclass can use them once super.onCreate returns, as
 * AppendixListOpenAcitvity does with infoId. Back first walks the web view's history, and
 * onDestroy tears the web view down.
 */
package com.zo.szmudu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.adapter.AppendixListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonDetailBean;
import com.zo.szmudu.utils.AppendixDownloadUtils;
import com.zo.szmudu.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 通用网页: shows a URL ("type"="loadUrl", extra "url") or an HTML string ("type"="loadHtml") with
 * the "title" extra in the bar (the page's own title when that is blank).
 * When it is handed an info item ("InfoId" with "AttachmentCount" > 0), the item's attachments are
 * read from the InfoCommonDetail endpoint of its category ("fromWhere") and listed under the page;
 * a tap downloads one into the download centre.
 */
public class CommonWebDataActivity extends BaseActivity {

    protected TextView txtBarTitle;
    protected WebView webView;
    private LinearLayout llAppendix;
    private RecyclerView recyclerView;

    /**
     * type decides how url is used: with "loadUrl" it is an address, with "loadHtml" it is the
     * HTML markup itself; fromWhere is the category name passed to detailUrlOf.
     */
    protected String type, title, url, fromWhere, infoId;
    /**
     * Defaults to 0 when the extra is absent, which skips the attachment request.
     */
    protected int attachmentCount;

    private AppendixListAdapter mAppendixAdapter;
    /**
     * The list handed to the adapter; the item click reads rows from it by position.
     */
    private final List<InfoCommonDetailBean.CommonInfoForApiDetailBean.AttachmentInfoForApiListBean> mAppendixList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_data);
        txtBarTitle = (TextView) findViewById(R.id.txt_bar_title);
        webView = (WebView) findViewById(R.id.webView);
        llAppendix = (LinearLayout) findViewById(R.id.ll_appendix);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // 没有参数时无内容可显示
        if (bundle == null) {
            // Returning before initView leaves every field null, so a subclass that runs code
            // after super.onCreate should check isFinishing() first, as AppendixListOpenAcitvity
            // does.
            finish();
            return;
        }
        type = bundle.getString("type");
        title = bundle.getString("title");
        url = bundle.getString("url");
        fromWhere = bundle.getString("fromWhere");
        infoId = bundle.getString("InfoId");
        attachmentCount = bundle.getInt("AttachmentCount", 0);
        initView();
    }

    private void initView() {
        LogUtil.i(url);
        MyUtils.initWebView(webView);
        // A non-blank passed title is set once here; onReceivedTitle below checks the title field,
        // not the bar text, so it never overwrites a passed title.
        if (!XEmptyUtils.isSpace(title)) {
            txtBarTitle.setText(title);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // 未传标题时显示网页标题
                if (XEmptyUtils.isSpace(title) && txtBarTitle != null && pageTitle != null) {
                    txtBarTitle.setText(pageTitle);
                }
            }
        });
        // Nothing is loaded when type is blank, url is null or type is neither value, and the web
        // view then stays empty.
        if (!XEmptyUtils.isSpace(type) && url != null) {
            if (type.equals("loadUrl")) {
                webView.loadUrl(url);
            } else if (type.equals("loadHtml")) {
                // Here url holds the markup itself rather than an address, and the null base URL
                // gives the page no origin for relative links.
                webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        }
        // 网页内的下载交给文件浏览
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.i(downloadUrl + "");
                FileDisplayActivity.openActivity(CommonWebDataActivity.this, downloadUrl, null);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAppendixAdapter = new AppendixListAdapter(recyclerView, mAppendixList, R.layout.adapter_appendix_list);
        recyclerView.setAdapter(mAppendixAdapter);
        mAppendixAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mAppendixList, the list the adapter was built on; the download
                // takes the attachment's name and network path.
                InfoCommonDetailBean.CommonInfoForApiDetailBean.AttachmentInfoForApiListBean appendix = mAppendixList.get(position);
                AppendixDownloadUtils.download(CommonWebDataActivity.this, appendix.getAttachmentName(), appendix.getAttachmentNetPath());
            }
        });

        // With a count of 0 or a blank infoId there is nothing to ask for, and the attachment
        // section keeps the visibility it has in the layout.
        if (attachmentCount > 0 && !XEmptyUtils.isSpace(infoId)) {
            requestAppendix();
        }
    }

    /**
     * 各栏目的详情接口(附件列表), 以 fromWhere 区分; null when the category has none.
     */
    public static String detailUrlOf(String fromWhere) {
        // A switch on a null String throws NullPointerException, so null is answered before it.
        // For example "法律常识" yields Config.urlApiInfoLegalKnowledgeInfoCommonDetail, while a
        // category not listed falls to default and yields null.
        if (fromWhere == null) {
            return null;
        }
        switch (fromWhere) {
            case "巾帼心向党":
                return Config.urlApiInfoFacePartyInfoCommonDetail;
            case "妇联头条":
                return Config.urlApiInfoWomenHeadlineInfoCommonDetail;
            case "基层风采":
                return Config.urlApiInfoBasicStyleInfoCommonDetail;
            case "最美家庭":
                return Config.urlApiInfoPerfectFamilyInfoCommonDetail;
            case "巾帼文明岗":
                return Config.urlApiInfoDoBestPositionInfoCommonDetail;
            case "巾帼志愿者":
                return Config.urlApiInfoVolunteerInfoCommonDetail;
            case "爱心妈妈":
                return Config.urlApiInfoCaringMamaInfoCommonDetail;
            case "法律常识":
                return Config.urlApiInfoLegalKnowledgeInfoCommonDetail;
            case "技能培训":
                return Config.urlApiInfoSkillTrainingInfoCommonDetail;
            case "小额贷款":
                return Config.urlApiInfoPettyLoanInfoCommonDetail;
            case "创新创业":
                return Config.urlApiInfoEntrepreneurshipInfoCommonDetail;
            case "家长学校":
                return Config.urlApiInfoParentSchoolInfoCommonDetail;
            case "妇女儿童活动中心":
                return Config.urlApiInfoActivityCenterInfoCommonDetail;
            case "妇女儿童活动之家":
                return Config.urlApiInfoActivityHomeInfoCommonDetail;
            case "儿童快乐家园":
                return Config.urlApiInfoChildrenHomeInfoCommonDetail;
            case "使用帮助":
                return Config.urlApiInfoFulianHelpInfoCommonDetail;
            default:
                return null;
        }
    }

    /**
     * 请求附件列表
     */
    private void requestAppendix() {
        // A category with no detail endpoint ends here without a request, so its attachment
        // section is never shown.
        String detailUrl = detailUrlOf(fromWhere);
        if (detailUrl == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("InfoId", infoId);
        XHttp.obtain().post(this, detailUrl, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                InfoCommonDetailBean bean = JSON.parseObject(json, InfoCommonDetailBean.class);
                // Only resCode 1 counts as success; any other code shows the server's resMsg as an
                // error toast.
                if (bean.getResCode() == 1) {
                    // The list is replaced and the section shown only when the detail and a
                    // non-empty attachment list are both present; otherwise the section's
                    // visibility is left unchanged.
                    if (bean.getCommonInfoForApiDetail() != null
                            && bean.getCommonInfoForApiDetail().getAttachmentInfoForApiList() != null
                            && bean.getCommonInfoForApiDetail().getAttachmentInfoForApiList().size() > 0) {
                        // Clearing before adding makes the rows exactly the server's attachments.
                        mAppendixAdapter.clear();
                        mAppendixAdapter.addAll(bean.getCommonInfoForApiDetail().getAttachmentInfoForApiList());
                        llAppendix.setVisibility(View.VISIBLE);
                    }
                } else {
                    XToast.error(bean.getResMsg());
                }
            }

            // A network failure is silent: no toast, and the section stays as it was.
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the web view; the screen closes only when
        // there is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading an empty page, clearing history and detaching from the parent before
            // destroy() releases the page; webView is then set to null so onBackPressed and later
            // calls skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
