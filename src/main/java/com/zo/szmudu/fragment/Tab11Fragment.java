/*
 * Shows a titled page with a pull-to-refresh list of news items fetched page by page from
 * Config.urlApiInfoFacePartyInfoCommonList, plus eight shortcut views whose clicks reach
 * onViewClicked. onCreateView binds views with Butter Knife, then onActivityCreated wires the
 * refresh gesture and the adapter. A refresh and the adapter's load-more callback both go through
 * loadData, which waits Config.TIME_HANDLER_DELAY and checks currentPage against the page count
 * derived from nCount before calling requestMoreData. A successful response stores the new total,
 * advances currentPage and, for a refresh, clears the adapter before appending.
 */
package com.zo.szmudu.fragment;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.CommonWebDataActivity;
import com.zo.szmudu.activity.TabViewPagerActivity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.common.util.LogUtil;

public class Tab11Fragment extends BaseFragment {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.banner)
    Banner banner;

    private InfoCommonListAdapter mAdapter;
    private FragmentActivity mContext;
    /**
     * Next page to request, starting at 1; it moves forward only after a successful response and
     * is reset to 1 on refresh.
     */
    private int currentPage = 1;
    private int pageSize = 5;

    /**
     * Total item count reported by the server; 0 until the first success, which still lets page 1
     * be requested.
     */
    private int nCount = 0;
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab11, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The refresh listener set here uses mAdapter, which is created in initView; this works
        // only because the listener runs later, on a user gesture.
        initSwipe();
        initView();
    }

    private void initSwipe() {
        // 设置加载颜色
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned back on and the page reset before loading; loadData(1)
                // clears the adapter only once page 1 arrives.
                mAdapter.isLoadMore(true);
                currentPage = 1;
                loadData(1);
            }
        });
    }

    private void initView() {
        txtBarTitle.setText("木渎妇联");

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置分割线
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, DensityUtil.dip2px(1)));
        // 公共适配器
        mAdapter = new InfoCommonListAdapter("巾帼心向党", recyclerView, mList, R.layout.adapter_sy_news);
        recyclerView.setAdapter(mAdapter);
        // 条目点击事件
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CommonWebDataActivity.class);
                Bundle bundle = new Bundle();
                // position indexes mList, the same list handed to the adapter's constructor.
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());
                bundle.putString("fromWhere", "巾帼心向党");
                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // The adapter calls onLoadMore right after this, which requests the page in
                // currentPage again without clearing the list.
            }

            @Override
            public void onLoadMore() {
                // 2 marks an append: the next page is added to the current items without clearing.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
    }


    /**
     * idSwipe 1 means refresh (clear, then add); any other value appends.
     */
    private void loadData(int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Page limit derived from the total, e.g. nCount 12 with pageSize 5 gives a = 3,
                // so pages 1 to 3 are requested and page 4 shows load complete; nCount 10 also
                // gives 3.
                int a = nCount / pageSize + 1;

                LogUtil.i("a:" + a + "     currentPage:" + currentPage);
                if (currentPage <= a) {

                    requestMoreData(idSwipe);

                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int idSwipe) {

        Map<String, Object> params = new HashMap<>();
        // currentPage is incremented only when the request succeeds, so after a failure a retry
        // asks for the same page again.
        params.put("CurrentPage", currentPage);
        params.put("PageSize", pageSize);

        // currentPage and pageSize are read here, when the request is built, not when the response
        // arrives.
        XHttp.obtain().post(mContext, Config.urlApiInfoFacePartyInfoCommonList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                InfoCommonListBean mInfo = JSON.parseObject(t, InfoCommonListBean.class);
                int resCode = mInfo.getResCode();
                String resMsg = mInfo.getResMsg();

                // Only resCode 1 counts as success; any other code shows the server message and
                // the adapter's error state.
                if (resCode == 1) {
                    // The total is replaced on every success, so the page limit in loadData
                    // follows the server's latest count.
                    nCount = mInfo.getNCount();
                    currentPage++;

                    if (idSwipe == 1) {
                        // Clearing happens only after a successful refresh, so a failed refresh
                        // keeps the old items on screen.
                        mAdapter.clear();
                    }
                    mAdapter.addAll(mInfo.getCommonInfoForApiList());

                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }

            }

            //出错 。
            @Override
            public void onFailed(String errorMsg) {
                mAdapter.showLoadError();

            }

            @Override
            public void onFinished() {
                // The response may arrive after onDestroyView, when unbind has set swipe to null.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes the shortcut click listeners; a second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();// 解绑 Butter Knife
    }

    //跳转选项卡
    private void totabViewActivity(String nav_api_index, String title) {

        // nav_api_index is stored under the "title" key and title under "fromWhere".
        Intent intent = new Intent(mContext, TabViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", nav_api_index);
        bundle.putString("fromWhere", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //监听下 事件点击
    @OnClick({R.id.ll_fltt, R.id.ll_zjfl, R.id.ll_jcfc, R.id.ll_zmjt, R.id.ll_jgfc, R.id.ll_wqga, R.id.ll_cxcy, R.id.ll_zdpt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fltt:
                break;
            case R.id.ll_zjfl:
                break;
            case R.id.ll_jcfc:
                break;
            case R.id.ll_zmjt:
                break;
            case R.id.ll_jgfc:
                break;
            case R.id.ll_wqga:
                break;
            case R.id.ll_cxcy:
                break;
            case R.id.ll_zdpt:
                break;
        }
    }
}
