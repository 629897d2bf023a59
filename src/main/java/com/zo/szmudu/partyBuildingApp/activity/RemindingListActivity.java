/*
 * Shows the to-do reminder list in pages of 20, with pull-to-refresh and load-more driven by the
 * adapter. Both paths go through loadData. It waits Config.TIME_HANDLER_DELAY, checks resCode and
 * compares currentPage with pageCount, then calls requestMoreData for that page. The response
 * updates resCode and recomputes pageCount from the total count it reports. The paging fields are
 * shared by these callbacks and are reset only by a pull-to-refresh. Rows live in the static list
 * Ezhibu2.remindingInfoList2, which is passed to the adapter and emptied when the view is set up.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.Ezhibu2Adapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu2;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 待办提醒（分页列表）
 */
public class RemindingListActivity extends BaseActivity {

    private RemindingListActivity mContext;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe;
    private Ezhibu2Adapter mEzhibu2Adapter;
    /**
     * Last page number, recomputed from the server's total after each successful response. It
     * starts at 1 so that the first request is allowed.
     */
    private int pageCount = 1;//最大页
    /**
     * Next page to request. loadData sends this value and then increments it; onError steps it
     * back by one.
     */
    private int currentPage = 1;//当前页
    /**
     * ResCode of the last response. Any value other than 1 makes the next load show the load error
     * instead of sending a request.
     */
    private int resCode = 1;//联网判断
    private int pageSize = 20;//每页数量

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_common_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        ((TextView) findViewById(R.id.tv_title)).setText("待办提醒");

        // Clears rows left in the shared static list by an earlier screen before the adapter is
        // built on it.
        Ezhibu2.remindingInfoList2.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEzhibu2Adapter = new Ezhibu2Adapter(recyclerView, Ezhibu2.remindingInfoList2, R.layout.pb_item_adapter_ezhibu_a);
        mEzhibu2Adapter.isLoadMore(true);
        mEzhibu2Adapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // A retry uses the same next-page path. onError has already stepped currentPage
                // back, so the failed page is requested again.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mEzhibu2Adapter);

        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting all three paging fields lets the check in loadData pass, so page 1 is
                // requested even after the list ran out or a load failed. Flag 1 then replaces the
                // rows.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });
    }

    /**
     * 加载数据
     *
     * @param flag 1 刷新（替换列表），2 加载下一页
     */
    private void loadData(final int flag) {
        // The Handler is created on the calling UI thread, so after the delay the check and the
        // request run there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // Post-increment: this requests page currentPage and then advances it for
                        // the next load.
                        requestMoreData(currentPage++, flag);
                    } else {
                        // Past the last page: stop the spinner, turn off load-more and show the
                        // no-data state.
                        swipe.setRefreshing(false);
                        mEzhibu2Adapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // The previous response had a ResCode other than 1, so no request is made and
                    // the adapter shows its load error.
                    swipe.setRefreshing(false);
                    mEzhibu2Adapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int pageNo, final int flag) {
        Map<String, Object> postMaps = new HashMap<>();
        postMaps.put("CurrentPage", pageNo);
        postMaps.put("PageSize", pageSize);

        XUtils.Post(mContext, Config.urlApiTodoRemindingList, postMaps, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Ezhibu2 bean = new Gson().fromJson(result, new TypeToken<Ezhibu2>() {
                }.getType());
                resCode = bean.getResCode();
                int nCount = bean.getNCount();
                List<Ezhibu2.TodoRemindingInfoForApiListBean> list = bean.getTodoRemindingInfoForApiList();

                // A refresh drops the old rows only once the new page has arrived, so the list is
                // not empty while the request is pending.
                if (flag == 1) {
                    mEzhibu2Adapter.clear();
                }
                if (list != null) {
                    mEzhibu2Adapter.addAll(list);
                }

                /**页码计算*/
                int x = nCount % pageSize;//余数
                // Rounds the total up to whole pages. With nCount 45 and pageSize 20, remainder 5
                // and quotient 2 give pageCount 3, and nCount 40 gives 2. nCount 0 gives 0, so the
                // next load takes the no-data branch.
                int y = nCount / pageSize;//商
                if (x > 0) {
                    pageCount = y + 1;
                } else {
                    pageCount = y;
                }

                swipe.setRefreshing(false);
                // Turns load-more back on, since the no-data branch may have switched it off
                // before a refresh.
                mEzhibu2Adapter.isLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // 失败的页重试时重新请求
                currentPage--;
                swipe.setRefreshing(false);
                mEzhibu2Adapter.showLoadError();
            }
        });
    }
}
