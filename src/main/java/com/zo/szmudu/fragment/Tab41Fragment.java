/*
 * Shows the interaction tab: four shortcut images that open other screens, and a paged,
 * pull-to-refresh list of events. Pages come through loadData, which waits a delay and then calls
 * requestMoreData while currentPage is within the page count derived from nCount; pull-to-refresh
 * and the adapter's load-more both use this path. Pull-to-refresh is enabled only while the
 * AppBarLayout's offset is zero or more. Tapping an event passes only its EventId on to the detail
 * screen.
 */
package com.zo.szmudu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m4.EventDetailActivity;
import com.zo.szmudu.activity.m4.EventViewPageActivity;
import com.zo.szmudu.activity.m4.HelpQAActivity;
import com.zo.szmudu.activity.m4.NewMediaActivity;
import com.zo.szmudu.activity.m4.OnlineSelectionActivity;
import com.zo.szmudu.adapter.m4.EventListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m4.EventListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 互动
 */
public class Tab41Fragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FragmentActivity mContext;
    /**
     * 1-based next page to request: requestMoreData advances it, onRetry steps it back, and a
     * refresh resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last successful reply; 0 at the start still allows page 1.
     */
    private int nCount = 0;
    private EventListAdapter mAdapter;
    private List<EventListBean.EventInfoForEventListForApiListBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab41, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; network callbacks after this point find swipe set
        // to null by the unbind.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext has to be set before initSwipe and initView, which pass it to the layout
        // manager and the click intents.
        mContext = getActivity();

        initSwipe();
        initView();
    }

    private void initSwipe() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This refresh empties the list at once, so it is blank while page 1 loads, and
                // requestMoreData clears it again when page 1 arrives.
                mAdapter.clear();
                mAdapter.isLoadMore(true);
                currentPage = 1;
                loadData(1);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses, so
                // a value such as -40 turns refresh off.
                if (verticalOffset >= 0) {
                    swipe.setEnabled(true);     //在顶部时才允许下拉刷新
                } else {
                    swipe.setEnabled(false);
                }
            }
        });
    }

    private void initView() {
        txtBarTitle.setText("互动");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Dividers use the line_divider_default colour and a 1 dp size converted to pixels by
        // dp2px.
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default),
                XDensityUtils.dp2px(1), 0, 0));

        mAdapter = new EventListAdapter(recyclerView, mList, R.layout.adapter_event_02);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the step requestMoreData took for the failed page, so the retry asks for
                // that page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 marks an appended page, so the rows already shown are kept.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only the EventId string is sent, read from mList at the tapped position.
                bundle.putString("EventId", mList.get(position).getEventId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page count from nCount: 7 events at 10 per page give 7 / 10 + 1 = 1, so only
                // page 1 is fetched and at currentPage 2 the adapter shows its end state.
                int allPage = nCount / pageSize + 1;
                if (currentPage <= allPage) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }

        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Post-increment sends the current page and moves the counter before any reply, which is
        // why onRetry has to step it back.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, Config.urlApiActivityFulianAllActivityEventList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                EventListBean eventListBean = JSON.parseObject(result, EventListBean.class);
                int ResCode = eventListBean.getResCode();
                String ResMsg = eventListBean.getResMsg();

                if (ResCode == 1) {
                    nCount = eventListBean.getNCount();
                    // A refresh replaces the rows with page 1 here; with idSwipe 2 the page is
                    // appended to the rows already shown.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(eventListBean.getEventInfoForEventListForApiList());
                } else {
                    // An error reply shows the server's message and puts the adapter in its
                    // load-error state, just as a failed request does.
                    XToast.error(ResMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // Runs after success and after failure; swipe can be null if the view was unbound
                // while the request was pending.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.img_hzwd, R.id.img_zxpx, R.id.img_xmtjz, R.id.ll_event})
    public void onViewClicked(View view) {
        // Each shortcut opens its screen with no extras and does not wait for a result.
        switch (view.getId()) {
            case R.id.img_hzwd://互助问答
                startActivity(new Intent(mContext, HelpQAActivity.class));
                break;
            case R.id.img_zxpx://在线评选
                startActivity(new Intent(mContext, OnlineSelectionActivity.class));
                break;
            case R.id.img_xmtjz://新媒体
                startActivity(new Intent(mContext, NewMediaActivity.class));
                break;
            case R.id.ll_event://活动
                startActivity(new Intent(mContext, EventViewPageActivity.class));
                break;
        }
    }
}
