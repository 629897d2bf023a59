/*
 * Shows a paged list of contest themes fetched from Config.urlGqtknowledgeContest. Tapping a theme
 * opens GqtKnowledgeContestChoiceQuestionActivity for it. initView connects the adapter's
 * load-more callback to loadData, which waits Config.TIME_HANDLER_DELAY and then either calls
 * requestMoreData or marks the list complete. currentPage, nCount and the adapter are shared by
 * these steps: requestMoreData advances currentPage as it sends, and a successful response sets
 * nCount, which the next loadData compares against.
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
import com.zo.szmudu.gqtApp.adapter.m2.GqtKnowledgeContestAdapter;
import com.zo.szmudu.gqtApp.bean.m2.GqtKnowledgeContestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GqtKnowledgeContestActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GqtKnowledgeContestAdapter mAdapter;
    /**
     * Next page number to send, starting at 1; it is advanced in requestMoreData and stepped back
     * by onRetry.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total record count from the last successful response; while it is 0, the computed page count
     * is 1.
     */
    private int nCount = 0;
    /**
     * List handed to the adapter; the click handler reads the tapped record from it by position.
     */
    private List<GqtKnowledgeContestBean.DataBean.RecordBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_knowledgecontest);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("知识竞赛");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider built from four dp sizes (10, 10, 10 and 0), each converted to pixels for the
        // screen's density.
        recyclerView.
                addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default),
                        XDensityUtils.dp2px(10),
                        XDensityUtils.dp2px(10),
                        XDensityUtils.dp2px(10),
                        XDensityUtils.dp2px(0)));

        mAdapter = new GqtKnowledgeContestAdapter(recyclerView, mList, R.layout.adapter_gqt_knowledge_contest);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Reverses the advance made when the failed request was sent, so the retried load
                // asks for the same page again.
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
                Intent intent = new Intent(GqtKnowledgeContestActivity.this, GqtKnowledgeContestChoiceQuestionActivity.class);
                Bundle bundle = new Bundle();
                // The tapped record's theme name becomes the next screen's title, and its guid is
                // passed on as themeId.
                bundle.putString("title", mList.get(position).getThemeName());
                bundle.putString("themeId", mList.get(position).getGuid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    // isSwipe: 1 replaces the list contents, 2 appends the next page
    private void loadData(final int isSwipe) {
        // A Handler created with no arguments uses the calling thread's looper, so the delayed
        // check runs back on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one: with nCount 20 and pageSize 20, pageCount is 2, so
                // pages 1 and 2 are requested and the next load shows completion; with nCount 0
                // only page 1 is allowed.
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
        // This endpoint takes the page as "pageNum"; post-increment sends the current value and
        // moves currentPage on before the response arrives.
        params.put("pageNum", currentPage++);
        params.put("pageSize", pageSize);

        XHttp.obtain().
                post(this, Config.urlGqtknowledgeContest, params, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        GqtKnowledgeContestBean gqtKnowledgeContestBean = JSON.parseObject(result, GqtKnowledgeContestBean.class);
                        if (gqtKnowledgeContestBean.getStatus().equals("1")) {
                            // Saving the total here is what limits how many pages loadData will
                            // request.
                            nCount = gqtKnowledgeContestBean.getData().getTotal();
                            if (isSwipe == 1) {
                                mAdapter.clear();
                            }

                            mAdapter.addAll(gqtKnowledgeContestBean.getData().getRecords());
                        } else {
                            // A status other than "1" shows the server's message and leaves the
                            // adapter in its load-error state, without adding rows.
                            XToast.error(gqtKnowledgeContestBean.getMsg());

                            mAdapter.showLoadError();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failed request sets the same error state, but shows no toast.
                        mAdapter.showLoadError();
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
