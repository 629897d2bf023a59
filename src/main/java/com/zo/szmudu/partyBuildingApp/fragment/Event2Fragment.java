/*
 * Shows a paged list of events from Config.urlApiActivityHasRegisterList, with pull-to-refresh and
 * load-more. Tapping a row opens EventDetailActivity with that row's AId. A swipe refresh, either
 * of two local broadcasts, and the adapter's load-more and retry callbacks all go through
 * loadData. After Config.TIME_HANDLER_DELAY, loadData either requests the next page, ends paging
 * or shows an error. The fields pageCount, currentPage and resCode carry the paging state between
 * calls, and requestMoreData updates all three when a response arrives. mContext is set in
 * initData and used by initView, so initData has to run first.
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
import com.zo.szmudu.partyBuildingApp.activity.EventDetailActivity;
import com.zo.szmudu.partyBuildingApp.adapter.EventAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Event;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class Event2Fragment extends BaseFragment {
    /**
     * Registered in initBroadcast and removed in onDestroyView; both actions it accepts restart
     * paging from page 1.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
    private FragmentActivity mContext;
    private EventAdapter mEventAdapter;
    private LocalBroadcastManager mLocalBroadcastManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;
    /**
     * Total pages reported by the last response; starting at 1 lets the first request for page 1
     * pass the currentPage <= pageCount check.
     */
    private int pageCount = 1;
    /**
     * Next 1-based page to ask for; only onSuccess advances it.
     */
    private int currentPage = 1;
    /**
     * Last result code from the server. Any value other than 1 makes every later load show the
     * adapter's error state, and only a successful response or a reload can set it back.
     */
    private int resCode = 1;
    private int pageSize = 10;
    /**
     * Rows behind the adapter. Type 1 responses clear it, and the item click reads the tapped
     * row's AId from it by position, so its order must match the displayed rows.
     */
    private List<Event.ActivityInfoForListForApiListBean> eventList = new ArrayList<>();

    /**
     * onCreateView below inflates pb_fragment_event2 itself rather than using a layout id from
     * here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_event2, container, false);
        // The Unbinder is kept for onDestroyView; after unbind the bound fields are null, which is
        // why onSuccess checks swipe for null.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.mContext = getActivity();
        // The receiver is registered once per initData call and unregistered in onDestroyView.
        initBroadcast();
    }

    private void initBroadcast() {
        this.mLocalBroadcastManager = LocalBroadcastManager.getInstance(this.mContext);
        this.mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.ADD_EVENT_LOCAL_BROADCAST);
        this.mLocalBroadcastManager.registerReceiver(this.mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {
        this.swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        this.eventList.clear();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mEventAdapter = new EventAdapter(this.recyclerView, this.eventList, R.layout.pb_item_adapter_ezhibu_event1);
        // initView requests no data itself; rows arrive only through loadData, called from these
        // callbacks, a refresh or a broadcast.
        this.mEventAdapter.isLoadMore(true);
        this.mEventAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Type 2 appends the next page to the rows already shown; retry takes the same
                // path as load-more.
                Event2Fragment.this.loadData(2);
            }

            @Override
            public void onLoadMore() {
                Event2Fragment.this.loadData(2);
            }
        });
        this.recyclerView.setAdapter(this.mEventAdapter);
        this.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both counters and the result code before loadData(1) makes the next
                // request ask for page 1, and type 1 then clears the old rows.
                Event2Fragment.this.resCode = 1;
                Event2Fragment.this.pageCount = 1;
                Event2Fragment.this.currentPage = 1;
                Event2Fragment.this.loadData(1);
            }
        });
        this.mEventAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent eventdetail_activity = new Intent(Event2Fragment.this.mContext, EventDetailActivity.class);
                Bundle ezhibu_bundle = new Bundle();
                ezhibu_bundle.putInt("AId", ((Event.ActivityInfoForListForApiListBean) Event2Fragment.this.eventList.get(position)).getAId());
                eventdetail_activity.putExtras(ezhibu_bundle);
                Event2Fragment.this.startActivity(eventdetail_activity);
            }
        });
    }

    /**
     * Type 1 replaces the rows with the response, and type 2 appends to them. The Handler is bound
     * to the calling thread's looper, and the checks run after the delay, so they read the fields
     * as they stand when it ends.
     */
    private void loadData(final int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Event2Fragment.this.resCode == 1) {
                    if (Event2Fragment.this.currentPage <= Event2Fragment.this.pageCount) {
                        // The request uses the current page, and the counter moves on only once
                        // the response arrives.
                        Event2Fragment.this.requestMoreData(Event2Fragment.this.currentPage, type);
                        return;
                    }
                    // Past the last page, load-more is switched off and the no-data state shown.
                    // For example, nCount 20 gives pageCount 2, so after page 2 currentPage is 3
                    // and this branch runs.
                    Event2Fragment.this.mEventAdapter.isLoadMore(false);
                    new LoadDataHandler().showNoData();
                    return;
                }
                Event2Fragment.this.mEventAdapter.showLoadError();
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * Sends the page request. On success it parses the JSON into Event with Gson and updates
     * resCode, currentPage and pageCount from it. Only onSuccess is handled, so a failed request
     * leaves all three fields as they were.
     */
    private void requestMoreData(final int currentPage, final int type) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("CurrentPage", currentPage);
        maps.put("PageSize", this.pageSize);
        XUtils.Post(this.mContext, Config.urlApiActivityHasRegisterList, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Event event = new Gson().fromJson(result, new TypeToken<Event>() {
                }.getType());
                int nCount = event.getNCount();
                Event2Fragment.this.resCode = event.getResCode();
                // Counts from the page actually sent, the parameter, not from the field.
                Event2Fragment.this.currentPage = currentPage + 1;
                event.getResErrorMsg();
                List<Event.ActivityInfoForListForApiListBean> list = event.getActivityInfoForListForApiList();
                if (type == 1) {
                    Event2Fragment.this.eventList.clear();
                }
                Event2Fragment.this.mEventAdapter.addAll(list);
                // Ceiling division of the total count by the page size. nCount 25 gives remainder
                // 5 and quotient 2, so pageCount is 3. nCount 20 gives 2. nCount 0 gives 0, so the
                // next loadData finds currentPage 2 above it and shows no data.
                int YuShu = nCount % Event2Fragment.this.pageSize;
                int ShangShu = nCount / Event2Fragment.this.pageSize;
                if (YuShu > 0) {
                    Event2Fragment.this.pageCount = ShangShu + 1;
                } else {
                    Event2Fragment.this.pageCount = ShangShu;
                }
                // A response that arrives after onDestroyView finds swipe unbound and null, and
                // skips this call.
                if (Event2Fragment.this.swipe != null) {
                    Event2Fragment.this.swipe.setRefreshing(false);
                }
                // Turns load-more back on, undoing the isLoadMore(false) set once paging passed
                // the last page.
                Event2Fragment.this.mEventAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        // Pairs with registerReceiver in initBroadcast, so broadcasts sent after the view is gone
        // no longer trigger loads here.
        this.mLocalBroadcastManager.unregisterReceiver(this.mBroadcastReceiver);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        MyBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions reset the counters and result code just like a swipe refresh, then
            // reload page 1 with type 1 so the old rows are dropped.
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                Event2Fragment.this.resCode = 1;
                Event2Fragment.this.pageCount = 1;
                Event2Fragment.this.currentPage = 1;
                Event2Fragment.this.loadData(1);
            }
            if (intent.getAction().toString().equals(Config.ADD_EVENT_LOCAL_BROADCAST)) {
                Event2Fragment.this.resCode = 1;
                Event2Fragment.this.pageCount = 1;
                Event2Fragment.this.currentPage = 1;
                Event2Fragment.this.loadData(1);
            }
        }
    }
}
