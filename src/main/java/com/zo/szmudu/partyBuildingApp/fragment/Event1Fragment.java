/*
 * Shows a paged list of activities with pull-to-refresh and load-more, and opens
 * EventDetailActivity for a tapped item. Every load goes through loadData. After a delay, and
 * depending on resCode and the page counters, it asks requestMoreData for currentPage, reports
 * that no data is left, or shows an error. The reply then updates resCode, currentPage, pageCount
 * and the adapter. Pull-to-refresh and the two local broadcasts reset the three counters to 1 and
 * load page one with the REFRESH flag, which clears the list before the new rows are added.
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
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class Event1Fragment extends BaseFragment {

    /**
     * Flags carried through loadData into requestMoreData's callback; only REFRESH clears the
     * list.
     */
    private final static int REFRESH = 1;
    private final static int LOAD_MORE = 2;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Total pages, derived from the last reply's nCount. It starts at 1 so page 1 can be requested
     * before any count is known.
     */
    private int pageCount = 1;
    /**
     * Next page to request, counted from 1.
     */
    private int currentPage = 1;
    /**
     * Starts at 1 so the first load is allowed; any other code from the server makes the next load
     * show an error.
     */
    private int resCode = 1;
    private FragmentActivity mContext;
    private EventAdapter mEventAdapter;
    /**
     * Rows per request, and also the divisor used to compute pageCount.
     */
    private int pageSize = 10;
    /**
     * Handed to the adapter and read by position on item click, so the click position indexes this
     * list.
     */
    private List<Event.ActivityInfoForListForApiListBean> eventList = new ArrayList<>();
    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_event1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        initBroadcast();
    }

    private void initBroadcast() {
        // One receiver handles both actions. This registration is paired with the unregister in
        // onDestroyView.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.ADD_EVENT_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        eventList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEventAdapter = new EventAdapter(recyclerView, eventList, R.layout.pb_item_adapter_ezhibu_event1);
        // Load-more starts enabled. It is turned off when the pages run out and turned back on
        // after each successful reply.
        mEventAdapter.isLoadMore(true);
        mEventAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry goes through loadData, so it faces the same resCode and page checks as a
                // normal load-more.
                loadData(LOAD_MORE);
            }

            @Override
            public void onLoadMore() {
                loadData(LOAD_MORE);
            }
        });
        recyclerView.setAdapter(mEventAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counters are reset first, so page 1 is requested even after paging ended or
                // an error code arrived.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(REFRESH);
            }
        });

        //item注册点击事件
        mEventAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("AId", eventList.get(position).getAId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void loadData(final int flagRefresh) {
        // The check and request run after Config.TIME_HANDLER_DELAY, on the thread whose looper
        // the new Handler uses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // currentPage is advanced in onSuccess so the next load asks for the
                        // following page. With pageCount 1, page 1 is loaded and currentPage
                        // becomes 2, which ends paging until the page count is updated.
                        requestMoreData(currentPage, flagRefresh);
                    } else {
                        // No pages are left: load-more is turned off and the no-data notice is
                        // shown.
                        mEventAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // The error is shown once. resCode is then reset to 1, so the next retry is
                    // allowed to request again.
                    mEventAdapter.showLoadError();
                    resCode = 1;
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    //请求指定页的活动列表
    private void requestMoreData(int currentPage, final int flagRefresh) {
        // The parameter currentPage hides the field of the same name; the field is advanced only
        // in the callback.
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", currentPage);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiActivityAllList, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Event event = gson.fromJson(result, new TypeToken<Event>() {
                }.getType());
                String resErrorMsg = event.getResErrorMsg();
                final int nCount = event.getNCount();
                // Written through Event1Fragment.this because, inside this callback, the name
                // currentPage refers to the method parameter.
                Event1Fragment.this.resCode = event.getResCode();
                Event1Fragment.this.currentPage++;

                List<Event.ActivityInfoForListForApiListBean> activityInfoForListForApiList = event.getActivityInfoForListForApiList();
                // The list is cleared only once the reply has arrived, so the old rows stay
                // visible while page 1 loads.
                if (flagRefresh == REFRESH) {
                    eventList.clear();
                }
                mEventAdapter.addAll(activityInfoForListForApiList);
                //获取总的页数
                int count = nCount % pageSize;
                int ye = nCount / pageSize;
                if (count > 0) {
                    pageCount = ye + 1;
                } else {
                    pageCount = ye;
                }
                // swipe is null if the view was unbound before the reply arrived.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                mEventAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Both actions reset the counters and reload page 1; an intent matching neither action does
     * nothing.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(REFRESH);
            }
            if (intent.getAction().toString().equals(Config.ADD_EVENT_LOCAL_BROADCAST)) {
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(REFRESH);
            }
        }
    }
}
