/*
 * Shows a paged, scrolling list of legal-knowledge items from the server and opens an item's
 * detail page when it is tapped. onCreateView inflates and binds the list, and onActivityCreated
 * wires the adapter through initView. Each load-more callback from the adapter runs loadData,
 * which after a delay decides whether requestMoreData should fetch another page. currentPage and
 * nCount are shared across these steps: requestMoreData advances currentPage when it sends, the
 * reply updates nCount, and onRetry steps currentPage back. Nothing here calls loadData directly,
 * so every request starts from the adapter's load-more callback.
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
 * 选项61-法律常识Fragment
 */
public class Option61Fragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound recyclerView is only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;

    /**
     * Next page number to request; it starts at 1 and requestMoreData post-increments it as each
     * request goes out.
     */
    private int currentPage = 1;// 当前分页
    private int pageSize = 10;// 每页加载条数
    /**
     * Total item count from the last successful reply; while it is 0, loadData computes one page,
     * so page 1 is always requested.
     */
    private int nCount = 0;// 数据总条数

    /**
     * Backing list given to the adapter; the click handler reads rows from it by position, so it
     * must be the same instance the adapter fills through addAll.
     */
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();
    private InfoCommonListAdapter mAdapter;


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
        // initView uses the hosting activity as its context, so it is captured before initView
        // runs.
        mContext = getActivity();
        initView();

    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mDensity is inherited from BaseFragment and is truncated to whole pixels for the
        // divider.
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));

        mAdapter = new InfoCommonListAdapter("法律常识", recyclerView, mList, R.layout.adapter_sy_option61);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already moved currentPage past the failed page, so stepping
                // back makes the next load ask for that same page again.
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
                // Passes each row's id, title, page address, attachment count and visit type to
                // the detail screen, along with a fixed type of loadUrl and this list's name as
                // fromWhere.
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");

                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());

                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putString("fromWhere", "法律常识");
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
                // Uses integer division plus one. For example, nCount 25 and pageSize 10 give 3
                // pages, so pages 1 to 3 are fetched and the next load shows completion.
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
        // The post-increment sends the current page and moves the counter on before any reply
        // arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, Config.urlApiInfoLegalKnowledgeInfoCommonList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                InfoCommonListBean infoCommonListBean = JSON.parseObject(t, InfoCommonListBean.class);
                int resCode = infoCommonListBean.getResCode();
                String resMsg = infoCommonListBean.getResMsg();

                // A resCode of 1 means success. Any other code shows the server message and puts
                // the adapter in its error state, and currentPage stays advanced until onRetry
                // steps it back.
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
                // A transport failure shows the same error state as a bad resCode, but no message.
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
