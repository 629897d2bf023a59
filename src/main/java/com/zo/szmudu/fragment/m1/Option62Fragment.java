/*
 * Shows a paged list of legal-advice entries from the server, using the same load-more flow as the
 * other option lists. initView sets up the adapter, and each load-more callback runs loadData.
 * After a delay, loadData compares currentPage with the page count and calls requestMoreData,
 * whose reply appends rows and updates the total. currentPage is advanced when a request is sent
 * and stepped back by onRetry. The item click listener is registered with an empty body, so
 * tapping a row does nothing.
 */
package com.zo.szmudu.fragment.m1;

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
import com.zo.szmudu.adapter.m1.LegalAdviceAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m1.LegalAdviceBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选项62-法律意见Fragment
 */
public class Option62Fragment extends BaseFragment {

    /**
     * Created by ButterKnife.bind in onCreateView and unbound in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;

    /**
     * Page number for the next request; starts at 1 and moves forward on every send, whether or
     * not the reply succeeds.
     */
    private int currentPage = 1;// 当前分页
    private int pageSize = 10;// 每页加载条数
    /**
     * Total reported by the server; it stays 0 until the first successful reply, which makes
     * loadData allow exactly page 1.
     */
    private int nCount = 0;// 数据总条数

    /**
     * The adapter's backing list; rows arrive only through mAdapter.addAll in the success
     * callback.
     */
    private List<LegalAdviceBean.LegalAdviceContentInfoForListForApiListBean> mList = new ArrayList<>();
    private LegalAdviceAdapter mAdapter;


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
        // The activity must be captured before initView, which uses it for the layout manager and
        // divider.
        mContext = getActivity();
        initView();
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));

        mAdapter = new LegalAdviceAdapter(recyclerView, mList, R.layout.adapter_sy_option62);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the post-increment from requestMoreData so the retried load requests the
                // same page.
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
            }
        });

    }


    private void loadData(final int idSwipe) {
        // The check runs once Config.TIME_HANDLER_DELAY has passed, so it reads nCount and
        // currentPage as they are at that moment, not as they were when load-more fired.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, nCount 37 with pageSize 10 gives 37 / 10 + 1 = 4, so pages 1 to 4
                // are requested before showLoadComplete.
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
        // Sends the current page and advances the counter in one step, before the server has
        // answered.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, Config.urlApiAppIndexLegalAdviceLegalAdviceContentList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                LegalAdviceBean legalAdviceBean = JSON.parseObject(t, LegalAdviceBean.class);
                int resCode = legalAdviceBean.getResCode();
                String resMsg = legalAdviceBean.getResMsg();

                // Only resCode 1 updates nCount and appends rows. Any other code shows resMsg and
                // the adapter's error state.
                if (resCode == 1) {
                    nCount = legalAdviceBean.getNCount();
                    mAdapter.addAll(legalAdviceBean.getLegalAdviceContentInfoForListForApiList());

                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String message) {
                // Network failure leaves currentPage advanced, and onRetry later steps it back.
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
