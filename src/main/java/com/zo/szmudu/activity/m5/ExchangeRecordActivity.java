/*
 * Shows exchange records as a paged list with a back button, and opens a detail screen for a
 * tapped row. onCreate binds the views, then initView sets up the adapter. Each load-more event
 * from the adapter goes through loadData, which waits Config.TIME_HANDLER_DELAY, checks the page
 * count derived from nCount, and calls requestMoreData to post the next page number. The fields
 * currentPage and nCount are shared by these steps. currentPage is advanced when a request is
 * built and stepped back by onRetry; nCount is refreshed from each successful response.
 */
package com.zo.szmudu.activity.m5;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m5.PointsExchangeListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.PointsExchangeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换记录
 * */
public class ExchangeRecordActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the page number the next request will send. requestMoreData post-increments it, so
     * once page 1 has been posted it reads 2.
     */
    private int currentPage = 1;  //当前页
    private int pageSize = 10;    //每页数量
    /**
     * Stays zero until the first successful response, so the first check in loadData sees
     * totalPages 1 and page 1 is allowed.
     */
    private int nCount = 0;       //总记录

    private PointsExchangeListAdapter mAdapter;
    private List<PointsExchangeListBean.MartExchRecInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        // Binding must happen before initView, which uses txtBarTitle and recyclerView.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("兑换记录");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));

        mAdapter = new PointsExchangeListAdapter(recyclerView, mList, R.layout.adapter_wd_points_exchange);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already advanced currentPage for the failed page, so
                // stepping back one makes the retried load ask for that same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 marks a load-more call, so requestMoreData appends the response instead of
                // clearing the adapter first.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(ExchangeRecordActivity.this, PointsExchangeDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes mList, the list handed to the adapter. That row's ExchRecId
                // is passed to the detail screen under the key "ExchRecId".
                bundle.putString("ExchRecId", mList.get(postion).getExchRecId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 处理页码
     *
     */
    private void loadData(int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one. For example, nCount 25 and pageSize 10 give 25/10+1 =
                // 3, so pages 1 to 3 are requested and a fourth call ends the list.
                int totalPages = nCount / pageSize + 1;
                if (currentPage <= totalPages) {
                    requestMoreData(idSwipe);
                } else {
                    // Tells the adapter there is nothing further to load.
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求更多数据
     *
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params = new HashMap<>();
        // Sends the current value and then advances it, so the next call asks for the following
        // page even before this response arrives.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);

        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartExchList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                PointsExchangeListBean bean = JSON.parseObject(responseInfo, PointsExchangeListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Keeps the server's total record count for the next page check in loadData.
                    nCount = bean.getNCount();

                    // Only idSwipe 1 empties the adapter before adding rows. The load-more path
                    // passes 2 and keeps the rows already shown.
                    if (idSwipe == 1) {  //当前点击刷新
                        mAdapter.clear();
                    }

                    mAdapter.addAll(bean.getMartExchRecInfoForListForApiList());

                } else {
                    XToast.error(resMsg);
                    // The adapter shows its error state; a retry from there runs through onRetry,
                    // which rolls currentPage back.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
