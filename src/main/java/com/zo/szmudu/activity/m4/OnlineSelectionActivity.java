/*
 * Lists vote topics page by page and opens OnlineSelectionDetailActivity for a tapped topic. When
 * that screen returns result code 2, the list reloads from page 1. The adapter's load-more
 * callback drives loadData, which waits Config.TIME_HANDLER_DELAY and checks currentPage against
 * the page count derived from nCount. It then either calls requestMoreData or marks loading
 * complete. requestMoreData posts the page number, advances currentPage, refreshes nCount and
 * appends the returned topics, while onRetry moves currentPage back after a failure.
 */
package com.zo.szmudu.activity.m4;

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
import com.zo.szmudu.adapter.m4.OnlineSelectionListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m4.OnlineSelectionListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线评选
 */

public class OnlineSelectionActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OnlineSelectionListAdapter mAdapter;
    // 第一页开始，刷新和顶部加载永远都是第一页
    private int currentPage = 1;
    private int pageSize = 10;
    private int nCount = 0;
    /**
     * Topics shown in the list. The same list is handed to the adapter and read by position when a
     * row is tapped.
     */
    private List<OnlineSelectionListBean.VoteQuesInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("在线评选");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1.0F), 0, 0));
        mAdapter = new OnlineSelectionListAdapter(recyclerView, mList, R.layout.adapter_online_selection);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // The page number was advanced when the failed request was sent, so stepping back
                // one makes the next load ask for it again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 keeps the rows already shown and appends the next page.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true); // 第一次加载数据
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(OnlineSelectionActivity.this, OnlineSelectionDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only the topic's VoteQuesId is passed. Request code 1 is what onActivityResult
                // checks to decide whether to reload.
                bundle.putString("VoteQuesId", mList.get(position).getVoteQuesId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
    }

    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Example: nCount 7 and pageSize 10 give 7 / 10 + 1 = 1. After page 1 loads,
                // currentPage is 2, so the next load shows the complete state. Before any
                // response, nCount is 0, which still allows page 1.
                int nCountAll = (nCount / pageSize) + 1;
                if (currentPage <= nCountAll) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {
        Map<String, Object> param = new HashMap<>();
        // currentPage++ sends the current value and then advances it, which is why onRetry and
        // onActivityResult set it back directly.
        param.put("CurrentPage", currentPage++);
        param.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiInteractVoteVoteQuesList, param, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                OnlineSelectionListBean bean = JSON.parseObject(s, OnlineSelectionListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Each successful page refreshes the total, so the page limit follows the
                    // server's latest count.
                    nCount = bean.getNCount();
                    // Mode 1 clears old rows before the new page is added.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getVoteQuesInfoForListForApiList());
                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // currentPage stays advanced after a network failure; onRetry is what steps it
                // back.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the detail screen opened from a row tap. Any other request or
        // result code leaves the current list as it is.
        if (requestCode == 1 && resultCode == 2) {
            // Paging restarts from page 1 with the old rows cleared, and the load-more path fetches that page.
            currentPage = 1;
            mAdapter.clear();
            mAdapter.isLoadMore(true); // 刷新
        }
    }
}
