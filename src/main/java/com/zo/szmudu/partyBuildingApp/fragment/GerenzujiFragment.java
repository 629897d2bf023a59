/*
 * Shows one person's learning-trail records for a topic as a paged list with pull-to-refresh and
 * load-more. initData reads TopicId from the hosting activity's intent, and initView wires the
 * adapter and listeners. Every load goes through loadData, which after a delay either calls
 * requestMoreData or ends paging. The response callback updates currentPage, pageCount and
 * resCode, which loadData reads on its next call, and fills the static list
 * Xuexizuji.xuexizujiListGeren handed to the adapter.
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
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class GerenzujiFragment extends BaseFragment {
    private FragmentActivity mContext;
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private XuexizujiAdapter mXuexizujiAdapter;

    //参数
    private int pageCount = 1;              //总页数
    private int currentPage = 1;            //当前页
    /**
     * Result code from the last response. A value of 1 lets loadData send a request, and any other
     * value makes it show the load error instead. It starts at 1 so the first load goes through.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to turn the server's total count into pageCount, so both uses
     * must stay in step.
     */
    private int pageSize = 15;
    /**
     * Set in initData, and stays 0 when the extras carry no TopicId.
     */
    private int topicId;
    private int type = 1;//1：个人学习轨迹，2：机构学习轨迹

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_gerenzuji, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView and requestMoreData both use mContext, so this must run before them.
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
        // The list is static and outlives this fragment, so it is emptied before the adapter takes
        // it.
        Xuexizuji.xuexizujiListGeren.clear();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mXuexizujiAdapter = new XuexizujiAdapter(type, recyclerView, Xuexizuji.xuexizujiListGeren, R.layout.pb_item_adapter_xuexizuji);
        // loadData turns load-more off once all pages are in, and each response turns it back on.
        mXuexizujiAdapter.isLoadMore(true);
        mXuexizujiAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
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
                // Resetting the counters makes loadData ask for page 1 again, and flag 1 makes the
                // response replace the list instead of appending to it.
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
                // Runs after Config.TIME_HANDLER_DELAY on the thread that created the Handler;
                // while resCode is not 1 every later load also shows the error, since only a
                // response or a refresh resets it.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // currentPage advances only once the response arrives, so a retry after a
                        // failed request asks for the same page again.
                        requestMoreData(currentPage, flag);
                    } else {
                        // Past the last page. For example, 31 items at 15 per page give pageCount
                        // 3, so after page 3 currentPage is 4 and load-more stops.
                        mXuexizujiAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mXuexizujiAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 更新数据源
     */
    private void requestMoreData(final int page, final int flag) {
        Map<String, Object> map=new HashMap<>();
        map.put("CurrentPage",page);
        map.put("PageSize",pageSize);
        map.put("TopicId",topicId);
        XUtils.Post(mContext, Config.urlApiStudyPersonalLearnTrend, map, new MyCallBackWithContext<String>(mContext){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson=new Gson();
                Type type = new TypeToken<Xuexizuji>() {}.getType();
                Xuexizuji xuexizuji = gson.fromJson(result, type);

                int maxCount = xuexizuji.getNCount();
                // The next loadData call reads this value, and currentPage below advances whatever
                // code came back.
                resCode = xuexizuji.getResCode();
                currentPage = page + 1;
                String resErrorMsg = xuexizuji.getResErrorMsg();

                // Ceiling division. 31 items give y 1, z 2 and pageCount 3, and 30 give 2. 0 items
                // give 0, so the next load reports no data.
                int y = maxCount % pageSize;
                int z = maxCount / pageSize;
                if (y > 0) {
                    pageCount = z + 1;
                } else {
                    pageCount = z;
                }

                List<Xuexizuji.LearnTrendInfoListBean> tempList = xuexizuji.getLearnTrendInfoList();

                // Only a refresh clears the list, and only once its response is in, so the old
                // rows stay visible meanwhile.
                if (flag == 1) {
                    Xuexizuji.xuexizujiListGeren.clear();
                }
                mXuexizujiAdapter.addAll(tempList);

                // 更新数据完成
                if (swipe != null) {
                    // This runs only while the views are bound. After onDestroyView unbinds them,
                    // swipe is null and the reset is skipped.
                    swipe.setRefreshing(false);
                }
                mXuexizujiAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}
