/*
 * Drives a home tab: a pull-to-refresh, paged news list whose header holds an image banner and
 * eight shortcut entries. onActivityCreated wires the refresh control, then builds the list,
 * adapter, header and listeners, and ends with a one-off banner request. Paging state lives in
 * currentPage, pageSize and nCount. Refresh and load-more both go through loadData, which waits
 * Config.TIME_HANDLER_DELAY and then either calls requestMoreData or marks the list complete.
 * requestMoreData advances currentPage as it sends, so onRetry steps it back. Item and banner taps
 * open AppendixListOpenAcitvity with the tapped entry's fields in the extras.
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
import butterknife.Unbinder;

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
import com.zo.szmudu.activity.AppendixListOpenAcitvity;
import com.zo.szmudu.activity.TabViewPagerActivity;
import com.zo.szmudu.activity.m1.Option1Activity;
import com.zo.szmudu.activity.m1.Option3Activity;
import com.zo.szmudu.activity.m1.Option4Activity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;
import com.zo.szmudu.utils.loader.XImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Implements OnClickListener so that all eight header shortcuts share one onClick, which switches
 * on the view id.
 */
public class Tab1Fragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private Banner banner;

    private FragmentActivity mContext;

    /**
     * 1-based number of the next list page to request; requestMoreData sends it and then
     * increments it.
     */
    private int currentPage = 1;
    private int pageSize = 4;
    /**
     * Total item count from the last successful list response. It stays 0 until then, which still
     * lets loadData request page 1.
     */
    private int nCount = 0;

    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();
    /**
     * Entries behind the banner. mUrlBanner and mTitleBanner are filled in the same order, so one
     * banner position indexes all three lists.
     */
    private List<InfoCommonListBean.CommonInfoForApiListBean> mBannerList = new ArrayList<>();

    private ArrayList<String> mUrlBanner = new ArrayList<>();
    private ArrayList<String> mTitleBanner = new ArrayList<>();

    private InfoCommonListAdapter mAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab1, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // initSwipe only registers a listener; the mAdapter it uses is created by initView right
        // after, before the user can pull to refresh.
        initSwipe();
        initView();
    }

    private void initSwipe() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on before paging starts over from page 1.
                mAdapter.isLoadMore(true);

                currentPage = 1;
                // idSwipe 1 makes requestMoreData clear the adapter before it adds the fresh first
                // page.
                loadData(1);
            }
        });
    }

    private void initView() {
        txtBarTitle.setText("木渎妇联");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerDecoration itemDecoration = new DividerDecoration(
                XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1f), 0, 0);
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new InfoCommonListAdapter("巾帼心向党", recyclerView, mList, R.layout.adapter_sy_news);

        // Inflated against recyclerView for its layout params but not attached (false);
        // addHeaderView then places it above the news items.
        View v = LayoutInflater.from(mContext).inflate(R.layout.include_fragment_tab1, recyclerView, false);
        banner = (Banner) v.findViewById(R.id.banner);

        v.findViewById(R.id.ll_fltt).setOnClickListener(this);
        v.findViewById(R.id.ll_zjfl).setOnClickListener(this);
        v.findViewById(R.id.ll_jcfc).setOnClickListener(this);
        v.findViewById(R.id.ll_zmjt).setOnClickListener(this);
        v.findViewById(R.id.ll_jgfc).setOnClickListener(this);
        v.findViewById(R.id.ll_wqga).setOnClickListener(this);
        v.findViewById(R.id.ll_cxcy).setOnClickListener(this);
        v.findViewById(R.id.ll_zdpt).setOnClickListener(this);

        mAdapter.addHeaderView(v);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());
                bundle.putString("fromWhere", "巾帼心向党");
                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putInt("VisitTypeNum", mList.get(position).getVisitTypeNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the increment requestMoreData made when it sent the failed request, so
                // the next load asks for that same page again.
                currentPage--;
                LogUtil.i(currentPage + "    onRetry");
            }

            @Override
            public void onLoadMore() {
                // idSwipe 2 appends the next page to the existing items instead of clearing them.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, AppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("InfoId", mBannerList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mBannerList.get(position).getTitle());
                bundle.putString("url", mBannerList.get(position).getPageNetPath());
                bundle.putInt("AttachmentCount", mBannerList.get(position).getAttachmentCount());
                // The banner's items come from the 妇联头条 list (requestBanner), so the detail
                // reads them from that category.
                bundle.putString("fromWhere", "妇联头条");
                bundle.putInt("VisitTypeNum", mBannerList.get(position).getVisitTypeNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The banner loads once for each view creation, separately from the paged list.
        requestBanner();
    }

    private void requestBanner() {
        Map<String, Object> params = new HashMap<>();
        // Always the first four entries of the headline list; pull-to-refresh does not reload the
        // banner.
        params.put("CurrentPage", 1);
        params.put("PageSize", 4);

        XHttp.obtain().post(mContext, Config.urlApiInfoWomenHeadlineInfoCommonList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                if (banner == null) {
                    return;
                }
                InfoCommonListBean bean = JSON.parseObject(json, InfoCommonListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                // resCode 1 marks success; any other code shows the server's message.
                if (resCode == 1) {
                    mBannerList.clear();
                    mBannerList.addAll(bean.getCommonInfoForApiList());
                    mUrlBanner.clear();
                    mTitleBanner.clear();
                    for (int i = 0; i < bean.getCommonInfoForApiList().size(); i++) {
                        mUrlBanner.add(bean.getCommonInfoForApiList().get(i).getThumbnailNetPath());
                        mTitleBanner.add(bean.getCommonInfoForApiList().get(i).getTitle());
                    }
                    // Image URLs and titles go in as parallel lists. start() shows them with a
                    // circle indicator and the titles inside the images.
                    banner.setImageLoader(new XImageLoader()).setImages(mUrlBanner).setBannerTitles(mTitleBanner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE).start();
                } else {
                    XToast.error(resMsg);
                }
            }

            // A network failure leaves the banner as it was and shows no message.
            @Override
            public void onFailed(String msg){

            }

            @Override
            public void onFinished(){

            }
        });
    }

    private void loadData(final int idSwipe){
        // new Handler() uses the calling thread's looper, so run executes on that thread after the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Estimated last page. With nCount 10 and pageSize 4, a is 3: pages 1 to 3 are
                // requested, and once currentPage reaches 4 the list shows load complete. Before
                // any response, nCount is 0 and a is 1.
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

    private void requestMoreData(final int idSwipe) {

        Map<String, Object> params = new HashMap<>();
        // Post-increment sends the current page and leaves currentPage on the next one; for
        // example, it sends 2 and stores 3.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);

        XHttp.obtain().post(mContext, Config.urlApiInfoFacePartyInfoCommonList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                InfoCommonListBean bean = JSON.parseObject(json, InfoCommonListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Updates the total that loadData uses for its page limit.
                    nCount = bean.getNCount();

                    // Clearing only after a successful response keeps the old items on screen if a
                    // refresh fails.
                    if(idSwipe == 1){
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getCommonInfoForApiList());

                } else {
                    XToast.error(resMsg);
                    // Both the error-code and network-failure paths put the footer into its error
                    // state, from which onRetry can be triggered.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String msg){
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished(){
                // Skips the indicator reset when the response arrives after the view's bindings
                // are gone.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Callbacks that arrive after this must not touch
        // unbound views such as swipe.
        unbinder.unbind();
    }

    /**
     * Opens the tabbed list screen. Every caller passes the same label for both the title and
     * fromWhere.
     */
    private void totabViewActivity(String title, String fromWhere) {
        Intent intent = new Intent(mContext, TabViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fromWhere", fromWhere);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Three shortcuts open their own activities. The other five open TabViewPagerActivity,
        // each with its own label.
        switch (v.getId()){
            case R.id.ll_fltt:
                startActivity(new Intent(mContext, Option1Activity.class));
                break;

            case R.id.ll_zjfl:
                totabViewActivity("走进妇联", "走进妇联");
                break;

            case R.id.ll_jcfc:
                startActivity(new Intent(mContext, Option3Activity.class));
                break;

            case R.id.ll_zmjt:
                startActivity(new Intent(mContext, Option4Activity.class));
                break;

            case R.id.ll_jgfc:
                totabViewActivity("巾帼风采", "巾帼风采");
                break;

            case R.id.ll_wqga:
                totabViewActivity("维权关爱", "维权关爱");
                break;

            case R.id.ll_cxcy:
                totabViewActivity("创新创业", "创新创业");
                break;

            case R.id.ll_zdpt:
                totabViewActivity("阵地平台", "阵地平台");
                break;

            default:
        }
    }
}
