/*
 * Paging runs through one chain: the adapter's load-more callback calls loadData, which waits
 * Config.TIME_HANDLER_DELAY, checks currentPage against the page bound derived from nCount, and
 * either calls requestMoreData or marks loading complete. requestMoreData sends the current page
 * and advances currentPage at once, so afterwards currentPage names the next page to fetch, and
 * onRetry steps it back after a failure. The type argument, 1 for a reload and 2 for load-more,
 * decides whether rows are replaced or appended.
 */
package com.zo.szmudu.activity.m2;

import android.content.Intent;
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
import com.zo.szmudu.adapter.m2.LearningMetraisAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.LearningMetratalsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习资料: the paged material list (StudyFulian/StudyMaterialList with CurrentPage, PageSize,
 * TopicId="All"); a row opens LearningMetraDetailActivity (request code 1), whose result 2 (a
 * reading was recorded) reloads the list so the done/undone icons follow.
 */
public class LearningMetratalsActivity extends BaseActivity {
    private TextView txtBarTitle;
    private RecyclerView recyclerView;

    private LearningMetraisAdapter mAdapter;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last successful reply; at 0 the page bound is 1, so page 1 is
     * still requested.
     */
    private int nCount = 0;
    private List<LearningMetratalsBean.MaterialInfoForMaterialListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_metratals);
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
        txtBarTitle.setText("学习资料");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new LearningMetraisAdapter(recyclerView, mList, R.layout.adapter_learning_metratals);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the post-increment made when the failed page was requested, so the
                // following request asks for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 appends the next page to the rows already shown.
                loadData(2);
            }
        });
        // 第一次加载数据
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is read from mList, the list the adapter was built on.
                LearningMetratalsBean.MaterialInfoForMaterialListForApiListBean item = mList.get(position);
                Intent intent = new Intent(LearningMetratalsActivity.this, LearningMetraDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("MaterialId", item.getMaterialId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", item.getTitle());
                bundle.putString("url", item.getPageNetPath());
                bundle.putInt("Duration", item.getDuration());
                bundle.putInt("MaAttachmentCount", item.getMaAttachmentCount());
                intent.putExtras(bundle);
                // Request code 1 is matched in onActivityResult together with result 2.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void loadData(final int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division: with nCount 25 and pageSize 10, a is 25/10+1 = 3, so pages 1
                // to 3 are requested and at currentPage 4 loading is marked complete.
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
        // The page is sent before currentPage is incremented; the first request sends 1 and leaves
        // currentPage at 2.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        map.put("TopicId", "All");
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyMaterialList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LearningMetratalsBean bean = JSON.parseObject(json, LearningMetratalsBean.class);
                if (bean.getResCode() == 1) {
                    nCount = bean.getNCount();
                    // A reload clears the old rows so the fresh first page replaces them instead
                    // of being appended.
                    if (type == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getMaterialInfoForMaterialListForApiList());
                } else {
                    XToast.error(bean.getResMsg());
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                // The adapter goes into its error state; currentPage has already advanced and is
                // put back by onRetry.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 学习记录已提交, 刷新列表
        if (requestCode == 1 && resultCode == 2) {
            // Resetting to page 1 and reloading with type 1 fetches from the start; nCount keeps
            // its old value until the reply updates it.
            currentPage = 1;
            loadData(1);
        }
    }
}
