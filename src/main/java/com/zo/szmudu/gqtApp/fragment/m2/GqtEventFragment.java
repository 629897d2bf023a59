/*
 * Shows one paged list of volunteer activities, filtered by the type set through setType and sent
 * with every page request. onActivityCreated registers with EventBus and builds the list, and the
 * first page comes from the adapter's load-more callback. Pull-to-refresh and a posted
 * GqtTwoLevelPageRefresh both go through refresh to restart at page one. loadData checks the page
 * limit and requestMoreData sends the request, the two sharing currentPage and nCount. A tapped
 * row is handed to the detail screen as JSON.
 */
package com.zo.szmudu.gqtApp.fragment.m2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.activity.m2.GqtEventDetailActivity;
import com.zo.szmudu.gqtApp.adapter.m2.GqtEventAdapter;
import com.zo.szmudu.gqtApp.bean.m2.GqtEventBean;
import com.zo.szmudu.gqtApp.common.GqtTwoLevelPageRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 志愿活动列表
 * type：1 活动列表，2 已报名，3 已参加
 */
public class GqtEventFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe;
    private FragmentActivity mContext;

    private GqtEventAdapter mAdapter;
    private int currentPage = 1;
    private int pageSize = 20;
    private int nCount = 0;
    /**
     * Sent unchanged as the "type" parameter; it stays null if setType is never called.
     */
    private String type;

    private List<GqtEventBean.DataBean.RowsBean> mList = new ArrayList<>();

    public String getType() {
        return type;
    }

    /**
     * Must be called before the first load, since each request reads type at send time.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gqt_event, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipe = view.findViewById(R.id.swipe);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //报名、取消报名、扫码签到后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(GqtTwoLevelPageRefresh event) {
        // The event carries nothing. Receiving it on the main thread lets refresh touch the
        // adapter directly.
        refresh();
    }

    private void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.gqt_green));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(10)));
        mAdapter = new GqtEventAdapter(recyclerView, mList, R.layout.adapter_gqt_event);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Rolls back the advance made for the failed request, so the same page is asked
                // for again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        //首页数据由加载更多触发
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GqtEventDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole row is serialized with fastjson, so the detail screen works on a copy.
                // Changes made there reach this list only through the refresh event.
                bundle.putString("jsonString", JSON.toJSONString(mList.get(position)));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Shared by pull-to-refresh and the event. It re-arms load-more and resets the page before
     * loadData(1), so rows are replaced rather than appended.
     */
    private void refresh() {
        mAdapter.isLoadMore(true);
        currentPage = 1;
        loadData(1);
    }

    /**
     * @param isSwipe 1 刷新（替换列表），2 加载更多（追加）
     */
    private void loadData(final int isSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division sets the last page. With nCount 7 the limit is 7 / 20 + 1 = 1,
                // so after page 1 is sent currentPage is 2 and the next load-more shows load
                // complete.
                if (currentPage <= nCount / pageSize + 1) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int isSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Advances the page as the request is sent, before the reply is known.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        map.put("type", type);
        XHttp.obtain().post(mContext, Config.urlGqtgetVolunteerActivity, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtEventBean bean = JSON.parseObject(result, GqtEventBean.class);
                if (bean.getStatus().equals("1")) {
                    nCount = bean.getData().getTotal();
                    // Clearing waits for a successful reply, so a failed refresh keeps the old
                    // rows visible.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                    // Marks the load as failed. The page counter has already moved on, which
                    // onRetry undoes.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // Ends the spinner whichever kind of load this was.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }
}
