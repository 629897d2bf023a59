/*
 * Paging runs through one chain: the adapter's load-more callback calls loadData, which after
 * Config.TIME_HANDLER_DELAY compares currentPage with the page bound from nCount and either
 * requests the page or marks loading complete. requestMoreData sends currentPage and advances it,
 * and onRetry steps it back after a failure. Each successful page reply also carries the current
 * user's rank, which refreshes the header views above the list.
 */
package com.zo.szmudu.activity.m2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zo.szmudu.adapter.m2.StudyRankingAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.StudyRankingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习排行: the current user's own rank on top, then the paged ranking
 * (StudyFulian/StudyBigGroupRankList with CurrentPage / PageSize).
 */
public class StudyRankingActivity extends BaseActivity {
    private TextView txtBarTitle;
    private RecyclerView recyclerView;
    private TextView txtRank;
    private ImageView imgHead;
    private TextView txtName;
    private TextView txtPoints;

    private StudyRankingAdapter mAdapter;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total rank count from the last successful reply; at 0 the bound is 1, so page 1 is fetched.
     */
    private int nCount = 0;
    private List<StudyRankingBean.RankInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_ranking);
        txtBarTitle = (TextView) findViewById(R.id.txt_bar_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtRank = (TextView) findViewById(R.id.txt_rank);
        imgHead = (ImageView) findViewById(R.id.img_head);
        txtName = (TextView) findViewById(R.id.txt_name);
        txtPoints = (TextView) findViewById(R.id.txt_points);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        txtBarTitle.setText("学习排行");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));
        mAdapter = new StudyRankingAdapter(recyclerView, mList, R.layout.adapter_study_rank);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Takes back the increment made for the page that failed, so the next request asks
                // for it again.
                --currentPage;
            }

            @Override
            public void onLoadMore() {
                // 2 means append; only idSwipe 1 clears the existing rows in requestMoreData.
                loadData(2);
            }
        });
        // 第一次加载数据
        mAdapter.isLoadMore(true);
    }

    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With nCount 15 and pageSize 10, a is 15/10+1 = 2: pages 1 and 2 are requested,
                // and at currentPage 3 the adapter shows load complete.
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
        Map<String, Object> map = new HashMap<>();
        // Sends the current page and leaves the counter on the next one.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyBigGroupRankList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                StudyRankingBean bean = JSON.parseObject(result, StudyRankingBean.class);
                // Only resCode 1 updates nCount, the rows and the header.
                if (bean.getResCode() == 1) {
                    nCount = bean.getNCount();
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getRankInfoForListForApiList());

                    // 当前用户的排名
                    StudyRankingBean.CurrentUserRankInfoRankInfoForListForApiBean mine = bean.getCurrentUserRankInfoRankInfoForListForApi();
                    // Each successful page rewrites the header with the user's rank, portrait,
                    // name and formatted points; a reply without this object leaves the header as
                    // it was.
                    if (mine != null) {
                        txtRank.setText("排名：" + mine.getRankNum());
                        XImage.getInstance().load(imgHead, mine.getPortraitNetPath(), 1);
                        txtName.setText(mine.getRealName());
                        txtPoints.setText("积分：" + mine.getFormatTotalPointSum());
                    }
                } else {
                    XToast.error(bean.getResMsg());
                    // An error code shows resMsg and puts the list into its load-error state, the
                    // same as a network failure.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                // A network failure leaves nCount, the rows and the header as they were and shows
                // the error state.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
