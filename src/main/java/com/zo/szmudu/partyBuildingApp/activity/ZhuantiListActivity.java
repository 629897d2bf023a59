/*
 * Shows a paged list of study topics fetched by POST. Pull-to-refresh, the adapter's load-more
 * footer and a local reload broadcast all end up in load(). After Config.TIME_HANDLER_DELAY,
 * load() either requests the page at currentPage or stops paging once currentPage passes
 * pageCount, which each response recomputes from the total count. Rows live in the static
 * ZhuantiList.zhuantiListList, which is cleared on start, refresh, reload and destroy. Tapping a
 * row broadcasts its TopicId locally and closes the screen.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import com.zo.szmudu.partyBuildingApp.adapter.ZhuantiListAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.ZhuantiList;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class ZhuantiListActivity extends BaseActivity {


    /**
     * 广播更新
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private ZhuantiListAdapter mZhuantiListAdapter;
    private SharedPreferences pref;
    private MyBroadcastReceiver mBroadcastReceiver;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private Handler mHandler = new Handler();
    /**
     * Number of pages the server reports. It starts at 1 so the first load() may request page 1
     * before any total is known.
     */
    private int pageCount = 1;
    /**
     * Next page to request. load() passes this value and then increments it, so it stays one ahead
     * of the last page asked for.
     */
    private int currentPage = 1;
    /**
     * Result code of the last response. Anything but 1 makes the next load show the adapter's
     * error footer instead of requesting, until a refresh resets it.
     */
    private int resCode = 1;
    /**
     * Rows asked for per request, and also the divisor that turns the total count into pageCount.
     */
    private int pageSize = 10;
    private ZhuantiListActivity mContext;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before initView touches tvTitle, swipe or recyclerView.
        ButterKnife.bind(this);
        mContext=this;
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Listens for Config.RELOAD_LOCAL_BROADCAST. The matching unregister happens in onDestroy.
        initBroadcast();
    }
    /**
     * 初始化广播
     */
    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mIntentFilter);
    }
    @Override
    public void initView() {
        tvTitle.setText("学习专题");
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // Empties the static list shared through ZhuantiList before the adapter is built over it.
        ZhuantiList.zhuantiListList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mZhuantiListAdapter = new ZhuantiListAdapter(recyclerView, ZhuantiList.zhuantiListList);
        // No request is made directly here. Every page, the first included, is fetched through the
        // listeners that loadMore() attaches.
        loadMore();
        recyclerView.setAdapter(mZhuantiListAdapter);
        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets all paging state, resCode included, so a refresh also leaves an earlier
                // error state before page 1 is requested again.
                ZhuantiList.zhuantiListList.clear();
                mZhuantiListAdapter.notifyDataSetChanged();
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                load();
            }
        });
        //Item点击事件
        mZhuantiListAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {//设置Item的点击事件
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped topic's id to receivers of CHANGE_ZHUANTI_LOCAL_BROADCAST and
                // then finishes. The position indexes the same static list the adapter was given.
                Intent intent = new Intent(Config.CHANGE_ZHUANTI_LOCAL_BROADCAST);
                Bundle bundle = new Bundle();
                bundle.putInt("TopicId", ZhuantiList.zhuantiListList.get(position).getTopicId());
                intent.putExtras(bundle);
                mLocalBroadcastManager.sendBroadcast(intent);
                finish();
            }
        });
    }

    /**
     * 加载更新
     */
    private void loadMore() {
        //设置该方法,会多出一个foot的Item显示加载更多
        mZhuantiListAdapter.isLoadMore(true);
        // Retry and load-more both call load(), which decides from resCode and the page counters
        // what to do.
        mZhuantiListAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {//重新拉取
                load();
            }

            @Override
            public void onLoadMore() {//真正加载更多
                load();
            }
        });
    }

    /**
     * 延时后请求下一页, 没有更多页时停止加载更多
     */
    private void load() {
        // The checks run inside the delayed Runnable, so they read the counters as they are when
        // the delay ends, not when load() was called.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with resCode 1, currentPage 3 and pageCount 3, page 3 is requested and
                // currentPage becomes 4. The next call sees 4 > 3, hides the footer and shows the
                // no-data notice.
                if (resCode == 1) {
                    if (currentPage<=pageCount) {
                        requestMoreData(currentPage++);
                    } else {
                        mZhuantiListAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // Any result code other than 1 shows the footer's error state. Retrying keeps
                    // landing here until a pull-to-refresh resets resCode.
                    mZhuantiListAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY); // TIME_HANDLER_DELAY  是控制时间的长短
    }


    /**
     * 请求数据更新
     */
    private void requestMoreData(int currentPage) {
        // This parameter shadows the field, which load() has already advanced past this page.
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", currentPage);
        params.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiStudyTopic,params, new MyCallBackWithContext<String>(mContext){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                ZhuantiList mZhuantiList = new Gson().fromJson(result, new TypeToken<ZhuantiList>() {
                }.getType());
                // Stored before paging is recomputed, so the next load() stops requesting after a
                // response that did not report 1.
                resCode = mZhuantiList.getResCode();
                List<ZhuantiList.TopicInfoForStudyTopicListBean> mTopicInfoForStudyTopicList = mZhuantiList.getTopicInfoForStudyTopicList();
                mZhuantiListAdapter.addAll(mTopicInfoForStudyTopicList);
                int allCount = mZhuantiList.getNCount();
                // Ceiling of total over pageSize. A total of 23 gives quotient 2 and remainder 3,
                // so 3 pages. A total of 20 gives exactly 2. A total of 0 gives 0, so the next
                // load() goes straight to the no-data branch.
                int remainder = allCount % pageSize;
                int quotient = allCount / pageSize;
                if (remainder > 0) {
                    pageCount = quotient + 1;
                } else {
                    pageCount = quotient;
                }
                // Stops the refresh spinner and turns the footer back on, which the reload
                // broadcast had switched off.
                swipe.setRefreshing(false);
                mZhuantiListAdapter.isLoadMore(true);
            }
        });

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                // Clears the rows, hides the footer and restarts paging at page 1. resCode keeps
                // its last value here.
                ZhuantiList.zhuantiListList.clear();
                mZhuantiListAdapter.isLoadMore(false);
                pageCount = 1;
                currentPage = 1;
                load();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Empties the shared static list and notifies AUTOSCROLLVIEW_LOCAL_BROADCAST listeners
        // before the reload receiver is removed.
        ZhuantiList.zhuantiListList.clear();
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_zhuanti_list;
    }
}
