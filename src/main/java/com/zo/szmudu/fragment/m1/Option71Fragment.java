/*
 * Shows a paged list of skill-training items from the server and opens a detail screen for a
 * tapped item. After onCreateView binds the RecyclerView, onActivityCreated calls initView, which
 * builds the adapter and registers the load-more and click listeners. Each load-more runs
 * loadData, which after a delay checks whether currentPage is still within the page count derived
 * from nCount and then calls requestMoreData. The success callback stores the new total and
 * appends rows, while failures put the adapter in its error state. currentPage is incremented on
 * send and decremented by onRetry.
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
import com.zo.szmudu.activity.AppendixListOpenAcitvity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选项 -71 技能培训Fragment
 */
public class Option71Fragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;

    /**
     * One-based page number; requestMoreData reads it and then increments it.
     */
    private int currentPage = 1;// 当前分页
    private int pageSize = 10;// 每页加载条数
    /**
     * Server-reported total, 0 before any reply, so the first page-count check gives 1 and lets
     * page 1 through.
     */
    private int nCount = 0;// 数据总条数

    /**
     * Shared by the adapter, which appends to it, and the click handler, which looks rows up by
     * position.
     */
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();
    private InfoCommonListAdapter mAdapter;

    /**
     * Set from outside through setType; the loading and click code below does not read it.
     */
    private int type;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_recyclerlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from the host activity before initView, which passes it to the layout manager,
        // divider and Intent.
        mContext = getActivity();
        initView();

    }


    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));

        mAdapter = new InfoCommonListAdapter("技能培训", recyclerView, mList, R.layout.adapter_sy_option71);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Reverses the increment made when the failed request was sent, so the retried
                // load asks for the same page.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        // 点击事件
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the row's id, title, page address, attachment count
                // and visit type, a type of loadUrl, and "技能培训" as fromWhere.
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");

                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());

                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putString("fromWhere", "技能培训");
                bundle.putInt("VisitTypeNum", mList.get(position).getVisitTypeNum());

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }


    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one: nCount 12 and pageSize 10 give 2 pages, so after page
                // 2 is sent currentPage is 3 and the next check shows completion.
                int pageCount = nCount / pageSize + 1;

                if (currentPage <= pageCount) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求网络获取数据
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // currentPage moves to the next page here, before the request's outcome is known.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, Config.urlApiInfoSkillTrainingInfoCommonList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                InfoCommonListBean infoCommonListBean = JSON.parseObject(t, InfoCommonListBean.class);
                int resCode = infoCommonListBean.getResCode();
                String resMsg = infoCommonListBean.getResMsg();

                // A resCode of 1 stores the total and appends this page's rows. Other codes show
                // resMsg and the error state.
                if (resCode == 1) {
                    nCount = infoCommonListBean.getNCount();
                    mAdapter.addAll(infoCommonListBean.getCommonInfoForApiList());

                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String message) {
                // Network failures show the adapter's error state without a toast.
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
        unbinder.unbind();
    }
}
