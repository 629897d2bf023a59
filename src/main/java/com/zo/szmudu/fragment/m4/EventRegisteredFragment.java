/*
 * Shows a paged list of events in a RecyclerView, fetched by POST from the url given through
 * setUrl. onActivityCreated builds the list. The adapter's load-more callback calls loadData,
 * which waits Config.TIME_HANDLER_DELAY and then compares currentPage with the total nCount from
 * the last response. It then either calls requestMoreData or tells the adapter that loading is
 * complete. Each successful response refreshes nCount and appends its events to the adapter, and
 * tapping an item opens EventDetailActivity with the EventId read from mList at that position.
 */
package com.zo.szmudu.fragment.m4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m4.EventDetailActivity;
import com.zo.szmudu.adapter.m4.EventListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m4.EventListBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动组件
 * 已报名
 */
public class EventRegisteredFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FragmentActivity mContext;

    private EventListAdapter mAdapter;
    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * Sent as PageSize on each request, and used with nCount to work out the number of the last
     * page.
     */
    private int pageSize = 10;//加载页大小为10
    /**
     * Total item count reported by the server. It stays 0 until the first successful response,
     * which lets the first check pass as 1 <= 0/10+1.
     */
    private int nCount = 0;

    private String url;

    private List<EventListBean.EventInfoForEventListForApiListBean> mList = new ArrayList<>();

    /**
     * Endpoint for every page request, so it has to be set before the adapter first asks for more
     * data.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        //fragment中使用butterknife
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置分割线
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));
        mAdapter = new EventListAdapter(recyclerView, mList, R.layout.adapter_event_02);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {

            @Override
            public void onRetry() {//加载错误
                // requestMoreData already advanced currentPage before sending, so stepping it back
                // makes the retry ask for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 means append, because only idSwipe 1 clears the adapter before the results are
                // added.
                loadData(2);//加载更多传递的参数
            }
        });
        // Turning on load-more is what starts loading, since loadData has no other caller here.
        // Even the first page arrives through onLoadMore.
        mAdapter.isLoadMore(true);//打开或关闭加载更多
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                // Reads mList at the tapped position, so mList must hold the same items in the
                // same order as the adapter shows.
                bundle.putString("EventId", mList.get(position).getEventId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
    }


    private void loadData(int i) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Integer division gives the last page number. With nCount 25 and pageSize 10,
                // 25/10+1 = 3, so pages 1 to 3 are requested and page 4 shows load complete.
                if (currentPage <= ((nCount / pageSize) + 1)) {//向服务器拿数据
                    requestMoreData(i);
                } else {//没有数据了
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }


    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment sends the current page and advances the counter at once, before any
        // response arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, url, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                EventListBean listBean = JSON.parseObject(json, EventListBean.class);
                int resCode = listBean.getResCode();
                String resMsg = listBean.getResMsg();
                if (resCode == 1) {
                    // Only a resCode of 1 counts as success. nCount is refreshed on each such
                    // response, so the last-page limit follows the server's latest total.
                    nCount = listBean.getNCount();
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(listBean.getEventInfoForEventListForApiList());

                } else {
                    XToast.error(resMsg);
                    // A failure code and a failed request both put the adapter into its load-error
                    // state.
                    mAdapter.showLoadError();
                }


            }

            @Override
            public void onFailed(String error) {
                mAdapter.showLoadError();

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


}
