/*
 * Shows a paged list of questions fetched by POST and lets the user open one or add a new one. The
 * adapter's load-more callback calls loadData(2). After a delay, loadData compares currentPage
 * with a maximum page derived from nCount and either calls requestMoreData or marks loading
 * complete. requestMoreData sends the current page, advances it, and on success adds the returned
 * rows, clearing the old ones first in mode 1. Returning from a screen started with request code 1
 * and result code 2 resets paging and reloads from page 1.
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
import com.zo.szmudu.adapter.m4.HelpQaListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m4.HelpQaListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  互助问答
 */

public class HelpQAActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HelpQaListAdapter mAdapter;
    /**
     * currentPage is the next page to request, starting at 1; each request sends it and then
     * advances it, and onRetry steps it back.
     */
    private int currentPage = 1, pageSize = 10;//每页初始值
    /**
     * nCount stays 0 until the first successful reply, which gives a maximum page of 1, so page 1
     * can still be requested.
     */
    private int nCount = 0; //返回总条数
    private List<HelpQaListBean.QuizQuesInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_qa);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("互助问答");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线：画笔颜色，画笔宽度，左边间距，右边间距
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default),
                XDensityUtils.dp2px(12), 0, 0));
        mAdapter = new HelpQaListAdapter(recyclerView, mList, R.layout.adapter_help_qa);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // A failed request has already advanced currentPage, so stepping it back makes the
                // retry ask for the same page again.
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
                Intent intent = new Intent(HelpQAActivity.this, HelpQaDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen reads these five extras by the same keys, and QuesCount is
                // sent already formatted with the 回答 suffix.
                bundle.putString("QuesId", mList.get(position).getQuesId());
                bundle.putString("QuesName", mList.get(position).getRealName());
                bundle.putString("QuesPic", mList.get(position).getPortraitNetPath());
                bundle.putString("QuesCount", mList.get(position).getAnsCount() + "回答");
                bundle.putString("QuesContent", mList.get(position).getQuesContent());
                intent.putExtras(bundle);
                // Request code 1 is what onActivityResult checks, together with result code 2,
                // before reloading.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 加载数据
     *
     * @param idSwipe 1加载最新 2加载更多
     */
    private void loadData(final int idSwipe) {
        //==============防止过快刷新处理================
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载更多处理
                int maxPage = (nCount / pageSize) + 1;//根据总条目数获取可以分页的最大页码
                // The check runs inside the delayed Runnable, so it sees nCount and currentPage as
                // they are when the delay ends, not when loadData was called.
                if (currentPage <= maxPage) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();//显示加载完成
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求一页数据
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment: the request carries the current page number, while currentPage already
        // points to the next page as the reply is awaited.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(this, Config.urlApiFulianInteractQuizQuizQuesList,
                map, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        HelpQaListBean bean = JSON.parseObject(result, HelpQaListBean.class);
                        int code = bean.getResCode();
                        String msg = bean.getResMsg();
                        // Only result code 1 is treated as success; any other code shows the
                        // server's message and puts the list in its load-error state.
                        if (code == 1) {
                            // The total is refreshed on every successful page, so the next maxPage
                            // check uses the latest count.
                            nCount = bean.getNCount(); //返回总数量
                            // Mode 1 removes the old rows before page 1 is added; mode 2 appends
                            // to them.
                            if (idSwipe == 1) mAdapter.clear();
                            mAdapter.addAll(bean.getQuizQuesInfoForListForApiList());
                        } else {
                            XToast.error(msg);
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
     * 页面跳转返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the detail screen and the add screen are started with request code 1; only result
        // code 2 triggers the refresh, which re-enables load-more and restarts paging from page 1
        // in replace mode.
        if (requestCode == 1 && resultCode == 2) {
            mAdapter.isLoadMore(true);
            currentPage = 1;
            loadData(1);
        }
    }

    @OnClick({R.id.img_bar_back, R.id.img_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_bar_right:
                Intent intent = new Intent(this, HelpQuestionAddActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
