/*
 * Shows a pull-to-load-more list of recruitment entries fetched page by page from
 * Config.urlApiAppIndexRecruitRecruitContentList, and opens a detail screen for a tapped entry.
 * Views are bound in onCreateView and the list is set up in onActivityCreated, so initView only
 * runs once recyclerView is bound. Each load-more event goes through loadData, which after a delay
 * compares currentPage with the server-reported total and either calls requestMoreData or marks
 * loading complete. currentPage, nCount and mList are shared between the load-more listener, the
 * paging check and the HTTP callback.
 */
package com.zo.szmudu.fragment.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.zo.szmudu.activity.m1.RecruitDetailActivity;
import com.zo.szmudu.adapter.m1.RecruitAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m1.RecruitBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新招聘列表
 */
public class Option73Fragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;
    private int type;//接收此fragment界面的类型

    private RecruitAdapter mAdapter;
    /**
     * Next 1-based page to request; it advances as soon as a request is sent, not when it
     * succeeds.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last successful response; it stays 0 until then, which still lets
     * page 1 pass the check in loadData.
     */
    private int nCount = 0;
    /**
     * Backing list handed to the adapter; item clicks index into it by position.
     */
    private List<RecruitBean.RecruitContentInfoForListForApiListBean> mList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_recyclerlist, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();
        initView();
    }


    //初始化界面
    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));

        mAdapter = new RecruitAdapter(recyclerView, mList, R.layout.adapter_sy_option73);
        recyclerView.setAdapter(mAdapter);
        //设置上拉加载更多逻辑
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the increment made in requestMoreData for the failed request, so the next
                // load asks for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });

        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, RecruitDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only the clicked entry's ContentId is passed on, under the "ContentId" key.
                bundle.putString("ContentId", mList.get(position).getContentId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    //调用网络接口加载数据（上拉加载）
    private void loadData(final int state) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division counts full pages, and one more page is allowed for the
                // remainder. Example: nCount 25 and pageSize 10 give page 2, so pages 1 to 3 are
                // requested, and at currentPage 4 showLoadComplete ends paging. Before the first
                // response nCount is 0, page is 0 and currentPage 1 passes.
                int page = nCount / pageSize;
                if (currentPage <= (page + 1)) {
                    requestMoreData(state);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    //上拉加载更多数据网络请求
    private void requestMoreData(final int state) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment sends the current page number and moves currentPage on before the
        // response arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, Config.urlApiAppIndexRecruitRecruitContentList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                RecruitBean baseBean = JSON.parseObject(result, RecruitBean.class);
                int resCode = baseBean.getResCode();
                String resMsg = baseBean.getResMsg();
                // resCode 1 means success: nCount is refreshed and the page's items are appended.
                // Any other code shows the server message and puts the adapter in its error state.
                if (resCode == 1) {
                    nCount = baseBean.getNCount();
                    List<RecruitBean.RecruitContentInfoForListForApiListBean> list = baseBean.getRecruitContentInfoForListForApiList();
                    mAdapter.addAll(list);
                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A network failure also shows the error state; currentPage stays advanced until
                // onRetry steps it back.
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
        // Releases the ButterKnife bindings so recyclerView is not held after the view is
        // destroyed.
        unbinder.unbind();
    }

}
