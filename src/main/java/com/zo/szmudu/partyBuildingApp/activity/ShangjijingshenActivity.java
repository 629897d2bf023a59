/*
 * Shows a paged, pull-to-refresh list from Config.urlApiStudySuperiorSpiritList for the first
 * topic in Xuexi.topicInfoForStudyIndexList, and opens ShangjijingshenDetailActivity with the
 * tapped row's SuperiorSpiritNetPath. The adapter renders the static
 * Shangjijingshen.shangjijingshenList. Load-more and retry append through loadData(2), while
 * pull-to-refresh and a RELOAD_LOCAL_BROADCAST local broadcast both reset paging and replace the
 * list through loadData(1). The paging state in pageCount, currentPage and resCode is read by
 * loadData and written from each reply in requestMoreData. On destroy the list is cleared, an
 * AUTOSCROLLVIEW_LOCAL_BROADCAST is sent and the receiver is removed.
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
import com.zo.szmudu.partyBuildingApp.adapter.ShangjijingshenAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Shangjijingshen;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 上级精神
 */
public class ShangjijingshenActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private ShangjijingshenActivity mContext;
    private ShangjijingshenAdapter mShangjijingshenAdapter;
    private int pageCount = 1;
    private int currentPage = 1;
    private int resCode = 1;
    private int pageSize = 10;
    /**
     * Kept so that onDestroy can send the closing broadcast and unregister the receiver with the
     * same manager.
     */
    private LocalBroadcastManager mLocalBroadcastManager;   //广播

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_shangjijingshen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        // Registered during initData, so reload broadcasts are heard for the whole life of the
        // screen until onDestroy.
        initBroadcast();
    }

    /***
     * 初始化广播
     */
    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        //设置接收广播的类型
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        // Only intents with action Config.RELOAD_LOCAL_BROADCAST pass the filter and reach
        // MyBroadcastReceiver.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);  //注册本地广播监听器
    }

    @Override
    public void initView() {
        tvTitle.setText("上级精神");
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // The static list outlives the activity, so it is emptied before the adapter is built on
        // it.
        Shangjijingshen.shangjijingshenList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mShangjijingshenAdapter =
                new ShangjijingshenAdapter(recyclerView, Shangjijingshen.shangjijingshenList,
                        R.layout.pb_item_adapter_shangjijingshen);
        // 设置加载更多
        mShangjijingshenAdapter.isLoadMore(true);
        mShangjijingshenAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mShangjijingshenAdapter);

        mShangjijingshenAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ShangjijingshenDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the same static list the adapter shows, so it picks the tapped
                // row's path.
                bundle.putString("SuperiorSpiritNetPath",
                        Shangjijingshen.shangjijingshenList.get(position).getSuperiorSpiritNetPath());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });
    }

    private void loadData(int isClear) {
        // Runs after Config.TIME_HANDLER_DELAY on the looper of the thread that called loadData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // resCode is reset by refresh and by the reload broadcast; otherwise once a request
                // fails every later load shows the error row until a reply carries 1.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // Sends the current page; the counter moves on only once the reply is back.
                        requestMoreData(currentPage, isClear);
                    } else {
                        mShangjijingshenAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mShangjijingshenAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int currentPage, final int isClear) {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", currentPage);
        params.put("PageSize", pageSize);
        // Precondition: Xuexi.topicInfoForStudyIndexList must hold at least one entry, or get(0)
        // throws before any request is sent; only its first topic is ever queried.
        params.put("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());

        XUtils.Post(mContext, Config.urlApiStudySuperiorSpiritList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Shangjijingshen shangjijingshen = gson.fromJson(result,
                        new TypeToken<Shangjijingshen>() {
                        }.getType());
                resCode = shangjijingshen.getResCode();
                // Advances the field, which the parameter hides here, to the page after the one
                // just received.
                ShangjijingshenActivity.this.currentPage = currentPage + 1;
                shangjijingshen.getResErrorMsg();
                int count = shangjijingshen.getNCount();
                List<Shangjijingshen.SuperiorSpiritInfoForStudySuperiorSpiritListBean> shangjijingshenList =
                        shangjijingshen.getSuperiorSpiritInfoForStudySuperiorSpiritList();

                // isClear 1 comes from refresh or the reload broadcast and replaces the list,
                // while 2 appends.
                if (isClear == 1) {
                    Shangjijingshen.shangjijingshenList.clear();
                }

                mShangjijingshenAdapter.addAll(shangjijingshenList);
                // 取余
                int y = count % pageSize;
                // 取商
                int s = count / pageSize;
                // Rounds NCount up to whole pages: NCount 15 with pageSize 10 gives y 5 and s 1,
                // so pageCount 2, while NCount 10 gives exactly 1.
                if (y > 0) {
                    pageCount = s + 1;
                } else {
                    pageCount = s;
                }
                // 刷新停止
                swipe.setRefreshing(false);
                // 设置更新
                mShangjijingshenAdapter.isLoadMore(true);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        Shangjijingshen.shangjijingshenList.clear();
        // Notifies receivers of Config.AUTOSCROLLVIEW_LOCAL_BROADCAST that this screen is being
        // destroyed.
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
        super.onDestroy();
        // Unregistering stops reload broadcasts from calling loadData on a destroyed screen.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);  //注销本地广播监听器
    }

    /***
     * 广播
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        //广播中接收到消息就会执行的方法
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断广播类型，做出相应的逻辑处理
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {//重新加载
                // Same reset as pull-to-refresh: paging restarts at page 1, a previous failure
                // code is cleared and the list is replaced.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        }
    }

    /**
     * Assigned in initBroadcast and used for both registration and removal, so the same instance
     * reaches unregisterReceiver.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
}
