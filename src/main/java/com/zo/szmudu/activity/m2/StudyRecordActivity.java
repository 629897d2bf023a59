/*
 * Shows reading records in a RecyclerView that pages by load-more. The adapter's load-more
 * callback calls loadData, which waits Config.TIME_HANDLER_DELAY, checks currentPage against a
 * limit derived from nCount, and then either calls requestMoreData or marks loading complete.
 * requestMoreData posts the page number and size, advances currentPage, and on success stores the
 * server's NCount and appends the returned rows. Failures put the adapter in its error state, and
 * onRetry steps currentPage back one.
 */
package com.zo.szmudu.activity.m2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.zo.szmudu.adapter.m2.StudyRecordAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.StudyRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习记录: who read which material, paged (StudyFulian/MaReadRecList with CurrentPage /
 * PageSize), the full list behind Tab2's ticker.
 */
public class StudyRecordActivity extends BaseActivity {
    private TextView txtBarTitle;
    private RecyclerView recyclerView;

    private StudyRecordAdapter mAdapter;
    /**
     * Next page to request, starting at 1. requestMoreData advances it as it sends, and onRetry
     * moves it back.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total record count from the last successful response. While it is 0, the page limit is 1, so
     * the first page can always be requested.
     */
    private int nCount = 0;
    private List<StudyRecordBean.MaReadRecInfoForMaReadRecListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_record);
        txtBarTitle = (TextView) findViewById(R.id.txt_bar_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        txtBarTitle.setText("学习记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new StudyRecordAdapter(recyclerView, mList, R.layout.adapter_study_record_xx);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // currentPage was already advanced when the failed request was sent, so stepping
                // back makes the next request ask for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        // 第一次加载数据
        mAdapter.isLoadMore(true);
    }

    private void loadData(final int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division gives the last allowed page. For example, nCount 45 with
                // pageSize 20 gives 3, so pages 1 to 3 are fetched and page 4 shows load complete.
                int a = nCount / pageSize + 1;
                if (currentPage <= a) {
                    requestMoreData(type);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int type) {
        Map<String, Object> map = new HashMap<>();
        // The post-increment sends the current page and leaves currentPage on the next one before
        // any response arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiStudyFulianMaReadRecList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                StudyRecordBean bean = JSON.parseObject(json, StudyRecordBean.class);
                if (bean.getResCode() == 1) {
                    nCount = bean.getNCount();
                    // Type 1 clears the adapter so the rows are replaced. onLoadMore passes 2,
                    // which appends.
                    if (type == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getMaReadRecInfoForMaReadRecListForApiList());
                } else {
                    XToast.error(bean.getResMsg());
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                // On a network failure no toast is shown, only the error state; currentPage stays
                // advanced until onRetry.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
