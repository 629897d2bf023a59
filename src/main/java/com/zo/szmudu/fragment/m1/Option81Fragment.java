/*
 * Shows one of four information columns as a paged, pull-to-load-more list, where type (1 to 4)
 * picks the column label and the request URL in initView. type is written into the saved state and
 * read back in onActivityCreated, so a recreated fragment loads the same column. Loading runs from
 * loadData to requestMoreData to the HTTP callback, with currentPage, nCount and mList shared
 * among them. Tapping an item opens AppendixListOpenAcitvity with that item's fields and the
 * column label.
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
 * 家长学校、妇女儿童活动中心、妇女儿童活动之家、儿童快乐家园
 * 均使用公共信息列表接口
 */
public class Option81Fragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;
    /**
     * Read by initView, so it has to be set through setType or restored state before
     * onActivityCreated runs.
     */
    private int type;//接收此fragment界面的类型

    private String mUrl;//每个类型的请求地址不一样
    private String typeString;//这个栏目的类型提示

    private InfoCommonListAdapter mAdapter;
    /**
     * Next 1-based page to request; requestMoreData advances it when sending, and onRetry steps it
     * back.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Server total from the last successful response; it is 0 until then.
     */
    private int nCount = 0;
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();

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
        if (savedInstanceState != null) {
            // The current field value is the default, so a bundle without "type" keeps whatever
            // setType gave.
            type = savedInstanceState.getInt("type", type);
        }
        initView();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the chosen column survives recreation; onActivityCreated reads it back before
        // initView.
        outState.putInt("type", type);
    }

    //初始化界面
    private void initView() {
        // Any value outside 1 to 4 leaves typeString and mUrl null.
        switch (type) {
            case 1:
                typeString = "家长学校";
                mUrl = Config.urlApiInfoParentSchoolInfoCommonList;
                break;
            case 2:
                typeString = "妇女儿童活动中心";
                mUrl = Config.urlApiInfoActivityCenterInfoCommonList;
                break;
            case 3:
                typeString = "妇女儿童活动之家";
                mUrl = Config.urlApiInfoActivityHomeInfoCommonList;
                break;
            case 4:
                typeString = "儿童快乐家园";
                mUrl = Config.urlApiInfoChildrenHomeInfoCommonList;
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));

        // typeString goes to the adapter here and also to the detail screen on click.
        mAdapter = new InfoCommonListAdapter(typeString,recyclerView, mList, R.layout.adapter_sy_option81);
        recyclerView.setAdapter(mAdapter);
        //设置上拉加载更多逻辑
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the increment made for the failed request, so the next load re-requests
                // the same page.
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
                Intent intent = new Intent(mContext, AppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("InfoId", mList.get(position).getInfoId());
                // This "type" extra is the fixed string "loadUrl", separate from the fragment's
                // int type; the item's page path goes under "url".
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());
                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                // fromWhere carries the column label chosen in initView.
                bundle.putString("fromWhere", typeString);
                bundle.putInt("VisitTypeNum", mList.get(position).getVisitTypeNum());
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
                // Full pages plus one for the remainder. Example: nCount 38 and pageSize 10 give
                // page 3, so pages 1 to 4 are requested, and at currentPage 5 showLoadComplete
                // stops paging. With nCount still 0, page 1 passes.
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

        // mUrl is the column URL picked in initView.
        XHttp.obtain().post(mContext, mUrl, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                InfoCommonListBean baseBean = JSON.parseObject(result, InfoCommonListBean.class);
                int resCode = baseBean.getResCode();
                String resMsg = baseBean.getResMsg();
                // resCode 1 means success: nCount is refreshed and the items are appended. Any
                // other code shows the server message and the adapter's error state.
                if (resCode == 1) {
                    nCount = baseBean.getNCount();
                    List<InfoCommonListBean.CommonInfoForApiListBean> list = baseBean.getCommonInfoForApiList();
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
