/*
 * Shows a paged list of notices fetched from the notice list API, with pull-to-refresh and
 * scroll-to-load-more, and opens a detail screen with the notice's title, net path and attachments
 * when an item is tapped. Refresh and load-more both go through loadData, which after a fixed
 * delay checks the shared paging state (resCode, currentPage, pageCount). It then either requests
 * the next page, turns load-more off and shows the no-data state, or shows a load error.
 * requestMoreData posts the page request, replaces the list on refresh or appends to it on
 * load-more, and recomputes pageCount from the server's total count.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.Ezhibu1Adapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 通知公告
 */
public class NoticeListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private NoticeListActivity mContext;
    private Ezhibu1Adapter mEzhibu1Adapter;
    /**
     * Total number of pages, recomputed from the server's total count after each successful
     * response; it starts at 1 so the first request is allowed.
     */
    private int pageCount = 1;
    /**
     * Next page number to request; loadData increments it once the request is issued, so it runs
     * one ahead of the last page asked for.
     */
    private int currentPage = 1;
    /**
     * Result code of the last response, where 1 means success; any other value makes every later
     * loadData show a load error until a pull-to-refresh resets it to 1.
     */
    private int resCode = 1;
    private int pageSize = 20;

    /**
     * Backing list handed to the adapter; item clicks read notices from it by position.
     */
    public List<Ezhibu.NoticeInfoForApiListBean> noticeInfoList2 = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_notice_list;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);

        mContext = this;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));

        tvTitle.setText("通知公告");
        // Empties the backing list before the adapter is built over it, so the screen starts with
        // no items.
        noticeInfoList2.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mEzhibu1Adapter = new Ezhibu1Adapter(recyclerView, noticeInfoList2, R.layout.pb_item_adapter_ezhibu_a);
        // Enables the adapter's load-more, whose listener below is one of the two ways loadData is
        // reached.
        mEzhibu1Adapter.isLoadMore(true);
        mEzhibu1Adapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mEzhibu1Adapter);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the paging state so that loadData requests page 1 again; flag 1 then
                // makes requestMoreData clear the old items before adding the new ones.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });

        mEzhibu1Adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DjAppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", noticeInfoList2.get(position).getTitle());
                bundle.putString("NetPath", noticeInfoList2.get(position).getNoticeNetPath());

                List<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> NoticeAttachmentInfoForApiList =
                        noticeInfoList2.get(position).getNoticeAttachmentInfoForApiList();
                // Bundle.putParcelableArrayList takes an ArrayList, so the attachment list is
                // copied into one before it is put into the bundle.
                ArrayList<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> albumList = new ArrayList<>();
                albumList.clear();
                albumList.addAll(NoticeAttachmentInfoForApiList);
                bundle.putParcelableArrayList("NoticeAttachmentInfoForApiListBean", albumList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * flag 1 means refresh (replace the list) and flag 2 means load more (append). Example: after
     * a 45-item total, pageCount is 3, so pages 1 to 3 are requested; the fourth call finds
     * currentPage 4 > 3 and shows no data.
     */
    private void loadData(final int flag) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //数据的加载
                if (resCode == 1) { //成功
                    if (currentPage <= pageCount) {
                        // Post-increment passes the current page and moves currentPage on before
                        // the response arrives.
                        requestMoreData(currentPage++, flag);
                    } else { //没有数据

                        // Turns load-more off so no further page requests are triggered until a
                        // refresh.
                        mEzhibu1Adapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else { //失败
                    //加载错误，显示错误信息，并且可以点击重新加载
                    mEzhibu1Adapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * The response's ResCode and NCount drive the next loadData call through resCode and
     * pageCount.
     */
    private void requestMoreData(final int page, final int flag) {
        Map<String, Object> mapDetails = new HashMap<>();
        mapDetails.put("CurrentPage", page);
        mapDetails.put("PageSize", pageSize);

        XUtils.Post(mContext, Config.urlApiNoticeList, mapDetails, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                Ezhibu resultObject = new Gson().fromJson(result, new TypeToken<Ezhibu>() {
                }.getType());

                // Stored before anything else so the next loadData knows whether the server
                // reported success.
                resCode = resultObject.getResCode();
                resultObject.getResErrorMsg();
                int nCount = resultObject.getNCount();

                List<Ezhibu.NoticeInfoForApiListBean> noticeInfoForApiList =
                        resultObject.getNoticeInfoForApiList();

                // Only a refresh clears the list, so a load-more call appends the new page after
                // the existing items.
                if (flag == 1) {
                    noticeInfoList2.clear();
                }

                mEzhibu1Adapter.addAll(noticeInfoForApiList);

                // Rounds nCount / pageSize up. Example: nCount 45, pageSize 20 gives remainder 5
                // and quotient 2, so pageCount is 3; nCount 40 gives 2; nCount 0 gives 0, so the
                // next loadData shows no data.
                int yushu = nCount % pageSize;
                int shang = nCount / pageSize;
                if (yushu > 0)
                    pageCount = shang + 1;
                else
                    pageCount = shang;

                swipe.setRefreshing(false);
                // Re-enables load-more after each successful page so scrolling to the end can
                // request the next one.
                mEzhibu1Adapter.isLoadMore(true);
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
