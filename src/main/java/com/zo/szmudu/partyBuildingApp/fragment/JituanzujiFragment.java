/*
 * Shows learning-trail records for a topic as a paged list with pull-to-refresh and load-more. It
 * uses the same adapter and item layout as the personal trail, but passes type 2. initData reads
 * TopicId from the activity's intent, and initView wires the adapter over the static list
 * Xuexizuji.xuexizujiListJituan. Each load goes through loadData, which after a delay either
 * requests currentPage or ends paging, and the response callback updates currentPage, pageCount
 * and resCode for the next call. A response that arrives after the views are unbound leaves the
 * list untouched.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.XuexizujiAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Xuexizuji;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class JituanzujiFragment extends BaseFragment {
    private FragmentActivity mContext;
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    //参数
    private int pageCount = 1;              //总页数
    private int currentPage = 1;            //当前页
    /**
     * Result code of the last response. A non-1 value makes the next load show the error instead
     * of sending a request.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to derive pageCount from the server's total.
     */
    private int pageSize = 15;
    private int topicId;
    private int type = 2;//1：个人学习轨迹，2：机构学习轨迹

    private XuexizujiAdapter mXuexizujiAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_jituanzuji, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView and requestMoreData both use mContext, so this must run first.
        mContext=getActivity();
        Bundle bundle=mContext.getIntent().getExtras();
        // Without extras the activity is closed and topicId stays 0.
        if (bundle==null)
            mContext.finish();
        else {
            //从活动页面传递过来的参数
            topicId = bundle.getInt("TopicId");
        }
    }

    @Override
    public void initView() {
        // 为SwipeRefreshLayout设置主题颜色
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // The static list outlives this fragment, so it is emptied before the adapter is built on
        // it.
        Xuexizuji.xuexizujiListJituan.clear();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mXuexizujiAdapter = new XuexizujiAdapter(type, recyclerView, Xuexizuji.xuexizujiListJituan, R.layout.pb_item_adapter_xuexizuji);
        mXuexizujiAdapter.isLoadMore(true);
        mXuexizujiAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry needs no reset, because loadData already set resCode back to 1 when it
                // showed the error.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mXuexizujiAdapter);

        // 设置下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart at page 1, and flag 1 makes the response replace the list instead of
                // appending to it.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);

            }
        });
    }

    /**
     * 执行分页逻辑
     *
     * @param flag 1 刷新 2 加载更多
     */
    private void loadData(final int flag) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after Config.TIME_HANDLER_DELAY; a non-1 resCode shows the error state once
                // and lets the next load send a request again.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // currentPage advances on success, not when the request is sent.
                        requestMoreData(currentPage, flag);
                    } else {
                        // All pages are in. For example, 16 items at 15 per page give pageCount 2,
                        // so after page 2 currentPage is 3 and load-more stops.
                        mXuexizujiAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    resCode = 1;
                    mXuexizujiAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 更新数据源
     */
    private void requestMoreData(final int page, final int flag) {
        // The request body holds CurrentPage, PageSize and TopicId and is posted to
        // Config.urlApiStudyLearnTrend.
        Map<String, Object> map=new HashMap<>();
        map.put("CurrentPage",page);
        map.put("PageSize",pageSize);
        map.put("TopicId",topicId);
        XUtils.Post(mContext, Config.urlApiStudyLearnTrend, map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson=new Gson();
                Type type = new TypeToken<Xuexizuji>() {}.getType();
                Xuexizuji xuexizuji = gson.fromJson(result, type);

                int maxCount = xuexizuji.getNCount();
                resCode = xuexizuji.getResCode();
                // Advances even when resCode is not 1.
                currentPage = page + 1;
                String resErrorMsg = xuexizuji.getResErrorMsg();

                // Ceiling division. 16 items give y 1, z 1 and pageCount 2, and 15 give 1. 0 items
                // give 0, so the next load reports no data.
                int y = maxCount % pageSize;
                int z = maxCount / pageSize;
                if (y > 0) {
                    pageCount = z + 1;
                } else {
                    pageCount = z;
                }

                List<Xuexizuji.LearnTrendInfoListBean> tempList = xuexizuji.getLearnTrendInfoList();

                // The view may already be gone when the response arrives.
                if (swipe == null) {
                    return;
                }

                // A refresh clears the old rows only now, so they stay visible while the request
                // runs.
                if (flag == 1) {
                    Xuexizuji.xuexizujiListJituan.clear();
                }
                mXuexizujiAdapter.addAll(tempList);

                // 更新数据完成
                swipe.setRefreshing(false);
                // Re-enabled after every handled response, which undoes a stop that loadData made
                // before a refresh.
                mXuexizujiAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls swipe and recyclerView, which the early return in the response callback relies on.
        unbinder.unbind();
    }


}
