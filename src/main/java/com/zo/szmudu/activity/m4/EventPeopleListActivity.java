/*
 * Lists the people registered for one event, page by page, for the EventId extra. initView sets up
 * a RecyclerView with a one-dp divider and an adapter whose load-more callback calls loadData(2);
 * onCreate starts no request itself, so pages are fetched only through that callback. loadData
 * waits Config.TIME_HANDLER_DELAY, then compares currentPage with a page count derived from nCount
 * and either requests the page or marks loading complete. requestMoreData sends currentPage and
 * advances it, and a successful reply updates nCount and appends the rows.
 */
package com.zo.szmudu.activity.m4;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m4.EventPeopleListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m4.EventPeopleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已报名人员列表
 */
public class EventPeopleListActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * currentPage is the next page to request and starts at 1.
     */
    private int currentPage = 1, pageSize = 20;//当前页,每页加载的行数
    /**
     * Stays 0 until the first reply, which makes the page count 1 so that page 1 can be requested.
     */
    private int nCount = 0;//总条数
    private String mEventId;
    private EventPeopleListAdapter mAdapter;
    /**
     * The same list is handed to the adapter, which fills it through clear and addAll.
     */
    private List<EventPeopleListBean.RegInfoForRegListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        } else {
            mEventId = bundle.getString("EventId");
        }

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        txtBarTitle.setText("已报名人员");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default),
                XDensityUtils.dp2px(1), 0, 0));

        mAdapter = new EventPeopleListAdapter(recyclerView, mList, R.layout.adapter_event_people_list);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already advanced currentPage before a failed request, so
                // stepping it back makes the next load ask for the same page.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 means append; this file never passes 1, the value that clears the list first.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(final int idSwipe) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //当前页大于总页数，不请求网络数据
                int page_count = nCount / pageSize + 1;//总页数
                if (currentPage <= page_count) {
                    requestMoreData(idSwipe);//请求网络数据
                } else {
                    mAdapter.showLoadComplete();//显示加载完成
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    // 已报名人员数据请求
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params = new HashMap<>();
        // Post-increment sends the current page and advances the counter at once, before the reply
        // arrives.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);
        params.put("EventId", mEventId);

        XHttp.obtain().post(EventPeopleListActivity.this, Config.urlApiActivityFulianActivityRegList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                //解析json获取实体对象
                EventPeopleListBean resp = JSON.parseObject(t, EventPeopleListBean.class);
                //resCode返回的状态值
                int resCode = resp.getResCode();
                //resMsg用来接收返回的错误信息
                String resMsg = resp.getResMsg();
                if (resCode == 1) {
                    // nCount is refreshed on every successful reply, so the page limit follows the
                    // server's latest total.
                    nCount = resp.getNCount();//总条数
                    // Only idSwipe 1 empties the adapter before adding, which would replace the
                    // list instead of appending to it.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(resp.getRegInfoForRegListForApiList());
                } else {//加载失败的时候回调
                    XToast.error(resMsg);
                    // A non-1 code and a network failure both end in showLoadError; currentPage
                    // has already moved on, and onRetry steps it back.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String msg) {//请求失败
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {//请求结束后

            }
        });
    }

    /**
     * The back icon only closes the screen.
     */
    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
