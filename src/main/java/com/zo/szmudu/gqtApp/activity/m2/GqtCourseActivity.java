/*
 * Shows a paged list of course records fetched from Config.urlGqtgetMaterials and opens
 * GqtCourseDetailActivity for a tapped item. Paging runs through loadData, which checks
 * currentPage against the page count derived from nCount. It then calls requestMoreData, which
 * posts the page and advances currentPage; nCount is refreshed from each successful response. When
 * the detail screen returns result code 2, the watched seconds are posted to
 * Config.urlGqtstudyMaterials. On success, the list is reloaded from page 1 with its contents
 * replaced.
 */
package com.zo.szmudu.gqtApp.activity.m2;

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
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.adapter.m2.GqtCourseAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m2.GqtCourseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 微团课列表Activity
 */
public class GqtCourseActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GqtCourseAdapter mAdapter;
    /**
     * Next page to request, starting at 1; requestMoreData advances it after building each
     * request.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total record count reported by the server, 0 until the first successful response.
     */
    private int nCount = 0;
    /**
     * Backing list shared with the adapter; item clicks and study reporting index into it by
     * position.
     */
    private List<GqtCourseBean.DataBean.RecordsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_course);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("微团课");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(10), XDensityUtils.dp2px(10), XDensityUtils.dp2px(10), XDensityUtils.dp2px(0))); // 列表分割线
        mAdapter = new GqtCourseAdapter(recyclerView, mList, R.layout.adapter_gqt_course);
        recyclerView.setAdapter(mAdapter);

        // 设置加载更多监听
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 means append. Nothing here requests the first page directly, so paging begins
                // when the adapter calls this listener.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GqtCourseActivity.this, GqtCourseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "loadUrl");
                bundle.putString("title", "微团课");
                // These key names and the request code 1 must match what GqtCourseDetailActivity
                // reads and what onActivityResult checks.
                bundle.putString("urlOrHtml", mList.get(position).getContentUrl());
                // The required seconds arrive as a string and are parsed here for the detail
                // screen's timer.
                bundle.putInt("SecondStudyDuration", Integer.parseInt(mList.get(position).getRequire()));
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(final int isSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With nCount 0, maxPage is 1, so page 1 can always be fetched. With nCount 45 and
                // pageSize 20, maxPage is 45/20+1 = 3, so pages 1 to 3 are requested and the
                // fourth call shows the end-of-list state.
                int maxPage = nCount / pageSize + 1;
                if (currentPage <= maxPage) {
                    requestMoreData(isSwipe);
                } else {
                    // 显示加载到底的提示
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求数据
     *
     * @param isSwipe 1：刷新数据 2：加载更多数据
     */
    private void requestMoreData(final int isSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment sends the current page and then moves currentPage on; with currentPage 1,
        // the request asks for page 1 and the next check sees 2.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        XHttp.obtain().post(this, Config.urlGqtgetMaterials, map, new HttpCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                GqtCourseBean bean = JSON.parseObject(result, GqtCourseBean.class);
                if (bean.getStatus().equals("1")) {
                    nCount = bean.getData().getTotal();
                    // A refresh (1) clears the adapter before adding, so the reloaded first page
                    // replaces the old rows instead of following them.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getData().getRecords());
                } else {
                    XToast.error(bean.getMsg());
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 请求发送观看时长
     *
     * @param position 列表中的位置
     * @param totalss  观看秒数
     */
    private void requestSendSecondStudy(int position, int totalss) {
        // Reports only when the position is valid and the watched seconds reach the item's
        // required seconds; with require "60", 45 seconds sends nothing and 75 seconds sends the
        // report.
        if (position >= 0 && totalss >= Integer.parseInt(mList.get(position).getRequire())) {
            Map<String, Object> map = new HashMap<>();
            map.put("materialId", mList.get(position).getMaterialId());
            map.put("duration", totalss);
            XHttp.obtain().post(this, Config.urlGqtstudyMaterials, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    GqtResponseBean bean = JSON.parseObject(result, GqtResponseBean.class);
                    if (bean.getStatus().equals("1")) {
                        // Resets paging so the reload fetches page 1, and re-enables load-more for
                        // later pages.
                        currentPage = 1;
                        loadData(1);
                        mAdapter.isLoadMore(true);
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
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to open the detail screen, and result code 2 is what that
        // screen sets when it is left.
        if (requestCode == 1 && resultCode == 2) {
            Bundle retbundle = data.getExtras();
            if (retbundle != null) {
                int position = retbundle.getInt("position");
                int totalss = retbundle.getInt("totalss");
                requestSendSecondStudy(position, totalss);// 发送观看时长
                LogUtil.i(position + "  xx  " + totalss);
            }
        }
    }

}
