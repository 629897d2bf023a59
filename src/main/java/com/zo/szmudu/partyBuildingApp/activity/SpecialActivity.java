/*
 * Shows a special-topic screen with up to three topic icons, a group-level article list
 * (recyclerView) and a paged basic-level article list (recyclerView2). requestData refills the
 * static Tsdj.mSpecialTopicInfoList and the icon images for a topic id. loadData decides, from
 * resCode, currentPage and pageCount, whether to request the next page, and requestMoreData posts
 * that page, fills both adapters and recomputes pageCount from the reported total. Swipe refresh
 * and clicks on the second and third icons reset paging and load page 1 with flag 1, which
 * replaces list contents instead of appending. The static list outlives the activity, so onDestroy
 * empties it.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.SpecialArticle2Adapter;
import com.zo.szmudu.partyBuildingApp.adapter.SpecialArticleAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.SpecialArticleBO;
import com.zo.szmudu.partyBuildingApp.bean.Tsdj;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class SpecialActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_zhuanti_more)
    TextView tvZhuantiMore;
    @BindView(R.id.iv_zhuanti00)
    ImageView ivZhuanti00;
    @BindView(R.id.iv_zhuanti01)
    ImageView ivZhuanti01;
    @BindView(R.id.iv_zhuanti02)
    ImageView ivZhuanti02;
    private SpecialActivity mContext;
    /**
     * Backing list for the group-level adapter; item clicks read titles and paths from it by
     * position.
     */
    private List<SpecialArticleBO.BigGroupSpecialArticleInfoForApiListBean> mSpecialArticleList = new ArrayList<>();
    private SpecialArticleAdapter mSpecialArticleAdapter;
    /**
     * Starts as the "TopicId" extra and is replaced when the second or third icon is clicked; it
     * is sent as SpecialTopicId with every page request.
     */
    private int mTopicId;
    /**
     * Starts at 1 so the first loadData passes its page check; the real value comes from nCount in
     * each page response.
     */
    private int pageCount = 1;  //总页数(分页)
    /**
     * Next page to request; loadData post-increments it, so it is one past the page last
     * requested.
     */
    private int currentPage = 1;  //当前页(分页)
    private List<SpecialArticleBO.BasicLevelSpecialArticleInfoForApiListBean> mSpecialArticleList2 = new ArrayList<>();
    private SpecialArticle2Adapter mSpecialArticle2Adapter;
    /**
     * Taken from the last page response; anything other than 1 makes the next load-more show an
     * error instead of a request.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used as the divisor when pageCount is derived from the total
     * count.
     */
    private int pageSize = 100;

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            mTopicId = bundle.getInt("TopicId");
        }
    }

    @Override
    public void initView() {
        // A refresh resets both counters to 1 so the page check in loadData passes and page 1 is
        // requested; flag 1 also gets past a stored error code.
        swipe.setEnabled(true);
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        });

        tvTitle.setText(getResources().getString(R.string.pb_tsdj_title));
        // Only the icon request starts here; article pages are requested through refresh, icon
        // clicks or the second adapter's load-more callbacks.
        requestData(mTopicId);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSpecialArticleAdapter = new SpecialArticleAdapter(recyclerView, mSpecialArticleList, R.layout.pb_item_adapter_special_detail);
        mSpecialArticleAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.pb_header_special_jituan, recyclerView, false));
        recyclerView.setAdapter(mSpecialArticleAdapter);
        // Opens the chosen group-level article in CommonWebViewActivity with its title and address
        // as "Title" and "NetPath".
        mSpecialArticleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", mSpecialArticleList.get(position).getTitle());
                bundle.putString("NetPath", mSpecialArticleList.get(position).getSpecialArticleNetPath());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });



        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mSpecialArticle2Adapter = new SpecialArticle2Adapter(recyclerView, mSpecialArticleList2, R.layout.pb_item_adapter_special_detail);
        mSpecialArticle2Adapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.pb_header_special_jiceng, recyclerView, false));
        // Load-more is enabled up front so the second adapter can ask for pages through the
        // listener below.
        mSpecialArticle2Adapter.isLoadMore(true);
        recyclerView2.setAdapter(mSpecialArticle2Adapter);
        // Retry and load-more both go through loadData(2), so a retry requests the same next page
        // that load-more would.
        mSpecialArticle2Adapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });

        mSpecialArticle2Adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", mSpecialArticleList2.get(position).getTitle());
                bundle.putString("NetPath", mSpecialArticleList2.get(position).getSpecialArticleNetPath());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * flag 1 means reload from page 1 and replace, flag 2 means append the next page; the work
     * runs after Config.TIME_HANDLER_DELAY on a Handler bound to the calling thread.
     */
    private void loadData(final int flag) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A reload ignores resCode, while load-more proceeds only if the last page
                // response reported 1; otherwise the adapter shows its error state.
                if (resCode == 1 || flag == 1) {
                    // Example: after a response with nCount 250, pageCount is 3; load-more then
                    // requests pages 2 and 3, and with currentPage at 4 the next call turns
                    // load-more off and shows no data.
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++, flag);
                    } else {
                        mSpecialArticle2Adapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mSpecialArticle2Adapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }


    /**
     * Posts one page request for the current topic and applies the response to both lists; page is
     * the requested page number and flag tells whether to replace or append.
     */
    private void requestMoreData(final int page, final int flag) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("CurrentPage", page);
        paramsMap.put("PageSize", pageSize);
        paramsMap.put("SpecialTopicId", mTopicId);
        XUtils.Post(Config.urlApiClassifiedSpecialArticleList, paramsMap, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.i(result);
                Gson gson = new Gson();
                SpecialArticleBO bo = gson.fromJson(result, new TypeToken<SpecialArticleBO>() {
                }.getType());
                // Stored before anything else, so this response's code decides whether the next
                // load-more may send a request.
                resCode = bo.getResCode();
                String resErrorMsg = bo.getResErrorMsg();
                int nCount = bo.getNCount();
                List<SpecialArticleBO.BigGroupSpecialArticleInfoForApiListBean> bigGroupSpecialArticleInfoForApiList = bo.getBigGroupSpecialArticleInfoForApiList();
                List<SpecialArticleBO.BasicLevelSpecialArticleInfoForApiListBean> basicLevelSpecialArticleInfoForApiList = bo.getBasicLevelSpecialArticleInfoForApiList();
                // On a reload the basic-level list is emptied before this page is appended, so old
                // entries don't stay above the new first page.
                if (flag == 1) {
                    mSpecialArticleList2.clear();
                }
                mSpecialArticle2Adapter.addAll(basicLevelSpecialArticleInfoForApiList);
                // The group-level list is replaced only from page 1, so later pages leave it
                // unchanged.
                if (page == 1) {
                    mSpecialArticleAdapter.clear();
                    mSpecialArticleAdapter.addAll(bigGroupSpecialArticleInfoForApiList);
                }
                // Ceiling division: nCount 250 gives remainder 50 and quotient 2, so 3 pages;
                // nCount 200 gives 2; nCount 0 gives 0, so the next load-more stops.
                int remainder = nCount % pageSize;
                int quotient = nCount / pageSize;
                if (remainder > 0) {
                    pageCount = quotient + 1;
                } else {
                    pageCount = quotient;
                }

                // Stops the refresh spinner and re-enables load-more after any successful
                // response, whatever its code.
                swipe.setRefreshing(false);
                mSpecialArticle2Adapter.isLoadMore(true);

                // An empty list is hidden so its header does not appear over nothing.
                if (bigGroupSpecialArticleInfoForApiList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                if (basicLevelSpecialArticleInfoForApiList.size() == 0) {
                    recyclerView2.setVisibility(View.GONE);
                }else {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 专题数据请求
     *
     * @param topicId 专题ID
     */
    private void requestData(final int topicId) {
        // The static list is emptied before the request so switching topics does not pile icons
        // from several topics together.
        Tsdj.mSpecialTopicInfoList.clear();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("FrontSpecialTopicId", topicId);
        XUtils.Post(Config.urlApiMiddleIconApiIndex, paramsMap, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Tsdj bo = gson.fromJson(result, new TypeToken<Tsdj>() {
                }.getType());
                String resErrorMsg = bo.getResErrorMsg();
                // This local resCode hides the field of the same name, so icon responses never
                // affect paging.
                int resCode = bo.getResCode();
                // Code 0 shows the server's error message; any code other than 0 or 1 is ignored.
                if (resCode == 0) {
                    XToast.error(resErrorMsg);
                } else if (resCode == 1) {
                    List<Tsdj.SpecialTopicInfoForMiddleIconForApiListBean> specialTopicInfoForMiddleIconForApiList = bo.getSpecialTopicInfoForMiddleIconForApiList();
                    Tsdj.mSpecialTopicInfoList.addAll(specialTopicInfoForMiddleIconForApiList);
                    // The list size picks how many of the three image slots are filled; four or
                    // more entries fill the same three as exactly three.
                    if (Tsdj.mSpecialTopicInfoList.size() != 0) {
                        if (Tsdj.mSpecialTopicInfoList.size() == 1) {
                            XImage.getInstance().load(ivZhuanti00, specialTopicInfoForMiddleIconForApiList.get(0).getImageUrlNetPath(),
                                    4);
                        } else if (Tsdj.mSpecialTopicInfoList.size() == 2) {
                            XImage.getInstance().load(ivZhuanti00, specialTopicInfoForMiddleIconForApiList.get(0).getImageUrlNetPath(),
                                    4);
                            XImage.getInstance().load(ivZhuanti01, specialTopicInfoForMiddleIconForApiList.get(1).getImageUrlNetPath(),
                                    4);
                        } else if (Tsdj.mSpecialTopicInfoList.size() == 3) {
                            XImage.getInstance().load(ivZhuanti00, specialTopicInfoForMiddleIconForApiList.get(0).getImageUrlNetPath(),
                                    4);
                            XImage.getInstance().load(ivZhuanti01, specialTopicInfoForMiddleIconForApiList.get(1).getImageUrlNetPath(),
                                    4);
                            XImage.getInstance().load(ivZhuanti02, specialTopicInfoForMiddleIconForApiList.get(2).getImageUrlNetPath(),
                                    4);
                        } else {
                            XImage.getInstance().load(ivZhuanti00, specialTopicInfoForMiddleIconForApiList.get(0).getImageUrlNetPath(),
                                    4);
                            XImage.getInstance().load(ivZhuanti01, specialTopicInfoForMiddleIconForApiList.get(1).getImageUrlNetPath(),
                                    4);
                            XImage.getInstance().load(ivZhuanti02, specialTopicInfoForMiddleIconForApiList.get(2).getImageUrlNetPath(),
                                    4);
                        }
                    }
                }
            }
        });
    }

    /**
     * The first icon is not in this list, so clicking it does nothing here.
     */
    @OnClick({R.id.ll_back, R.id.tv_zhuanti_more, R.id.iv_zhuanti01, R.id.iv_zhuanti02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            // The "more" text closes this screen, just as back does.
            case R.id.tv_zhuanti_more:
                finish();
                break;

            case R.id.iv_zhuanti01:
                // The size check keeps the index in range; the click switches to the second topic,
                // reloads its icons, resets paging and reloads page 1 with replace.
                if (Tsdj.mSpecialTopicInfoList.size() > 1) {
                    mTopicId = Tsdj.mSpecialTopicInfoList.get(1).getStId();
                    requestData(mTopicId);
                    pageCount = 1;
                    currentPage = 1;
                    loadData(1);
                }
                break;
            case R.id.iv_zhuanti02:
                // Same as the second icon, using the third entry's id; requestData clears and
                // refills the static list, so the icons may change after the switch.
                if (Tsdj.mSpecialTopicInfoList.size() > 2) {
                    mTopicId = Tsdj.mSpecialTopicInfoList.get(2).getStId();
                    requestData(mTopicId);
                    pageCount = 1;
                    currentPage = 1;
                    loadData(1);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The static list would otherwise keep this screen's topics after it is gone.
        super.onDestroy();
        //释放资源
        Tsdj.mSpecialTopicInfoList.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_special;
    }
}
