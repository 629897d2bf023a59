/*
 * Lists the help entries of one category, chosen by the int extra TypeNum, and pages them by
 * load-more. onCreate reads TypeNum, or finishes at once when there are no extras. initView then
 * sets up the adapter, its load-more callback and a click listener that opens the entry in
 * CommonWebDataActivity. loadData waits Config.TIME_HANDLER_DELAY and compares currentPage with a
 * limit derived from nCount. requestMoreData posts page, size and TypeNum, advances currentPage,
 * and appends the rows or shows the error state.
 */
package com.zo.szmudu.activity.m5;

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
import com.zo.szmudu.activity.CommonWebDataActivity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用帮助 of one category (int extra "TypeNum"): its entries, paged
 * (InfoFulianHelp/InfoCommonList with CurrentPage, PageSize, TypeNum); an entry opens
 * CommonWebDataActivity as the category screen does.
 */
public class UseGuideDetailListActivity extends BaseActivity {
    private TextView txtBarTitle;
    private RecyclerView recyclerView;

    private InfoCommonListAdapter mAdapter;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total entries from the last successful response; it bounds the pages loadData will request.
     */
    private int nCount = 0;
    /**
     * Category number taken from the extras and sent with every page request.
     */
    private int typeNum;
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_guide_detail_list);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no category to show. finish() plus return skips view setup, so
        // initView never runs on an activity that is closing.
        if (bundle == null) {
            finish();
            return;
        }
        // Bundle.getInt returns 0 when TypeNum is absent, so a bundle without that key requests
        // category 0.
        typeNum = bundle.getInt("TypeNum");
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
        txtBarTitle.setText("使用帮助");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new InfoCommonListAdapter("使用帮助", recyclerView, mList, R.layout.adapter_use_guide_detail);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // The failed request advanced currentPage, so going back one repeats that page on
                // the next load.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        // 第一次加载数据
        mAdapter.isLoadMore(true);
        // Uses the position to read the entry from mList, the list handed to the adapter.
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(UseGuideDetailListActivity.this, CommonWebDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("InfoId", mList.get(position).getInfoId());
                // These extras tell CommonWebDataActivity how to show the entry: the page url from
                // PageNetPath, its title, InfoId, the attachment count and the origin label
                // "使用帮助".
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());
                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putString("fromWhere", "使用帮助");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void loadData(final int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, nCount 25 and pageSize 10 give 3, so pages 1 to 3 are fetched and
                // the fourth load shows complete.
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
        // The page is sent before currentPage moves to the next one.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        map.put("TypeNum", typeNum);
        XHttp.obtain().post(this, Config.urlApiInfoFulianHelpInfoCommonList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                InfoCommonListBean bean = JSON.parseObject(json, InfoCommonListBean.class);
                if (bean.getResCode() == 1) {
                    nCount = bean.getNCount();
                    // Type 1 clears the existing rows first; onLoadMore passes 2, which appends.
                    if (type == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getCommonInfoForApiList());
                } else {
                    XToast.error(bean.getResMsg());
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                // A network failure gives no toast, only the adapter's error state.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
