/*
 * Shows a paged, pull-to-refresh list filled from Config.urlApiHonorPalaceList. The adapter
 * renders the static Rongyu.rongyuList, which this screen clears on start and on destroy and
 * replaces on refresh. Load-more and retry both call loadData(2) to append the next page, while a
 * refresh resets the paging state and calls loadData(1) to replace the list. After a delay,
 * loadData decides whether to request a page, show the end-of-data state or show an error, using
 * pageCount, currentPage and resCode, which requestMoreData updates from each reply.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zo.szmudu.partyBuildingApp.adapter.RongyuAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Rongyu;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 荣誉殿堂
 */
public class RongyuActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private RongyuActivity mContext;
    private RongyuAdapter mRongyuAdapter;
    /**
     * pageCount starts at 1 so that page 1 can be requested; after a reply it is the total page
     * count derived from NCount.
     */
    private int pageCount = 1;
    /**
     * The next page to request, counted from 1.
     */
    private int currentPage = 1;
    /**
     * Holds the last reply's ResCode; only the value 1 lets further pages load.
     */
    private int resCode = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_rongyu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tvTitle.setText("荣誉殿堂");
        // The list is static and shared, so stale entries from an earlier visit are dropped before
        // the adapter is built on it.
        Rongyu.rongyuList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRongyuAdapter = new RongyuAdapter(recyclerView, Rongyu.rongyuList, R.layout.pb_item_adapter_rongyu);
        // 设置加载更多
        mRongyuAdapter.isLoadMore(true);
        mRongyuAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mRongyuAdapter);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });
    }

    private void loadData(int isClear) {
        // The Handler is tied to the looper of the thread calling loadData, and the check and
        // request run only after Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once a reply has a ResCode other than 1, every later load shows the error row
                // until a reply or a refresh sets it back to 1.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // currentPage is advanced when the request succeeds, so a failed request
                        // fetches the same page on the next load.
                        requestMoreData(currentPage, isClear);
                    } else {
                        mRongyuAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mRongyuAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int currentPage, final int isClear) {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", currentPage);
        params.put("PageSize", pageSize);

        XUtils.Post(mContext, Config.urlApiHonorPalaceList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Rongyu rongyu = gson.fromJson(result,
                        new TypeToken<Rongyu>() {
                        }.getType());
                rongyu.getResErrorMsg();
                resCode = rongyu.getResCode();
                // The parameter hides the field, so the field is set through the outer class
                // reference; this is the step that moves paging forward.
                RongyuActivity.this.currentPage = currentPage + 1;
                int count = rongyu.getNCount();
                List<Rongyu.HonorPalaceInfoForApiListBean> rongyuList =
                        rongyu.getHonorPalaceInfoForApiList();

                // isClear 1 comes only from refresh, which replaces the list, while 2 appends the
                // page.
                if (isClear == 1) {
                    Rongyu.rongyuList.clear();
                }

                mRongyuAdapter.addAll(rongyuList);
                // 取余
                int y = count % pageSize;
                // 取商
                int s = count / pageSize;
                // pageCount is NCount divided by pageSize rounded up: NCount 23 gives y 3 and s 2,
                // so 3 pages; NCount 20 gives 2; NCount 0 gives 0, so the next load shows no data.
                if (y > 0) {
                    pageCount = s + 1;
                } else {
                    pageCount = s;
                }
                // 刷新停止
                swipe.setRefreshing(false);
                // 设置更新
                mRongyuAdapter.isLoadMore(true);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static list so the next instance of the screen starts empty.
        Rongyu.rongyuList.clear();
        super.onDestroy();
    }
}
