/*
 * Shows the current user's own micro-blog posts in a paged, pull-to-refresh list, and lets the
 * user add, send flowers to, like or unlike, delete and open posts. A refresh, a return from the
 * add screen and a load-more request all go through loadData. After a delay, loadData checks
 * currentPage against the server's total count and calls requestMoreData, which posts the page
 * request, advances currentPage and either replaces (mode 1) or appends (mode 2) the adapter's
 * rows. The action methods read mList by adapter position and update items in place after the
 * server reports success. Each successful change sets result code 2 for the calling screen.
 */
package com.zo.szmudu.activity.m3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.MicroBlogAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.MicroBlogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的随手拍 我的微博
public class MicroBlogMyActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private MicroBlogMyActivity mContext;
    private MicroBlogAdapter mAdapter;
    /**
     * Handed to the adapter in initView; every action method looks up its post here by the
     * position the adapter reports.
     */
    private List<MicroBlogBean.CommonMicroBlogForApiListBean> mList = new ArrayList<>();
    /**
     * Next page to request. requestMoreData sends the current value and then increments it, so
     * after page 1 loads this holds 2.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total post count from the last successful list reply. Starting at 0 lets the first check
     * pass, since 0 / 10 + 1 = 1.
     */
    private int nCount = 0;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Registered in initBroadcase and unregistered in onDestroy, so both must stay paired with the
     * same instance.
     */
    private MyBroadcastReceiver currentActivityReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_blog_my);
        ButterKnife.bind(this);
        mContext = this;

        initBroadcase();
        initSwipe();
        initView();
    }

    @Override
    protected void onDestroy() {
        mLocalBroadcastManager.unregisterReceiver(currentActivityReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.img_bar_back, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();

                break;

            case R.id.img_add:
                Intent intent = new Intent(mContext, MicroBlogAddActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // Result code 2 from the add screen means a post was added. The list is reloaded from
            // page 1 in replace mode, and result 2 is passed on to this screen's caller.
            if (resultCode == 2) {
                mAdapter.isLoadMore(true);
                currentPage = 1;
                loadData(1);

                MicroBlogMyActivity.this.setResult(2);
            }
        }
    }

    // initBroadcast
    private void initBroadcase() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        currentActivityReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only the reply-success local broadcast action from Config is received.
        intentFilter.addAction(Config.MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(currentActivityReceiver, intentFilter);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    // initSwipe
    private void initSwipe() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as after adding a post: page 1 in mode 1, so the reply clears and
                // replaces the rows. The count check in loadData still uses the previous nCount.
                mAdapter.isLoadMore(true);
                currentPage = 1;
                loadData(1);
            }
        });
    }

    // initView
    private void initView() {
        txtBarTitle.setText("随手拍");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(
                new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12), 0, 0));

        mAdapter = new MicroBlogAdapter(
                1, mContext, recyclerView, mList, R.layout.adapter_micro_blog);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData already advanced currentPage for the failed request, so this
                // steps it back and the next load asks for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 appends the next page without clearing existing rows.
                loadData(2);
            }
        });

        // 更多
        mAdapter.isLoadMore(true);

        // mAdapter Item Click
        mAdapter.setOnRecyclerViewListener(new MicroBlogAdapter.OnRecyclerViewListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Dispatches on the id of the clicked child view inside the row, not on the row
                // itself.
                switch (v.getId()) {
                    case R.id.ll_flowers:
                        toFlowers(position);

                        break;

                    case R.id.ll_praise:
                        toPraise(position);

                        break;

                    case R.id.ll_reply:
                        toMicroBlogDetailViewPagerActivity(position);

                        break;

                    case R.id.img_delete:
                        toDelete(position);

                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        // 跳转到微博详情页
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                toMicroBlogDetailViewPagerActivity(position);
            }
        });
    }

    // 送花
    private void toFlowers(final int position) {
        Map<String, Object> map = new HashMap<>();
        // The server identifies the post only by its SayId.
        map.put("SayId", mList.get(position).getSayId());

        XHttp.obtain().post(mContext, Config.urlApiMicroBlogFulianMicroBlogAddFlowerInfo, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);

                String resMsg = jsonObject.getString("ResMsg");
                int resCode = jsonObject.getIntValue("ResCode");

                // ResCode 1 means success. The flower count is raised by one locally and only that
                // row is redrawn, instead of reloading the page.
                if (resCode == 1) {
                    setResult(2);

                    int flowerCount = mList.get(position).getFlowerCount();
                    ++flowerCount;

                    mList.get(position).setFlowerCount(flowerCount);
                    mAdapter.notifyItemChanged(position);

                } else {
                    XToast.error(resMsg);
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 删除
    private void toDelete(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("SayId", mList.get(position).getSayId());

        XHttp.obtain().post(MicroBlogMyActivity.this, Config.urlApiMicroBlogFulianMicroBlogDeleteSayInfo, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);

                String resMsg = jsonObject.getString("ResMsg");
                int resCode = jsonObject.getIntValue("ResCode");

                if (resCode == 1) {
                    // The row is removed through the adapter instead of reloading, so later rows
                    // shift up one position.
                    mAdapter.remove(position);
                    MicroBlogMyActivity.this.setResult(2);

                } else {
                    XToast.error(resMsg);
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 查看微博详情
    private void toMicroBlogDetailViewPagerActivity(int position) {
        // The bean is serialized with fastjson and passed as a string extra named
        // CommonMicroBlogForApiListBean, which the detail screen has to parse back.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(mList.get(position));

        Intent intent = new Intent(mContext, MicroBlogDetailViewPagerActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("CommonMicroBlogForApiListBean", jsonObject.toJSONString());
        intent.putExtras(bundle);

        startActivity(intent);
    }

    // 点赞 和 取消点赞
    private void toPraise(final int position) {
        String url = null;

        // IsCurrentUserLike 0 selects the like endpoint and 1 the cancel endpoint. Any other value
        // leaves url null, and the request is still posted.
        if (mList.get(position).getIsCurrentUserLike() == 0) {
            url = Config.urlApiMicroBlogFulianMicroBlogLike;
        } else if (mList.get(position).getIsCurrentUserLike() == 1) {
            url = Config.urlApiMicroBlogFulianMicroBlogCancelLike;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("SayId", mList.get(position).getSayId());

        XHttp.obtain().post(mContext, url, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);

                String resMsg = jsonObject.getString("ResMsg");
                int resCode = jsonObject.getIntValue("ResCode");

                // Read before the result is checked, but used only on success.
                int mLikeCount = mList.get(position).getLikeCount();

                if (resCode == 1) {
                    setResult(2);

                    // Flips the flag and moves the count by one. For example, a liked post with 5
                    // likes becomes unliked with 4, and an unliked post with 5 becomes liked with
                    // 6.
                    if (mList.get(position).getIsCurrentUserLike() == 1) {
                        mList.get(position).setIsCurrentUserLike(0);
                        --mLikeCount;

                    } else if (mList.get(position).getIsCurrentUserLike() == 0) {
                        mList.get(position).setIsCurrentUserLike(1);
                        ++mLikeCount;
                    }

                    mList.get(position).setLikeCount(mLikeCount);
                    mAdapter.notifyItemChanged(position);

                } else {
                    XToast.error(resMsg);
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // loadData
    private void loadData(final int idSwipe) {
        // The Handler is created on the calling thread and runs the page check after
        // Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            // 在更新界面
            @Override
            public void run() {
                // a is the last page number allowed. For example, nCount 25 and pageSize 10 give a
                // = 3, so pages 1 to 3 are requested and the attempt for page 4 shows load
                // complete. An exact multiple such as nCount 20 also gives 3, so one more request
                // goes out for a page beyond the data.
                int a = nCount / pageSize + 1;

                if (currentPage <= a) { //currentPage表示当前第几页；pageSize表示一页显示多少条数据；
                    // 更多
                    requestMoreData(idSwipe);

                } else {        //上拉加载结束
                    mAdapter.showLoadComplete();
                }

            }

        }, Config.TIME_HANDLER_DELAY);
    }

    // 更多
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment: the request carries the current page, and currentPage already points to
        // the next one before the reply arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        map.put("IsCurrentUser", 1);

        XHttp.obtain().post(mContext, Config.urlApiMicroBlogFulianMicroBlogSayList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                MicroBlogBean mBean = JSON.parseObject(result, MicroBlogBean.class);

                int resCode = mBean.getResCode();
                String resMsg = mBean.getResMsg();

                if (resCode == 1) {
                    // nCount is updated on every successful reply, so later loadData checks use
                    // the latest total.
                    nCount = mBean.getNCount();

                    // Mode 1 (refresh or return from the add screen) clears old rows first; mode 2
                    // (load more) keeps them.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }

                    mAdapter.addAll(mBean.getCommonMicroBlogForApiList());

                } else {
                    XToast.error(resMsg);
                    // Both a server error and a network failure leave the adapter in its
                    // load-error state, from which onRetry rolls currentPage back.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // Stops the pull-to-refresh indicator once the request has ended.
                swipe.setRefreshing(false);
            }
        });
    }
}
