/*
 * Builds the home tab as one RecyclerView whose header holds the banner, two entry tiles and a
 * nested organization list, with a paged list of people below it. onCreateView only finds views.
 * onActivityCreated stores the activity in mContext and then runs initView, which wires adapters
 * and listeners and fetches banner and organization data once. Pages of people come from the
 * adapter's load-more callback through loadData and requestMoreData, which share currentPage and
 * nCount. Pull-to-refresh reloads all three sources and restarts paging at page one.
 */
package com.zo.szmudu.gqtApp.fragment;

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

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.activity.GqtWebViewActivity;
import com.zo.szmudu.gqtApp.activity.m1.GqtHeadlinesActivity;
import com.zo.szmudu.gqtApp.adapter.m1.GqtOrganizationAdapter;
import com.zo.szmudu.gqtApp.adapter.m1.GqtPeopleAdapter;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;
import com.zo.szmudu.gqtApp.bean.m1.GqtOrganizationBean;
import com.zo.szmudu.utils.loader.XImageLoaderGqt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：轮播图、青头条/青动态入口、组织架构，下面是分页的青年榜样列表
 */
public class GqtTab1Fragment extends BaseFragment implements View.OnClickListener {

    private TextView txtBarTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe;
    private Banner banner;
    private RecyclerView recyclerViewOrg;

    private FragmentActivity mContext;

    /**
     * Next page to ask for. requestMoreData advances it when the request is sent, not when it
     * succeeds, and onRetry steps it back.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total from the last successful page reply. Starting at 0 lets the first check in loadData
     * pass, since 0 / 20 + 1 = 1.
     */
    private int nCount = 0;

    private GqtPeopleAdapter mAdapter;
    private GqtOrganizationAdapter mOrgAdapter;
    /**
     * Given to mAdapter at construction; item clicks look rows up here by position.
     */
    private List<GqtHeadLineBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * Index i here matches index i in mUrlBanner and mTitleBanner because requestBanner rebuilds
     * all three together. That is what lets a banner click position pick the right item.
     */
    private List<GqtHeadLineBean.DataBean.RowsBean> mBannerList = new ArrayList<>();
    private List<GqtOrganizationBean.DataBean.RowsBean> mOrgList = new ArrayList<>();
    private ArrayList<String> mUrlBanner = new ArrayList<>();
    private ArrayList<String> mTitleBanner = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gqt_tab1, container, false);
        txtBarTitle = view.findViewById(R.id.txt_bar_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipe = view.findViewById(R.id.swipe);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before initView, which hands it to layout managers, adapters and
        // the requests.
        mContext = getActivity();
        initView();
    }

    private void initView() {
        txtBarTitle.setText("木渎共青团");
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.gqt_green));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads banner and organizations too. It then re-arms load-more and
                // resets the page before loadData(1), so the people rows are replaced once page
                // one arrives.
                requestBanner();
                requestOrganization();
                mAdapter.isLoadMore(true);
                currentPage = 1;
                loadData(1);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new GqtPeopleAdapter(recyclerView, mList, R.layout.adapter_gqt_people);

        //列表头：轮播图、入口、组织架构
        View header = LayoutInflater.from(mContext).inflate(R.layout.include_fragment_gqt_tab1, recyclerView, false);
        // The banner lives in the header, so it must be found here before the banner listener and
        // requestBanner use it.
        banner = (Banner) header.findViewById(R.id.banner);
        header.findViewById(R.id.ll_qtt).setOnClickListener(this);
        header.findViewById(R.id.ll_qdt).setOnClickListener(this);
        recyclerViewOrg = header.findViewById(R.id.recyclerView_org);
        // The organization list sits inside the outer list's header, so its own nested scrolling
        // is switched off and the outer list does the scrolling.
        recyclerViewOrg.setNestedScrollingEnabled(false);
        recyclerViewOrg.setLayoutManager(new LinearLayoutManager(mContext));
        mOrgAdapter = new GqtOrganizationAdapter(recyclerViewOrg, mOrgList, R.layout.adapter_gqt_organization);
        recyclerViewOrg.setAdapter(mOrgAdapter);
        mAdapter.addHeaderView(header);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toWebView("青年榜样", mList.get(position).getContentUrl());
            }
        });
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the advance made for the failed request, so the next load asks for the
                // same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        //首页数据由加载更多触发
        mAdapter.isLoadMore(true);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mBannerList, which is kept in step with the image list given to
                // the banner.
                toWebView(mBannerList.get(position).getTitle(), mBannerList.get(position).getContentUrl());
            }
        });

        // Banner and organizations load once at setup; after that they reload only on
        // pull-to-refresh.
        requestBanner();
        requestOrganization();
    }

    /**
     * Opens GqtWebViewActivity in URL mode. The extras carry type "loadUrl", the page title, and
     * the address under "urlOrHtml".
     */
    private void toWebView(String title, String url) {
        Intent intent = new Intent(mContext, GqtWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "loadUrl");
        bundle.putString("title", title);
        bundle.putString("urlOrHtml", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 轮播图
     */
    private void requestBanner() {
        XHttp.obtain().post(mContext, Config.urlGqtgetCarousel, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtHeadLineBean bean = JSON.parseObject(result, GqtHeadLineBean.class);
                // Only status "1" updates the banner. Any other status shows msg and leaves the
                // old images in place.
                if (bean.getStatus().equals("1")) {
                    mBannerList.clear();
                    mBannerList.addAll(bean.getData().getRows());
                    mUrlBanner.clear();
                    mTitleBanner.clear();
                    for (int i = 0; i < mBannerList.size(); i++) {
                        mUrlBanner.add(mBannerList.get(i).getImg());
                        mTitleBanner.add(mBannerList.get(i).getTitle());
                    }
                    // Restarts the banner with the rebuilt image and title lists, which always
                    // match mBannerList in length.
                    banner.setImageLoader(new XImageLoaderGqt()).setImages(mUrlBanner).setBannerTitles(mTitleBanner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE).start();
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            // A failed call is ignored, so the banner keeps whatever it showed before.
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 组织架构
     */
    private void requestOrganization() {
        XHttp.obtain().post(mContext, Config.urlGqtgetDepartmentList, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtOrganizationBean bean = JSON.parseObject(result, GqtOrganizationBean.class);
                if (bean.getStatus().equals("1")) {
                    // Clearing before addAll replaces the organization rows rather than appending
                    // on each refresh.
                    mOrgAdapter.clear();
                    mOrgAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * @param isSwipe 1 刷新（替换列表），2 加载更多（追加）
     */
    private void loadData(final int isSwipe) {
        // A Handler built with no argument posts to the looper of the thread that calls loadData.
        // The check runs after Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With integer division, pages run from 1 to nCount / pageSize + 1. For nCount 45
                // that is 45 / 20 + 1 = 3, so pages 1 to 3 are fetched and at page 4 the adapter
                // shows load complete. For nCount 40 the limit is also 3.
                if (currentPage <= nCount / pageSize + 1) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 青年榜样
     */
    private void requestMoreData(final int isSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment sends the current page and advances the counter before the reply comes
        // back.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        XHttp.obtain().post(mContext, Config.urlGqtgetExcellent, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtHeadLineBean bean = JSON.parseObject(result, GqtHeadLineBean.class);
                if (bean.getStatus().equals("1")) {
                    // nCount is refreshed from every successful page, so the limit in loadData
                    // follows the server's latest total.
                    nCount = bean.getData().getTotal();
                    // Rows are cleared only after a successful refresh, so a failed refresh leaves
                    // the old list on screen.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                    // Marks the load as failed. currentPage has already advanced, which onRetry
                    // undoes.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // Stops the pull spinner once the call ends, for refresh and load-more alike.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    private void toHeadlines(String title, String isHeadLine) {
        Intent intent = new Intent(mContext, GqtHeadlinesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("isHeadLine", isHeadLine);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the two header tiles are registered with this listener; any other id falls through
        // to default.
        switch (v.getId()) {
            case R.id.ll_qtt:    //青头条
                toHeadlines("青头条", "1");
                break;
            case R.id.ll_qdt:    //青动态
                toHeadlines("青动态", "0");
                break;
            default:
                break;
        }
    }
}
