/*
 * Shows the user's meetings as a paged list fetched from the server, with pull-to-refresh,
 * load-more and a tap that opens a meeting's details. Refresh, load-more, retry and the two local
 * broadcasts all go through loadData, which waits a fixed delay and then either calls
 * requestMoreData for currentPage or shows the no-data or error footer. requestMoreData posts the
 * page, parses the reply, advances currentPage and recomputes pageCount from the total count. Rows
 * are held in the static EzhibuMeeting.ezhibuMeetingList2, which the adapter is built with and
 * item clicks read from, so that list outlives this fragment. The receiver is registered in
 * initData and unregistered in onDestroyView.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 我的会议
 */
public class EzhibuMetting2Fragment extends BaseFragment {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Total number of pages, recomputed from NCount on each reply; it starts at 1 so the first
     * request for page 1 passes the currentPage <= pageCount check in loadData.
     */
    private int pageCount = 1;
    /**
     * Next page to request; advanced only after a request for it succeeds.
     */
    private int currentPage = 1;
    /**
     * Last ResCode from the server; any value other than 1 makes every later load-more call show
     * the load-error footer until a response sets it back to 1 (a reload from page 1 still requests).
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to turn the server's total count into pageCount, so both must
     * use the same value.
     */
    private int pageSize = 10;
    private FragmentActivity mContext;
    private EzhibuMeetingAdapter mEzhibuMeetingAdapter;
    private MyBroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_ezhibu_metting2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns 0 because this fragment inflates its layout itself in onCreateView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        initBroadcast();
    }

    /**
     * Registers with the local broadcast manager for reload and added-meeting actions; it must be
     * paired with the unregister in onDestroyView.
     */
    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.ADD_HUIYI_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);//注册广播接收者
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // The row list is static, so it is emptied here so a recreated view does not start with
        // rows from an earlier instance.
        EzhibuMeeting.ezhibuMeetingList2.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEzhibuMeetingAdapter = new EzhibuMeetingAdapter(recyclerView, EzhibuMeeting.ezhibuMeetingList2, R.layout.pb_item_adapter_ezhibu_meeting);
        mEzhibuMeetingAdapter.isLoadMore(true);
        // Both load-more and retry pass flag 2, which appends the next page and is refused while
        // resCode is not 1; flag 1 is a reload from page 1 that clears the list first.
        mEzhibuMeetingAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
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

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset before the reload; with pageCount at 1 the check in loadData
                // lets page 1 be requested.
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        });

        mEzhibuMeetingAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, EzhibuMeetingDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes the static list directly, so it only matches while the
                // adapter shows that same list.
                bundle.putInt("ConventionId", EzhibuMeeting.ezhibuMeetingList2.get(position).getCId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //加载更多
    private void loadData(final int flag) {
        // The Handler posts to the looper of the calling thread, and the request starts only after
        // Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (resCode == 1 || flag == 1) {
                    if (currentPage <= pageCount) {
                        // The counter moves on only once the response arrives, so a failed
                        // request asks for the same page again.
                        requestMoreData(currentPage, flag);
                    } else {
                        // Every page has been fetched, so load-more is switched off and the
                        // no-data state is shown.
                        mEzhibuMeetingAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mEzhibuMeetingAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    //请求服务器获取数据
    private void requestMoreData(int pageIndex, final int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", pageIndex);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlAttendedConventionList, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // swipe is nulled by unbind in onDestroyView, so a reply arriving after the view
                // is gone is dropped here.
                if (swipe == null) {
                    return;
                }
                LogUtil.e(result);
                Gson gson = new Gson();
                EzhibuMeeting ezhibuMeeting = gson.fromJson(result, new TypeToken<EzhibuMeeting>() {
                }.getType());
                resCode = ezhibuMeeting.getResCode();
                // The page just returned is pageIndex, so the next request asks for the page after
                // it.
                currentPage = pageIndex + 1;
                List<EzhibuMeeting.ConventionInfoForApiBean> data = ezhibuMeeting.getConventionInfoForApi();
                if (flag == 1) {
                    // On a reload the old rows are cleared before the first page is added.
                    EzhibuMeeting.ezhibuMeetingList2.clear();
                }
                mEzhibuMeetingAdapter.addAll(data);
                int ncount = ezhibuMeeting.getNCount();
                // Rounds the total up to whole pages: NCount 25 gives 25 % 10 = 5 and 25 / 10 = 2,
                // so pageCount is 3; NCount 20 gives 2; NCount 0 gives 0, so the next load-more
                // shows no data.
                int i = ncount % pageSize;
                int j = ncount / pageSize;
                if (i > 0) {
                    pageCount = j + 1;
                } else {
                    pageCount = j;
                }
                swipe.setRefreshing(false);
                // Load-more is switched back on after each reply so the next scroll to the end can
                // fetch again.
                mEzhibuMeetingAdapter.isLoadMore(true);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //取消广播接收者
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Both actions have the same effect: reset paging and reload from page 1, replacing the list.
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
