/*
 * Lists study materials for the first topic in Xuexi.topicInfoForStudyIndexList, page by page,
 * with pull-to-refresh and load-more. Rows are kept in the static Xuexiziliao.xuexiziliaoList, and
 * click handlers read that list by position. loadData waits for a delay, then requests currentPage
 * and moves it forward; each response sets resCode, recomputes pageCount and adds the rows.
 * Pull-to-refresh and the XUEXIZILIAO reload local broadcast both reset the paging state and load
 * with flag 1, which replaces the rows, while load-more and retry use flag 2, which appends them.
 * Tapping a row opens StudyRecordActivity and its test button opens OnlineTestActivity.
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
import com.zo.szmudu.partyBuildingApp.adapter.XuexiziliaoAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.bean.Xuexiziliao;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 学习资料
 */
public class XuexiziliaoActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Holds the activity itself for use as a Context inside anonymous callbacks, where `this` is
     * the callback.
     */
    private XuexiziliaoActivity mContext;
    private XuexiziliaoAdapter mXuexiziliaoAdapter;


    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Registered in initBroadcast and unregistered in onDestroy through the same
     * LocalBroadcastManager.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
    private IntentFilter intentFilter;

    /**
     * Total pages reported by the last response; it starts at 1 so the first request passes the
     * page check in loadData.
     */
    private int pageCount = 1;
    /**
     * 1-based number of the next page to request; it advances when a request is sent, not when a
     * response arrives.
     */
    private int currentPage = 1;
    /**
     * Result code of the last response, where 1 means normal; it starts at 1 so the first load can
     * proceed.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to turn the server's total count into pageCount.
     */
    private int pageSize = 10;


    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_xuexiziliao;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;

        initBroadcast();
    }

    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mBroadcastReceiver = new MyBroadcastReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Config.XUEXIZILIAO_RELOAD_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tvTitle.setText("学习资料");
        // The list is static, so it is emptied before the adapter is built to keep rows from an
        // earlier visit off the screen.
        Xuexiziliao.xuexiziliaoList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Click handlers below look rows up in Xuexiziliao.xuexiziliaoList by adapter position, so
        // the list and the adapter's rows must stay in the same order.
        mXuexiziliaoAdapter = new XuexiziliaoAdapter(recyclerView, Xuexiziliao.xuexiziliaoList);
        mXuexiziliaoAdapter.isLoadMore(true);
        mXuexiziliaoAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry and load-more both append with flag 2; only a refresh or a reload
                // broadcast uses flag 1.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mXuexiziliaoAdapter);

        mXuexiziliaoAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A plain row tap and a tap on the image or title both open the study record for
                // that row.
                setStudyClick(view, position);
            }

        });

        mXuexiziliaoAdapter.setOnRecyclerViewListener(new XuexiziliaoAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                itemClick(view, position);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next request is page 1 and the resCode check passes; flag 1
                // makes the response replace the list instead of extending it.
                resCode = 1;
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        });


    }

    private void itemClick(View view, int position) {
        switch (view.getId()) {
            // The test button opens the online test, the image and title open the study record,
            // and any other id is ignored.
            case R.id.btn_test:// 在线考试
                setTestClick(view, position);
                break;
            case R.id.iv_xxzl:
            case R.id.tv_title:
                setStudyClick(view, position);
                break;
        }

    }

    private void setStudyClick(View view, int position) {
        LogUtil.e("position:" + position);
        Intent intentStudy = new Intent(mContext, StudyRecordActivity.class);
        Bundle bundle = new Bundle();
        // position indexes the static list, so a position beyond its size throws
        // IndexOutOfBoundsException.
        bundle.putInt("MaterialId", Xuexiziliao.xuexiziliaoList.get(position).getMaterialId());
        bundle.putInt("SecondStudyDuration", Xuexiziliao.xuexiziliaoList.get(position).getSecondStudyDuration());
        bundle.putString("MaterialNetPath", Xuexiziliao.xuexiziliaoList.get(position).getMaterialNetPath());
        bundle.putString("Title", Xuexiziliao.xuexiziliaoList.get(position).getTitle());
        intentStudy.putExtras(bundle);
        startActivity(intentStudy);
    }

    private void setTestClick(View view, int position) {
        LogUtil.e("id:" + Xuexiziliao.xuexiziliaoList.get(position).getMaterialId());
        Intent intentTest = new Intent(mContext, OnlineTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("MaterialId", Xuexiziliao.xuexiziliaoList.get(position).getMaterialId());
        bundle.putInt("ChoiceQuestionCount", Xuexiziliao.xuexiziliaoList.get(position).getChoiceQuestionCount());
        bundle.putInt("PassRightCount", Xuexiziliao.xuexiziliaoList.get(position).getPassRightCount());
        intentTest.putExtras(bundle);
        startActivity(intentTest);
    }


    /**
     * 加载更多
     */
    private void loadData(final int flag) {
        // The Handler posts to the looper of the calling thread, and the request starts only after
        // Config.TIME_HANDLER_DELAY milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a failed response, resCode stays non-1, so later calls only show the
                // error until a refresh or reload resets resCode.
                if (resCode == 1) {// 正常返回值
                    // Pages go out in order 1, 2, 3 and so on; with pageCount 3, after page 3 is
                    // sent currentPage is 4, so the next call turns load-more off and shows no
                    // data.
                    if (currentPage <= pageCount) {// 防止加载的数据不正确
                        requestMoreData(currentPage++, flag);
                    } else {
                        mXuexiziliaoAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mXuexiziliaoAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 设置更多数据
     *
     * @param page
     * @param flag
     */
    private void requestMoreData(int page, final int flag) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("CurrentPage", page);
        maps.put("PageSize", pageSize);
        // Only the first topic's id is sent, so Xuexi.topicInfoForStudyIndexList must hold at
        // least one entry or get(0) throws.
        maps.put("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());

        XUtils.Post(mContext, Config.urlApiStudyMaterialList, maps, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                final Xuexiziliao xuexiziliao = new Gson().fromJson(result, new TypeToken<Xuexiziliao>() {
                }.getType());
                // Each response's code decides whether later loadData calls send requests or only
                // show the load error.
                resCode = xuexiziliao.getResCode();
                int nCount = xuexiziliao.getNCount();
                List<Xuexiziliao.MaterialInfoForStudyMaterialListBean> list = xuexiziliao.getMaterialInfoForStudyMaterialList();

                // With flag 1 the old rows are removed before the new ones are added, so a refresh
                // shows only the fresh first page.
                if (flag == 1) {
                    Xuexiziliao.xuexiziliaoList.clear();
                }
                mXuexiziliaoAdapter.addAll(list);

                // Rounds up: nCount 25 with pageSize 10 gives 2 full pages plus a remainder of 5,
                // so 3 pages; nCount 20 gives 2; nCount 0 gives 0, so the next loadData reports no
                // data.
                int temp = nCount % pageSize;// 防止总页数少1
                int pageCountTemp = nCount / pageSize;
                if (temp > 0) {
                    pageCount = pageCountTemp + 1;
                } else {
                    pageCount = pageCountTemp;
                }

                // Stops the refresh spinner and turns load-more back on, even if it was switched
                // off after the last page.
                swipe.setRefreshing(false);
                mXuexiziliaoAdapter.isLoadMore(true);

            }
        });
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        Xuexiziliao.xuexiziliaoList.clear();
        // Receivers for AUTOSCROLLVIEW_LOCAL_BROADCAST are notified when this screen closes, as
        // with the study notes screen.
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
        super.onDestroy();
        // The receiver is removed only here, so reload broadcasts are handled for as long as this
        // activity exists.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * 广播
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reload request resets the paging state and loads with flag 1, just like
            // pull-to-refresh.
            if (intent.getAction().toString().equals(Config.XUEXIZILIAO_RELOAD_LOCAL_BROADCAST)) {
                resCode = 1;
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        }
    }

}
