/*
 * Lists paged items fetched from a server and opens one in AppendixListOpenAcitvity when it is
 * tapped. initView sets up the RecyclerView with an InfoCommonListAdapter over mList and turns on
 * load-more. No request is made there, so fetching starts from the adapter's load-more callback.
 * That callback calls loadData, which after a short delay either calls requestMoreData or marks
 * the list complete, based on currentPage and the nCount total from the last reply.
 * requestMoreData posts the page number and size, advances currentPage, and then either appends
 * the parsed items or shows a load error.
 */
package com.zo.szmudu.activity.m1;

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
import com.zo.szmudu.activity.AppendixListOpenAcitvity;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 妇联头条
 */
public class Option1Activity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private InfoCommonListAdapter mAdapter;
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. requestMoreData advances it and onRetry steps it back.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total item count reported by the server. It stays 0 until the first successful reply, which
     * still lets page 1 through loadData's check.
     */
    private int nCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("妇联头条");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new InfoCommonListAdapter("妇联头条", recyclerView, mList, R.layout.adapter_sy_option1);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData already advanced currentPage for the failed request, so stepping
                // back makes the retry ask for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Type 2 means append. It is the only type passed in this class, so the clearing
                // branch in requestMoreData is not reached from here.
                loadData(2);
            }
        });

        //是否打开加载更多
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Option1Activity.this, AppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                // The extras are read from mList, the list handed to the adapter, at the tapped
                // position. "fromWhere" tags the opened item with this screen's name.
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());
                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putString("fromWhere", "妇联头条");
                bundle.putInt("VisitTypeNum", mList.get(position).getVisitTypeNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    private void loadData(final int type) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division gives the number of full pages, and one more is allowed for a
                // partial last page. With nCount 25 and pageSize 10, compareCount is 2, so pages 1
                // to 3 are requested; at currentPage 4 the adapter is told that loading is
                // complete.
                int compareCount = nCount / pageSize;
                if (currentPage <= compareCount + 1) {
                    requestMoreData(type);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }


    /**
     * 加载更多
     */
    private void requestMoreData(final int type) {
        Map<String, Object> params = new HashMap<>();
        // The post-increment sends the current page and leaves currentPage pointing at the next
        // one before the reply arrives.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiInfoWomenHeadlineInfoCommonList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                InfoCommonListBean bean = JSON.parseObject(t, InfoCommonListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                // Only a resCode of 1 counts as success. Any other code shows the server's message
                // and puts the adapter into its error state.
                if (resCode == 1) {
                    // nCount is refreshed on every successful page, so loadData's limit follows
                    // the server's latest total.
                    nCount = bean.getNCount();
                    if (type == 1) {
                        // Clearing before addAll makes a type 1 load replace the list rather than
                        // extend it.
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getCommonInfoForApiList());
                } else {
                    XToast.error(resMsg);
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
