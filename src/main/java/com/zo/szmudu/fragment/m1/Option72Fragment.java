/*
 * Shows a paged list of either small-loan or entrepreneurship items, chosen by the type value, and
 * opens a detail screen for a tapped item. The caller sets type through setType.
 * onSaveInstanceState stores it and onActivityCreated restores it before initView, which maps it
 * to a display name and a request address. After that, the flow matches the other option lists:
 * load-more triggers a delayed page-count check in loadData, requestMoreData posts the page to
 * mUrl, and the reply updates nCount and appends rows. currentPage is advanced on send and stepped
 * back on retry.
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
 * 选项 -72 创新创业 / 小额贷款
 */
public class Option72Fragment extends BaseFragment {

    /**
     * Bound in onCreateView and unbound in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;

    /**
     * Starts at 1 and is advanced by requestMoreData each time a request is sent.
     */
    private int currentPage = 1;// 当前分页
    private int pageSize = 10;// 每页加载条数
    /**
     * Total from the server; until the first reply it is 0, which allows exactly one page.
     */
    private int nCount = 0;// 数据总条数

    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();
    private InfoCommonListAdapter mAdapter;

    /**
     * Must be set, through setType or a restored state, before onActivityCreated, because initView
     * reads it once to pick typeString and mUrl.
     */
    private int type;// 2-小额贷款  4-创新创业
    /**
     * Used both as the adapter's label and as the fromWhere value sent to the detail screen.
     */
    private String typeString;// "小额贷款"  “创新创业”
    /**
     * Request address chosen in initView; requestMoreData posts every page to it.
     */
    private String mUrl;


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
        mContext = getActivity();
        // A recreated fragment takes type from the saved bundle, and the current value is the
        // default if the key is absent. This has to happen before initView maps type to the
        // address.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
        }
        initView();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves type so the restore in onActivityCreated picks the same list after recreation.
        outState.putInt("type", type);
    }


    private void initView() {
        // Only 2 and 4 are mapped. For any other value, typeString and mUrl keep their current
        // values, which are null on a fresh instance.
        if (type == 2) {
            typeString = "小额贷款";
            mUrl = Config.urlApiInfoPettyLoanInfoCommonList;
        } else if (type == 4) {
            typeString = "创新创业";
            mUrl = Config.urlApiInfoEntrepreneurshipInfoCommonList;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));

        mAdapter = new InfoCommonListAdapter(typeString, recyclerView, mList, R.layout.adapter_sy_option72);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Steps back over the page whose request failed, so the next load repeats it.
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
                // and visit type, plus the loadUrl type and typeString as fromWhere.
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");

                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());

                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putString("fromWhere", typeString);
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
                // For example, nCount 30 with pageSize 10 gives 30 / 10 + 1 = 4, so requests
                // continue while currentPage is at most 4.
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
        // Sends the current page and moves the counter on at once, before the reply arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, mUrl, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                InfoCommonListBean infoCommonListBean = JSON.parseObject(t, InfoCommonListBean.class);
                int resCode = infoCommonListBean.getResCode();
                String resMsg = infoCommonListBean.getResMsg();

                // Success is resCode 1. Other codes show resMsg and the error state, and
                // currentPage stays advanced until onRetry.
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
                // A network failure shows the adapter's error state, and onRetry then steps
                // currentPage back.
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
