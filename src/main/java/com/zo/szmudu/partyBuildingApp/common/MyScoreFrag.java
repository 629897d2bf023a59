/*
 * Runs a paged list of one year's score records in a RecyclerView, with a header view that shows
 * the year total. The constructor clears the caller's list, builds the adapter over it, and wires
 * load-more and pull-to-refresh listeners. Each load is posted after Config.TIME_HANDLER_DELAY and
 * then does one of three things: requests currentPage, turns off load-more once past pageCount, or
 * shows the error state when resCode is not 1. Each reply is parsed with Gson, its rows are
 * appended, and currentPage, pageCount, resCode and the header total are updated. These three
 * fields carry the state between callbacks.
 */
package com.zo.szmudu.partyBuildingApp.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MyScoreAdapter;
import com.zo.szmudu.partyBuildingApp.bean.MyScore;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class MyScoreFrag {

    private final Context mContext;
    private final SwipeRefreshLayout swipe;
    private final MyScoreAdapter mMyScoreAdapter;
    private final TextView totalAll;
    /**
     * An index into MyScore.yearsList, not a year number; an index out of range fails when a
     * request is built.
     */
    private final int year;
    /**
     * Starts at 1 so the first load can ask for page 1 before the server has given any count.
     */
    private int pageCount = 1;
    private int currentPage = 1;
    /**
     * Last server result code; any value other than 1 makes later load attempts show the error
     * state and stop requesting until a retry or refresh.
     */
    private int resCode = 1;

    /**
     * Used both as the request's PageSize and as the divisor when pageCount is worked out.
     */
    private int pageSize = 10;

    public MyScoreFrag(int year, Context mContext, RecyclerView recyclerView, SwipeRefreshLayout mSwipe, List<MyScore.PointInfoForApiListBean> mlData) {

        this.mContext = mContext;
        this.year = year;
        this.swipe = mSwipe;
        // The adapter is built over this same list, so clearing it first means rows from an
        // earlier use are not shown.
        mlData.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 头部View
        View header = LayoutInflater.from(mContext).inflate(R.layout.pb_header_my_score, recyclerView, false);
        totalAll = header.findViewById(R.id.tv_total_all);
        // 适配器
        mMyScoreAdapter = new MyScoreAdapter(recyclerView, mlData, R.layout.pb_item_adapter_myscore);
        mMyScoreAdapter.addHeaderView(header);
        // The constructor never calls loadData itself, so the first request arrives only through
        // this listener.
        mMyScoreAdapter.isLoadMore(true);
        mMyScoreAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Resets the code before loading so the guard in loadData lets the request
                // through.
                resCode = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        recyclerView.setAdapter(mMyScoreAdapter);

        // 下拉刷新
        swipe.setEnabled(false);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shared MyScore.myScoreListA and resets the paging state so the next
                // request starts again at page 1.
                MyScore.myScoreListA.clear();
                resCode = 1;
                pageCount = 1;
                currentPage = 1;
                loadData();
            }
        });
    }


    private void loadData() {

        // The Handler is bound to the calling thread's Looper, so loadData must run on a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A single non-1 code blocks later load-more requests until a retry or refresh
                // resets resCode.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // Requests the current page; its reply moves on to the next one for the
                        // following load.
                        requestMoreData(currentPage);
                    } else {
                        mMyScoreAdapter.isLoadMore(false);
                    }
                } else {
                    mMyScoreAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 获取更多数据
     */
    private void requestMoreData(final int currentPage) {

        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", currentPage);
        params.put("PageSize", pageSize);
        // The year filter is read from the shared MyScore.yearsList at the stored index.
        params.put("CreateTimeYear",MyScore.yearsList.get(year));

        XUtils.Post(mContext, Config.urlApiIndividualPointList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LogUtil.e(result);
                Gson gson = new Gson();
                MyScore myScore = gson.fromJson(result, new TypeToken<MyScore>() {
                }.getType());
                int nCount = myScore.getNCount();
                myScore.getResErrorMsg();
                resCode = myScore.getResCode();
                // Uses the requested page number, not the field, so the next request is always one
                // after the page this reply answers.
                MyScoreFrag.this.currentPage = currentPage + 1;
                List<MyScore.PointInfoForApiListBean> pointInfoForApiList = myScore.getPointInfoForApiList();
                // Rows are appended and paging moves on even when the returned code is not 1; only
                // the next loadData acts on that code.
                mMyScoreAdapter.addAll(pointInfoForApiList);

                //分页标记
                int i1 = nCount % pageSize;//取余数
                int i2 = nCount / pageSize;//取商数
                if (i1 > 0) {
                    pageCount = i2 + 1;
                } else {
                    pageCount = i2;
                }

                // Stops the refresh spinner that a pull-to-refresh may have started.
                swipe.setRefreshing(false);

                // Turned back on after every reply; loadData is what turns it off once all pages
                // are loaded.
                mMyScoreAdapter.isLoadMore(true);

                String formatPointYearSum = myScore.getFormatPointYearSum();
                // The header shows the formatted year total from the latest reply.
                totalAll.setText(formatPointYearSum);
            }

        });
    }


}
