/*
 * Shows a paged list of replies to one post from the reply-list endpoint, and reloads from the
 * first page when a local broadcast reports a new reply. Load-more calls loadData(2), which
 * appends a page. The broadcast resets currentPage and calls loadData(1), and the success handler
 * then clears the adapter before adding. Both paths pass through the same delayed check of
 * currentPage against the bound taken from the server total nCount. The receiver is registered in
 * onActivityCreated and unregistered in onDestroy, while the view bindings are released earlier,
 * in onDestroyView.
 */
package com.zo.szmudu.fragment.m3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.adapter.m3.MicroBlogReplyAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m3.MicroBlogReplyBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：微博详情评论
 */
public class MicroBlogDetailReplyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter; a reload clears it through mAdapter.clear and a load-more
     * appends to it.
     */
    private List<MicroBlogReplyBean.ReplyInfoForReplyListForApiListBean> mList=new ArrayList<>();

    private MicroBlogReplyAdapter mAdapter;

    private FragmentActivity mContext;

    private LocalBroadcastManager mLocalBroadcastManager;

    private MyBroadcastReceiver receiverMicroBlog;

    Unbinder unbinder;

    public String getmSayId() {
        return mSayId;
    }

    public void setmSayId(String mSayId) {
        this.mSayId = mSayId;
    }

    /**
     * Post id sent as SayId with each request; set it before the fragment's activity is created.
     */
    private String mSayId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_micro_blog_reply, container, false);
        //绑定视图合控件
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext=getActivity();
        //初始化广播
        initBroadcase();
        //初始化视图值
        initView();
    }




    //注册广播
    private void initBroadcase() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        receiverMicroBlog = new MyBroadcastReceiver();
        IntentFilter microBlogIntentFilter = new IntentFilter();
        microBlogIntentFilter.addAction(Config.MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST);
        // The filter holds one action, so this receiver is only called for that action.
        mLocalBroadcastManager.registerReceiver(receiverMicroBlog, microBlogIntentFilter);
    }

    //微博广播
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again before reloading; no other intent changes the list.
            if (intent.getAction().toString().equals(Config.MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST)) {
                //回复评论之后，动态加载页面数据
                mAdapter.isLoadMore(true);
                // Restarting at 1 means the bound check always passes, since nCount / pageSize + 1
                // is at least 1, so the first page is fetched again.
                currentPage=1;
                // Status 1 makes the success handler replace the old rows instead of appending to
                // them.
                loadData(1);

            }
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, ((int) mDensity)));
        mAdapter=new MicroBlogReplyAdapter(recyclerView,mList,R.layout.adapter_micro_blog_reply);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already advanced currentPage, so this makes a retry fetch
                // the same page.
                --currentPage;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
    }


    /**
     * 1-based number of the next page to request; the broadcast resets it to 1.
     */
    private int currentPage = 1;//刷新和加载更多带过来的当前显示的是第几页
    private int pageSize = 10;//默认一页显示需要显示的数量
    /**
     * Last total from the server; with pageSize 10, a total of 23 gives a bound of page 3.
     */
    private int nCount = 0;

    private void loadData(int swipeStatus) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with nCount 23, pages 1 to 3 are fetched, then currentPage 4 exceeds
                // the bound and loading is marked complete.
                int page = nCount / pageSize + 1;
                if (currentPage <= page) {
                    requestMoreData(swipeStatus);
                } else {
                    //主动调用显示加载完成，没有更多
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int swipeStatus){
        Map<String, Object> map = new HashMap<>();
        // Sends the current page, then moves the counter on before the response arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        map.put("SayId",mSayId);
        XHttp.obtain().post(mContext, Config.urlApiMicroBlogFulianMicroBlogReplyList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                MicroBlogReplyBean mBean= JSON.parseObject(result,MicroBlogReplyBean.class);
                int resCode = mBean.getResCode();
                String resMsg = mBean.getResMsg();
                if (resCode==1){
                    nCount=mBean.getNCount();
                    // Status 1 comes only from the broadcast reload and status 2 from load-more,
                    // so only a reload drops the rows already shown.
                    if (swipeStatus==1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(mBean.getReplyInfoForReplyListForApiList());

                }else {
                    // A response whose resCode is not 1 shows its message and switches the list to
                    // the error state.
                    XToast.error(resMsg);
                    //显示请求失败页面
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                //显示请求失败页面
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除注册
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除广播
        if (mLocalBroadcastManager != null && receiverMicroBlog != null) {
            // The null check skips unregistering when initBroadcase never ran, because both fields
            // are set only there.
            mLocalBroadcastManager.unregisterReceiver(receiverMicroBlog);
        }
    }
}
