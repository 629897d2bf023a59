/*
 * Shows a paged, pull-to-refresh list of branch news items and opens a detail screen when one is
 * tapped. Pages are fetched by posting CurrentPage and PageSize to the news-list endpoint. The
 * load-more, retry and refresh callbacks all go through loadData, which requests the next page
 * only while the last response code was 1 and pages remain. Each success appends items to the
 * adapter and recomputes pageCount from the server's total; currentPage and resCode, shared
 * between these callbacks, decide what the next call does. The static Ezhibu3.mNewsList2 is the
 * list handed to the adapter and the one the click handler reads from.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.zo.szmudu.partyBuildingApp.adapter.Ezhibu3Adapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu3;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * desc:e支部动态（三级）
 */
public class EzhibuDongtaiActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private EzhibuDongtaiActivity mContext;
    private Ezhibu3Adapter mEzhibu3Adapter;
    /**
     * Highest page number known from the last response; it starts at 1 so the first request is
     * allowed before any total has arrived.
     */
    private int pageCount = 1;//最大页
    /**
     * Next page to request: loadData hands out the value and increments it, and onError rolls it
     * back to the failed page.
     */
    private int currentPage = 1;//当前页
    /**
     * ResCode from the last successful response; any value other than 1 makes loadData show the
     * load error instead of requesting, until a refresh sets it back to 1.
     */
    private int resCode = 1;//联网判断
    /**
     * Sent as PageSize and also used as the divisor in the page-count math, so the two always
     * agree.
     */
    private int pageSize = 20;//每页数量

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the bound view fields that initView reads, so it has to run before them.
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tvTitle.setText("支部动态");

        //初始化list
        Ezhibu3.mNewsList2.clear();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the same static list the click handler indexes into, so an item
        // position maps straight to Ezhibu3.mNewsList2.
        mEzhibu3Adapter = new Ezhibu3Adapter(recyclerView, Ezhibu3.mNewsList2, R.layout.pb_item_adapter_ezhibu_a);
        mEzhibu3Adapter.isLoadMore(true);
        mEzhibu3Adapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        recyclerView.setAdapter(mEzhibu3Adapter);

        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over by emptying the list and resetting all page state to 1, so
                // page 1 is requested again even after the last page was reached or a response
                // code other than 1 was received.
                Ezhibu3.mNewsList2.clear();
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData();
            }
        });
        //item 点击
        mEzhibu3Adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(mContext, Ezhibu3DongtaiActivity.class);

                Bundle bundle = new Bundle();
                // Only Title and NetPath are passed on; the detail screen gets nothing else about
                // the item.
                bundle.putString("Title", Ezhibu3.mNewsList2.get(position).getTitle());
                bundle.putString("NetPath", Ezhibu3.mNewsList2.get(position).getNetPath());

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The request runs after Config.TIME_HANDLER_DELAY on a Handler bound to the looper of the
        // thread that called loadData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    // Post-increment requests the current page and moves on; with pageCount 3,
                    // successive calls request 1, 2 and 3, and the fourth turns load-more off and
                    // shows no data.
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++);
                    } else {
                        mEzhibu3Adapter.isLoadMore(false);   // 是否要加载更多
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mEzhibu3Adapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 加载下一页
     *
     * @param pageNo 要请求的页码
     */
    private void requestMoreData(final int pageNo) {
        Map<String, Object> postMaps = new HashMap<>();
        postMaps.put("CurrentPage", pageNo);//当前页码
        postMaps.put("PageSize", pageSize);//每页显示条数

        XUtils.Post(mContext, Config.urlApiNewsListInEbranch, postMaps,
                new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Ezhibu3 bean = gson.fromJson(result, new TypeToken<Ezhibu3>() {
                }.getType());
                // A code other than 1 is kept and blocks further paging until a refresh resets it.
                resCode = bean.getResCode();
                bean.getResErrorMsg();
                int nCount = bean.getNCount();

                List<Ezhibu3.NewsListInEbranchInfoForApiListBean> newsListInEbranchInfoForApiListBean = bean.getNewsListInEbranchInfoForApiList();

                mEzhibu3Adapter.addAll(newsListInEbranchInfoForApiListBean);

                /**页码计算*/
                int x = nCount % pageSize;//余数
                // Ceiling division of the total: nCount 45 gives quotient 2 and remainder 5, so
                // pageCount 3; nCount 40 gives exactly 2; nCount 0 gives 0, so the next loadData
                // shows no data.
                int y = nCount / pageSize;//商

                if (x > 0) {
                    pageCount = y + 1;
                } else {
                    pageCount = y;
                }

                swipe.setRefreshing(false);
                // Load-more is switched back on after each page so scrolling further can ask for
                // the next one.
                mEzhibu3Adapter.isLoadMore(true);   // 是否要加载更多
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rewinding to the failed page makes a retry request it again instead of skipping
                // ahead.
                currentPage = pageNo;
                swipe.setRefreshing(false);
                mEzhibu3Adapter.showLoadError();
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_ezhibu_dongtai;
    }
}
