/*
 * Lists events from Config.urlApiActivityHasAttendedList one page of 10 at a time, with
 * pull-to-refresh, load-more and a tap that opens EventDetailActivity with the row's AId. Loading
 * is triggered only by a swipe refresh or the adapter's load-more and retry callbacks, since no
 * broadcast receiver is registered. Each trigger passes through loadData, which after a fixed
 * delay either asks for the next page, ends paging or shows the error state. requestMoreData's
 * response sets pageCount, currentPage and resCode, which the next loadData reads.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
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

public class Event3Fragment extends BaseFragment {
    private FragmentActivity mContext;
    private EventAdapter mEventAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;
    /**
     * Page total from the last response; the initial 1 lets the first page-1 request through.
     */
    private int pageCount = 1;
    /**
     * 1-based page to request next; advanced in onSuccess.
     */
    private int currentPage = 1;
    /**
     * Any result code other than 1 leaves loading in the error state until a successful response
     * or a refresh resets it.
     */
    private int resCode = 1;
    private int pageSize = 10;
    /**
     * Holds the rows in display order; the item click indexes it by adapter position to read AId.
     */
    private List<Event.ActivityInfoForListForApiListBean> eventList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_event3, container, false);
        // After unbind, ButterKnife nulls the bound fields, and onSuccess guards swipe against
        // that.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.mContext = getActivity();
    }

    @Override
    public void initView() {
        this.swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        this.eventList.clear();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mEventAdapter = new EventAdapter(this.recyclerView, this.eventList, R.layout.pb_item_adapter_ezhibu_event1);
        // No data is requested here; the first page comes from the load-more callback or a
        // refresh.
        this.mEventAdapter.isLoadMore(true);
        this.mEventAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                Event3Fragment.this.loadData(2);
            }

            @Override
            public void onLoadMore() {
                Event3Fragment.this.loadData(2);
            }
        });
        this.recyclerView.setAdapter(this.mEventAdapter);
        this.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing resCode and both counters first means the delayed check asks for page
                // 1, and type 1 drops the previous rows.
                Event3Fragment.this.resCode = 1;
                Event3Fragment.this.pageCount = 1;
                Event3Fragment.this.currentPage = 1;
                Event3Fragment.this.loadData(1);
            }
        });
        this.mEventAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent eventdetail_activity = new Intent(Event3Fragment.this.mContext, EventDetailActivity.class);
                Bundle ezhibu_bundle = new Bundle();
                ezhibu_bundle.putInt("AId", ((Event.ActivityInfoForListForApiListBean) Event3Fragment.this.eventList.get(position)).getAId());
                eventdetail_activity.putExtras(ezhibu_bundle);
                Event3Fragment.this.startActivity(eventdetail_activity);
            }
        });
    }

    /**
     * Type 1 replaces the rows and type 2 appends. The checks run only after
     * Config.TIME_HANDLER_DELAY on the caller's looper, so they see field values from that later
     * moment.
     */
    private void loadData(final int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Event3Fragment.this.resCode == 1) {
                    if (Event3Fragment.this.currentPage <= Event3Fragment.this.pageCount) {
                        // currentPage is sent and moves on only once the response arrives.
                        Event3Fragment.this.requestMoreData(Event3Fragment.this.currentPage, type);
                        return;
                    }
                    // Reached once currentPage passes pageCount, as with nCount 15: pageCount
                    // becomes 2, and after page 2 currentPage is 3.
                    Event3Fragment.this.mEventAdapter.isLoadMore(false);
                    new LoadDataHandler().showNoData();
                    return;
                }
                Event3Fragment.this.mEventAdapter.showLoadError();
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * Posts CurrentPage and PageSize and handles only success. A failed request therefore leaves
     * resCode, currentPage and pageCount untouched.
     */
    private void requestMoreData(final int currentPage, final int type) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("CurrentPage", currentPage);
        maps.put("PageSize", this.pageSize);
        XUtils.Post(this.mContext, Config.urlApiActivityHasAttendedList, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Event event = new Gson().fromJson(result, new TypeToken<Event>() {
                }.getType());
                int nCount = event.getNCount();
                Event3Fragment.this.resCode = event.getResCode();
                // Uses the requested page from the parameter, not the field, when moving the
                // counter forward.
                Event3Fragment.this.currentPage = currentPage + 1;
                event.getResErrorMsg();
                List<Event.ActivityInfoForListForApiListBean> list = event.getActivityInfoForListForApiList();
                if (type == 1) {
                    Event3Fragment.this.eventList.clear();
                }
                Event3Fragment.this.mEventAdapter.addAll(list);
                // Rounds the page count up: nCount 15 gives quotient 1 and remainder 5, so
                // pageCount is 2. nCount 10 gives 1. nCount 0 gives 0, which sends the next
                // loadData to the no-data branch.
                int YuShu = nCount % Event3Fragment.this.pageSize;
                int ShangShu = nCount / Event3Fragment.this.pageSize;
                if (YuShu > 0) {
                    Event3Fragment.this.pageCount = ShangShu + 1;
                } else {
                    Event3Fragment.this.pageCount = ShangShu;
                }
                // swipe is null once onDestroyView has unbound the views, so late responses skip
                // this.
                if (Event3Fragment.this.swipe != null) {
                    Event3Fragment.this.swipe.setRefreshing(false);
                }
                // Re-enables load-more in case the no-data branch had turned it off.
                Event3Fragment.this.mEventAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }
}
