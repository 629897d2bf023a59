/*
 * Shows meetings as a paged list with pull-to-refresh and load-more, fetching each page by POST to
 * Config.urlApiUnAttendedConventionList and opening a detail screen when an item is tapped. The
 * adapter is built on the static EzhibuMeeting.ezhibuMeetingList1, which onItemClick also reads by
 * position. loadData decides after a delay whether to request a page, while requestMoreData's
 * success callback updates the resCode, currentPage and pageCount that later calls read. Either of
 * two local broadcasts resets paging and reloads from page 1. The receiver is registered in
 * initData and unregistered in onDestroyView.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.EzhibuMeetingDetailActivity;
import com.zo.szmudu.partyBuildingApp.adapter.EzhibuMeetingAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.EzhibuMeeting;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class EzhibuMetting1Fragment extends BaseFragment
        implements XRecyclerViewAdapter.OnItemClickListener {


    @Override
    public int getLayoutId() {
        return 0;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private EzhibuMeetingAdapter mEzhibuMeetingAdapter;
    private FragmentActivity mContext;
    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Total pages worked out from the last response's record count. Starting at 1 allows the first
     * request.
     */
    private int pageCount = 1;
    /**
     * 1-based number of the next page to request.
     */
    private int currentPage = 1;
    /**
     * The resCode of the last response; any value other than 1 makes the next load more show an
     * error instead of requesting more, until a refresh starts again from page 1.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to compute pageCount, so both must stay in step.
     */
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_ezhibu_metting1, container,false);
        // recyclerView and swipe are null until this bind runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        initBroadcast();
    }

    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.ADD_HUIYI_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    public void initView() {

        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // Cleared because the list is static and would otherwise still hold rows from an earlier
        // instance.
        EzhibuMeeting.ezhibuMeetingList1.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEzhibuMeetingAdapter = new EzhibuMeetingAdapter(recyclerView, EzhibuMeeting.ezhibuMeetingList1, R.layout.pb_item_adapter_ezhibu_meeting);
        mEzhibuMeetingAdapter.isLoadMore(true);
        mEzhibuMeetingAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            // Retry and load-more both call loadData(2), which appends the next page rather than
            // replacing the list.
            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mEzhibuMeetingAdapter);

        mEzhibuMeetingAdapter.setOnItemClickListener(this);

        // A refresh resets both counters, and loadData(1) also resets resCode, so a refresh
        // recovers after an error response.
        swipe.setOnRefreshListener(() -> {
            pageCount = 1;
            currentPage = 1;
            loadData(1);
        });

    }

    /**
     * type 1 means refresh (replace the list) and type 2 means append. The decision is made inside
     * the delayed task, so it uses counter values from when the task runs, not from when loadData
     * was called.
     */
    private void loadData(int type){
        if (type == 1) {
            resCode = 1;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // currentPage is advanced when the request succeeds, not when it is sent,
                        // so a failed request retries the same page on the next call.
                        requestMoreData(currentPage,type);
                    } else {
                        // Past the last page, load-more is switched off. For example, an NCount of
                        // 25 gives pageCount 3, so after page 3 succeeds currentPage becomes 4,
                        // which is greater than 3.
                        mEzhibuMeetingAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // A resCode other than 1 from an earlier response shows the adapter's error
                    // state instead of sending a request.
                    mEzhibuMeetingAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }
    /**
     * Only onSuccess is overridden here. On success it records resCode, advances currentPage from
     * the page that was requested, and recomputes pageCount.
     */
    private void requestMoreData(int page, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", page);
        params.put("PageSize", pageSize);

        XUtils.Post(mContext, Config.urlApiUnAttendedConventionList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                EzhibuMeeting ezhibuMeeting = new Gson().fromJson(result, new TypeToken<EzhibuMeeting>() {
                }.getType());
                resCode = ezhibuMeeting.getResCode();
                currentPage = page + 1;
                List<EzhibuMeeting.ConventionInfoForApiBean> ezhibuMeetingList = ezhibuMeeting.getConventionInfoForApi();
                // On a refresh the old rows are cleared only once the response arrives, so they
                // stay visible while loading.
                if(type == 1) {
                    EzhibuMeeting.ezhibuMeetingList1.clear();
                }
                    mEzhibuMeetingAdapter.addAll(ezhibuMeetingList);

                int recordCount = ezhibuMeeting.getNCount();
                // Ceiling division of the record count by pageSize: 25 gives 2 remainder 5, so 3
                // pages; 20 gives exactly 2; 0 gives 0, so the next load-more lands in the no-data
                // branch.
                int i = recordCount % pageSize;
                int i1 = recordCount / pageSize;
                if (i > 0) {
                    pageCount = i1 + 1;
                } else {
                    pageCount = i1;
                }
                // The callback can arrive after onDestroyView has unbound the views, leaving swipe
                // null.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // Load-more is turned back on after each successful page, so scrolling can ask for
                // the next one.
                mEzhibuMeetingAdapter.isLoadMore(true);


            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here pairs with the bind in onCreateView and the
        // registration in initData.
        unbinder.unbind();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(mContext, EzhibuMeetingDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes the static list that the adapter displays, and the item's CId is passed
        // under the key ConventionId.
        bundle.putInt("ConventionId", EzhibuMeeting.ezhibuMeetingList1.get(position).getCId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Both actions reset paging and reload from page 1, replacing the list.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }

            if (intent.getAction().toString().equals(Config.ADD_HUIYI_LOCAL_BROADCAST)) {
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        }
    }
}
