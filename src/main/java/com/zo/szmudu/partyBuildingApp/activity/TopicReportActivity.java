/*
 * Shows a paged list of topic reports for the first study topic, with pull-to-refresh and
 * load-more, and opens a report's page when its row is tapped. The items live in the static
 * TopicReport.topicReportList, which the adapter displays and which the activity clears on start
 * and on destroy. Refresh and load-more both go through loadData, which waits
 * Config.TIME_HANDLER_DELAY and then checks the page counters. If the check passes,
 * requestMoreData posts one page to the server. Its success callback updates resCode, currentPage
 * and pageCount, and those values decide whether the next load-more may run.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.TopicReportAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.TopicReport;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class TopicReportActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Adapter built over the shared static list, so clearing or adding to that list changes what
     * is shown.
     */
    private TopicReportAdapter mTopicReportAdapter;
    private TopicReportActivity mContext;
    /**
     * 设置页码
     */
    private int pageCount = 1;
    /**
     * Next page to request; advanced after each request succeeds, and reset to 1 together with
     * pageCount on pull-to-refresh.
     */
    private int currentPage = 1;
    /**
     * Last ResCode from the server; starts at 1 so the first load is attempted, and any other
     * value makes later loads show the error state until a refresh.
     */
    private int resCode = 1;
    /**
     * Rows requested per page; also the divisor when pageCount is worked out from the server's
     * total.
     */
    private int pageSize = 10;
    /**
     * Obtained in initData and used in onDestroy to send the local broadcast.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first, because initView runs after this and uses the bound views.
        ButterKnife.bind(this);
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tvTitle.setText(getResources().getString(R.string.pb_xuexi_zhuantibaodao));
        // Clears the shared static list so items left from an earlier screen do not appear before
        // the first response.
        TopicReport.topicReportList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the static list itself, and the item click handler indexes into
        // that same list.
        mTopicReportAdapter = new TopicReportAdapter(recyclerView, TopicReport.topicReportList, R.layout.pb_item_adapter_shangjijingshen);
        // Turns on the load-more footer, whose listener below drives appending pages.
        mTopicReportAdapter.isLoadMore(true);
        mTopicReportAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry and load-more both append (flag 2) and request currentPage.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mTopicReportAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the counters so loadData's checks pass again after an earlier error or
                // after the last page, then requests page 1 in replace mode.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });
        mTopicReportAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's path goes to the detail screen under the key
                // "TopicReportNetPath", which TopicReportDetailActivity reads to load its web
                // view.
                Intent mIntent = new Intent(mContext, TopicReportDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("TopicReportNetPath", TopicReport.topicReportList.get(position).getTopicReportNetPath());
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

    }

    /**
     * flag 1 replaces the list, flag 2 appends. The check runs after Config.TIME_HANDLER_DELAY,
     * and currentPage is incremented when the request succeeds, not when it is issued.
     */
    private void loadData(final int flag) {
        // The Handler is created on the calling thread, here the UI thread, so the check and the
        // adapter calls inside the runnable run there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A ResCode other than 1 from the last response blocks every further load until a
                // refresh resets it.
                if (resCode == 1) {
                    // Example: with 23 items pageCount is 3, so pages 1 to 3 are requested; when
                    // currentPage reaches 4 the footer is switched off and the no-data state is
                    // shown.
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage, flag);
                    } else {
                        mTopicReportAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // Reached after the server has returned a non-1 ResCode.
                    mTopicReportAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * Posts CurrentPage, PageSize and TopicId. flag is passed through to the callback to decide
     * whether the list is replaced.
     */
    private void requestMoreData(int pageNum, final int flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", pageNum);
        params.put("PageSize", pageSize);
        // The topic id comes from the first entry of the shared Xuexi.topicInfoForStudyIndexList,
        // so that list must hold at least one entry before any page is requested.
        params.put("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());

        XUtils.Post(mContext, Config.urlApiTopicReportList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                // The whole response is parsed into one TopicReport, which carries the result
                // code, the total count and the page items.
                TopicReport mTopicReport = new Gson().fromJson(result,
                        new TypeToken<TopicReport>() {
                        }.getType());
                mTopicReport.getResErrorMsg();
                // Stored whatever its value, so a failed response makes the next loadData show the
                // error state.
                resCode = mTopicReport.getResCode();
                // Advanced from the page actually requested, and only here in the success
                // callback. A request that never succeeds leaves currentPage unchanged, so a retry
                // asks for the same page.
                currentPage = pageNum + 1;
                int nCount = mTopicReport.getNCount();
                List<TopicReport.TopicReportInfoForApiListBean> mTopicReportList = mTopicReport.getTopicReportInfoForApiList();
                //如果是刷新就清空，否则不清空
                if (flag == 1) {
                    // A refresh replaces the list instead of appending page 1 after older items.
                    TopicReport.topicReportList.clear();
                }
                // Adds the new page through the adapter, which holds the same static list.
                mTopicReportAdapter.addAll(mTopicReportList);

                // Ceiling division of the total count by pageSize. For example 23 gives 23 % 10 =
                // 3 and 23 / 10 = 2, so 3 pages; 20 gives 2 pages; 0 gives 0 pages, so the next
                // load-more shows no data.
                int modCount = nCount % pageSize;
                int divCount = nCount / pageSize;
                if (modCount > 0) {
                    pageCount = divCount + 1;
                } else {
                    pageCount = divCount;
                }
                // Stops the refresh spinner in both modes, and re-enables load-more so the next
                // page can be requested.
                swipe.setRefreshing(false);
                mTopicReportAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_topic_report;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Empties the shared static list so a later visit starts without these items.
        TopicReport.topicReportList.clear();
        // Notifies any receiver registered with the local broadcast manager for this action that
        // the screen is closing.
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
        super.onDestroy();
    }

}
