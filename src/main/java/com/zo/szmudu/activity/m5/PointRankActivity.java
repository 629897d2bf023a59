/*
 * Shows a paged points ranking list, with the current user's own rank, avatar and point total
 * above it. The adapter's load-more callback calls loadData. loadData waits
 * Config.TIME_HANDLER_DELAY, then compares currentPage with the page count derived from nCount and
 * either calls requestMoreData or marks the list complete. requestMoreData sends the page number
 * and then advances currentPage; on resCode 1 it stores nCount, adds the rows through the adapter
 * and fills the header from the same response. currentPage and nCount are shared by these
 * callbacks, so every request moves the page on and every success resets the bound for the next
 * check.
 */
package com.zo.szmudu.activity.m5;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m5.PointRankAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.PointRankBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 积分排行
 */
public class PointRankActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_points)
    TextView txtPoints;

    private PointRankAdapter mAdapter;
    /**
     * Next page to send; requestMoreData post-increments it, so it sits one past the last page
     * requested until onRetry steps it back.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total row count from the server; it stays 0 until the first success, so the first check is 1
     * <= 0 / 10 + 1 and page 1 is always requested.
     */
    private int nCount = 0;

    private List<PointRankBean.FulianPointRankInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_rank);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("积分排行");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));
        mAdapter = new PointRankAdapter(recyclerView, mList, R.layout.adapter_study_rank);
        recyclerView.setAdapter(mAdapter);
        // Loading in this screen starts only from this listener; the activity itself never calls
        // loadData directly.
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData already advanced the page when it sent the failed request, so
                // stepping back makes the next load ask for the same page again.
                --currentPage;
            }

            @Override
            public void onLoadMore() {
                // 2 means append; only 1 makes requestMoreData clear the adapter first.
                loadData(2);
            }
        });

        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private void loadData(final int idSwipe) {
        // The page check runs inside the delayed runnable, so it reads nCount as it is when the
        // delay ends, not when the load was triggered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Last allowed page, using integer division: with nCount 25 and pageSize 10, a is
                // 3, so pages 1 to 3 are requested and page 4 goes to showLoadComplete.
                int a = nCount / pageSize + 1;
                if (currentPage <= a) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap();
        // The current value is sent and the counter then moves on before the response arrives,
        // which is why onRetry has to decrement it.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(this, Config.urlApiFulianMyCenterPointFulianBigGroupPointRankList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                PointRankBean bean = JSON.parseObject(result, PointRankBean.class);

                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();

                if (resCode == 1) {
                    nCount = bean.getNCount();

                    // A value of 1 replaces the list instead of appending to it.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getFulianPointRankInfoForListForApiList());

                    PointRankBean.MyPointRankInfoForApiBean myPointRankInfoForApi = bean.getMyPointRankInfoForApi();

                    // The user's own rank block comes from the same response as each page, so it
                    // is redrawn on every successful page load.
                    txtRank.setText("排名：" + myPointRankInfoForApi.getRankNum());
                    XImage.getInstance().load(imgHead, myPointRankInfoForApi.getPortraitNetPath(), 1);
                    txtPoints.setText("积分：" + myPointRankInfoForApi.getFormatPointNumSum());

                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                // The page counter stays advanced here; it is stepped back only in onRetry.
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
