/*
 * Shows a paged list of headline items fetched from the server and opens the tapped item's content
 * URL in GqtWebViewActivity. The title and isHeadLine filter come from intent extras, and without
 * extras the activity finishes. The adapter's load-more callback drives paging. loadData waits
 * Config.TIME_HANDLER_DELAY, compares currentPage with the page count derived from the last
 * reported total, then either calls requestMoreData or tells the adapter loading is complete.
 * requestMoreData posts the page and filter parameters and appends the returned rows, or shows a
 * load error.
 */
package com.zo.szmudu.gqtApp.activity.m1;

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
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.activity.GqtWebViewActivity;
import com.zo.szmudu.gqtApp.adapter.m1.GqtHeadLineAdapter;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GqtHeadlinesActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * currentPage is the next page to request, starting at 1. nCount is the server's total row
     * count, 0 until the first successful response.
     */
    private int currentPage = 1, pageSize = 20, nCount = 0;
    private String title, isHeadLine;
    private GqtHeadLineAdapter mAdapter;
    /**
     * The same list is handed to the adapter and indexed by the item click handler.
     */
    private List<GqtHeadLineBean.DataBean.RowsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_headlines);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            title = bundle.getString("title");
            isHeadLine = bundle.getString("isHeadLine");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new GqtHeadLineAdapter(recyclerView, mList, R.layout.adapter_gqt_news);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Steps currentPage back to undo the increment made by the failed request, so the
                // retry asks for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        // In this class loadData is only reached from onLoadMore with isSwipe 2, so even the first
        // page arrives through load-more and is appended.
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GqtHeadlinesActivity.this, GqtWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "loadUrl");
                bundle.putString("title", title);
                bundle.putString("urlOrHtml", mList.get(position).getContentUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Posting through a Handler created here runs the request on this thread after the delay.
     */
    private void loadData(final int isSwipe) {//1. 滑动刷新；2. 上拉加载
        //延迟后请求数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With nCount 0, nPage is 1, so the first page is allowed. With nCount 45 and
                // pageSize 20, nPage is 45/20+1 = 3. Pages 1 to 3 are requested, and when
                // currentPage reaches 4 the adapter shows load complete.
                int nPage = nCount / pageSize + 1;
                if (currentPage <= nPage) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int isSwipe) {
        Map<String, Object> params = new HashMap<>();
        // The post-increment sends the current page and advances the counter before any response
        // arrives; onRetry undoes it after a failure.
        params.put("pageNumber", currentPage++);
        params.put("pageSize", pageSize);
        params.put("isHeadLine", isHeadLine);
        // The stored user id is sent, or an empty string when none is saved.
        params.put("useId", XPreferencesUtils.get(Config.PREFERENCES_GQT_UID, ""));

        XHttp.obtain().post(this, Config.urlGqtgetHeadLine, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtHeadLineBean bean = JSON.parseObject(result, GqtHeadLineBean.class);
                // A status of "1" counts as success. The total is refreshed on every success, so
                // the page limit follows the server's count.
                if (bean.getStatus().equals("1")) {
                    nCount = bean.getData().getTotal();
                    // isSwipe 1 replaces the rows, as for a refresh; any other value appends them.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                    // On a server error the message is shown and the adapter offers a retry, which
                    // rolls the page back through onRetry.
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

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
