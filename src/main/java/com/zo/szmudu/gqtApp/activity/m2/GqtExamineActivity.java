/*
 * Shows a paged list fetched from Config.urlGqtgetAppraisal in a RecyclerView, and opens the
 * tapped item's content URL in GqtWebViewActivity. onCreate binds the views and calls initView,
 * which connects the adapter's load-more callback to loadData. loadData waits
 * Config.TIME_HANDLER_DELAY, then either calls requestMoreData or marks the list complete.
 * currentPage, nCount and the adapter are shared by these steps: requestMoreData advances
 * currentPage as it sends, a successful response sets nCount, and the next loadData compares the
 * two.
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
import com.zo.szmudu.gqtApp.activity.GqtWebViewActivity;
import com.zo.szmudu.gqtApp.adapter.m2.GqtExamineAdapter;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GqtExamineActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GqtExamineAdapter mAdapter;
    /**
     * Next page number to send, starting at 1; it is advanced when requestMoreData builds its
     * parameters and stepped back by onRetry.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total item count last reported by the server; it stays 0 until the first successful
     * response, which makes the first computed page count 1.
     */
    private int nCount = 0;
    /**
     * List handed to the adapter; the item click handler reads rows from it by position.
     */
    private List<GqtHeadLineBean.DataBean.RowsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_examine);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("青评比");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.
                addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default),
                        XDensityUtils.dp2px(1)));

        mAdapter = new GqtExamineAdapter(recyclerView, mList, R.layout.adapter_gqt_examine);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the advance made when the failed request was sent, so the next load asks
                // for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GqtExamineActivity.this, GqtWebViewActivity.class);
                Bundle bundle = new Bundle();
                // These extras tell GqtWebViewActivity to load the row's content URL as a page,
                // under the fixed screen title.
                bundle.putString("type", "loadUrl");
                bundle.putString("title", "青评比");
                bundle.putString("urlOrHtml", mList.get(position).getContentUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    // isSwipe: 1 replaces the list contents, 2 appends the next page
    private void loadData(final int isSwipe) {
        // A Handler created with no arguments uses the looper of the thread calling loadData, so
        // the delayed check runs on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one: with nCount 45 and pageSize 20, pageCount is 3, so
                // pages 1 to 3 are requested and a fourth load shows completion instead; with
                // nCount 0 it is 1, so the first page is always fetched.
                int pageCount = nCount / pageSize + 1;
                if (currentPage <= pageCount) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    @OnClick({R.id.img_bar_back})
    public void onViewClicked() {
        finish();
    }

    private void requestMoreData(final int isSwipe) {
        Map<String, Object> params = new HashMap<>();
        // Post-increment sends the current page and advances the counter in one step, e.g. page 1
        // goes out and currentPage is already 2 before the response arrives.
        params.put("pageNumber", currentPage++);
        params.put("pageSize", pageSize);

        XHttp.obtain().
                post(this, Config.urlGqtgetAppraisal, params, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        GqtHeadLineBean gqtHeadLineBean = JSON.parseObject(result, GqtHeadLineBean.class);
                        if (gqtHeadLineBean.getStatus().equals("1")) {
                            // The stored total is what bounds the page check in the next loadData.
                            nCount = gqtHeadLineBean.getData().getTotal();
                            if (isSwipe == 1) {
                                mAdapter.clear();
                            }

                            mAdapter.addAll(gqtHeadLineBean.getData().getRows());
                        } else {
                            // A status other than "1" shows the server's message and puts the
                            // adapter into its load-error state; no rows are added.
                            XToast.error(gqtHeadLineBean.getMsg());

                            mAdapter.showLoadError();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failed request gets the same error state, but no toast.
                        mAdapter.showLoadError();
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
