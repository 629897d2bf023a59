/*
 * Shows a paged list of online tests for the first study topic, with pull-to-refresh, load-more
 * and a reload broadcast. Every trigger goes through loadData, which after a fixed delay checks
 * resCode and the page counters before requestMoreData posts a page request. Each response stores
 * resCode, recomputes pageCount from NCount, replaces or extends the static
 * OnlineTestXuexi.mOnlineTestXuexiList through the adapter, and turns load-more back on. Refresh
 * and the broadcast reset the counters before loading. Tapping a row's test button opens
 * OnlineTest2Activity with that test's id and counts.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zo.szmudu.partyBuildingApp.adapter.OnlineTestXuexiAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.OnlineTestXuexi;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 在线测试
 */
public class OnlineTestXuexiActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private OnlineTestXuexiAdapter mOnlineTestXuexiAdapter;
    /**
     * Page total, recomputed from NCount after each response; it starts at 1 so the first request
     * passes the currentPage <= pageCount check in loadData.
     */
    private int pageCount = 1; // 总页数
    /**
     * Next page to ask for; loadData increments it as soon as the request is posted, before any
     * response, so once page 1 has been requested it already reads 2.
     */
    private int currentPage = 1;
    /**
     * Mirrors the last server ResCode; any value other than 1 makes every later loadData call show
     * a load error until the next refresh resets it.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and used as the divisor when pageCount is worked out from NCount.
     */
    private int pageSize = 10;
    private OnlineTestXuexiActivity mContext;
    /**
     * Registered in initBroadcast and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager mLocalBroadcastManager;


    @Override
    public void initData(Bundle bundle) {
        // initView uses swipe, tvTitle and recyclerView, so the views must be bound here before it
        // runs.
        ButterKnife.bind(this);
        mContext = this;

        initBroadcast();
    }

    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mBroadcastReceiver = new MyBroadcastReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Config.MEIYUEYICE_RELOAD_LOCAL_BROADCAST);
        // Registered with LocalBroadcastManager, so it only hears the reload action sent the same
        // way inside this app process.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {
        //初始化刷新器
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));

        tvTitle.setText(getResources().getString(R.string.pb_xuexi_zaixianceshi));

        //清空数据
        OnlineTestXuexi.mOnlineTestXuexiList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the static list itself, and the click handler below reads rows
        // from that same list by position, so clearing or filling it changes what both see.
        mOnlineTestXuexiAdapter = new OnlineTestXuexiAdapter(recyclerView, OnlineTestXuexi.mOnlineTestXuexiList, R.layout.pb_item_adapter_online_text_xuexi);
        // initView sends no request, so the first page comes from the load-more callback, a swipe
        // refresh or the reload broadcast.
        mOnlineTestXuexiAdapter.isLoadMore(true);
        mOnlineTestXuexiAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry and load-more both ask for the next page with flag 2, which appends
                // instead of clearing.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mOnlineTestXuexiAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both counters and resCode go back to 1 so the next request is page one and the
                // gate in loadData lets it through.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });

        mOnlineTestXuexiAdapter.setOnRecyclerViewListener(new OnlineTestXuexiAdapter.OnRecyclerViewListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, int position) {
                // Only the row's test button opens a test; other clicks in the row do nothing.
                if (view.getId() == R.id.btn_test) {
                    Intent intent = new Intent(mContext, OnlineTest2Activity.class);
                    Bundle bundle = new Bundle();
                    // OtId, PassRightCount and ChoiceQuestionCount are the extra keys the next
                    // screen receives, taken from the row at this position.
                    bundle.putInt("OtId", OnlineTestXuexi.mOnlineTestXuexiList.get(position).getOtId());
                    bundle.putInt("PassRightCount", OnlineTestXuexi.mOnlineTestXuexiList.get(position).getPassRightCount());
                    bundle.putInt("ChoiceQuestionCount", OnlineTestXuexi.mOnlineTestXuexiList.get(position).getChoiceQuestionCount());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 上下滑动刷新
     *
     * @param flag 1：刷新 2：加载更多
     */
    private void loadData(final int flag) {
        // A new Handler posts to the calling thread's looper, and the check runs after
        // Config.TIME_HANDLER_DELAY, so it reads the counters as they are then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    // With NCount 23 the response sets pageCount to 3, so calls request pages 1, 2
                    // and 3; the fourth finds currentPage 4 > 3, turns load-more off and shows no
                    // data.
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++, flag);
                    } else { //最后页处理
                        mOnlineTestXuexiAdapter.isLoadMore(false);
                        LoadDataHandler loadDataHandler = new LoadDataHandler();
                        loadDataHandler.showNoData();
                    }
                } else {
                    mOnlineTestXuexiAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 刷新/加载数据
     *
     * @param CurrentPage
     * @param flag        1：刷新 2：加载更多
     */
    private void requestMoreData(int CurrentPage, final int flag) {
        Map<String, Object> map = new HashMap<>();
        // The topic id comes from the first entry of Xuexi.topicInfoForStudyIndexList, so that
        // list must hold at least one topic whenever a page is requested.
        map.put("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId()); //主题Id
        map.put("CurrentPage", CurrentPage);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiOnlineTestList, map, new MyCallBackWithContext<String>(mContext) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                OnlineTestXuexi bean = gson.fromJson(result, new TypeToken<OnlineTestXuexi>() {
                }.getType());
                String ResErrorMsg = bean.getResErrorMsg();
                // Stored in the field so that the gate in the next loadData call sees it.
                resCode = bean.getResCode();
                int nCount = bean.getNCount();
                List<OnlineTestXuexi.OnlineTestInfoForApiListBean> onlineTestInfoForApiList = bean.getOnlineTestInfoForApiList();
                // A refresh empties the static list only once the new page has arrived, so the old
                // rows stay shown during the request.
                if (flag == 1) {
                    OnlineTestXuexi.mOnlineTestXuexiList.clear();
                }
                mOnlineTestXuexiAdapter.addAll(onlineTestInfoForApiList); //添加
                // Rounds the page count up: NCount 23 gives a 3 and b 2, so pageCount 3; NCount 20
                // gives exactly 2; NCount 0 gives 0, so the next load-more reports no data.
                int a = nCount % pageSize;
                int b = nCount / pageSize;
                //判断是否可以整除
                if (a > 0) {
                    pageCount = b + 1;
                } else {
                    pageCount = b;
                }
                // Stops the refresh spinner and turns load-more back on, which the last-page
                // branch of loadData may have switched off.
                swipe.setRefreshing(false);
                mOnlineTestXuexiAdapter.isLoadMore(true);
            }
        });
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does the same reset as a swipe refresh when the reload action arrives, so page one is
     * fetched again and replaces the list.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().toString().equals(Config.MEIYUEYICE_RELOAD_LOCAL_BROADCAST)) {
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Sends AUTOSCROLLVIEW_LOCAL_BROADCAST to local listeners, drops the reload receiver, and
        // empties the static list so the next instance starts with no rows.
        super.onDestroy();
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        OnlineTestXuexi.mOnlineTestXuexiList.clear();
    }

    @Override
    public int getLayoutId() {
        // The layout must hold ll_back, tv_title, recyclerView and swipe, the ids bound above.
        return R.layout.pb_activity_online_test_xuexi;
    }
}
