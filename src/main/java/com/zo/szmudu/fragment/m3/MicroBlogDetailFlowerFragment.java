/*
 * Shows a paged list of flower entries for one post in a RecyclerView, fetched by POST from the
 * flower-list endpoint with the post id given through setmSayId. initView hooks the adapter's
 * load-more callback to loadData. After a fixed delay, loadData compares currentPage with a page
 * bound taken from the server total nCount, then either calls requestMoreData or marks the list
 * complete. requestMoreData advances currentPage before the request is sent, which is why onRetry
 * steps it back by one. setmSayId has to be called before the first load, since every request
 * sends that value as SayId.
 */
package com.zo.szmudu.fragment.m3;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.zo.szmudu.adapter.m3.MicroBlogFlowersAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m3.MicroBlogflowersBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：微博鲜花
 */
public class MicroBlogDetailFlowerFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter when it is built; each successful page's rows are
     * appended through mAdapter.addAll.
     */
    private List<MicroBlogflowersBean.LikeForFlowerListForApiListBean> mList=new ArrayList<>();

    private MicroBlogFlowersAdapter mAdapter;

    private FragmentActivity mContext;

    Unbinder unbinder;

    public String getmSayId() {
        return mSayId;
    }

    public void setmSayId(String mSayId) {
        this.mSayId = mSayId;
    }

    /**
     * Post id sent as SayId with every page request; it stays null unless setmSayId was called.
     */
    private String mSayId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_recyclerlist, container, false);
        //绑定视图合控件
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext=getActivity();
        //初始化视图值
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider takes mDensity, truncated to an int, as its last argument and zero for the
        // other three.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, ((int) mDensity)));
        mAdapter=new MicroBlogFlowersAdapter(recyclerView,mList,R.layout.adapter_micro_blog_fp);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData post-increments currentPage while building the request, so
                // stepping back here makes the next load ask for the same page again.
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
     * 1-based number of the next page to request, not the page already shown.
     */
    private int currentPage = 1;//刷新和加载更多带过来的当前显示的是第几页
    private int pageSize = 10;//默认一页显示需要显示的数量
    /**
     * Total item count last reported by the server; while it is 0 the bound in loadData is 1, so
     * only page 1 can be requested.
     */
    private int nCount = 0;

    private void loadData(int swipeStatus) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: nCount 25 and pageSize 10 give page 3, so pages 1 to 3 are requested;
                // after the third, currentPage is 4 and the else branch ends loading. With nCount
                // 20 the bound is still 3, so a third request is sent as well.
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
        // Sends the current number and then advances the counter, before the response is known.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        map.put("SayId",mSayId);
        XHttp.obtain().post(mContext, Config.urlApiMicroBlogFulianMicroBlogFlowerList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                MicroBlogflowersBean mBean= JSON.parseObject(result,MicroBlogflowersBean.class);
                int resCode = mBean.getResCode();
                String resMsg = mBean.getResMsg();
                // Only resCode 1 counts as success; any other code shows the server message and
                // the error state.
                if (resCode==1){
                    // Storing the total on every page lets the bound in loadData follow the latest
                    // count.
                    nCount=mBean.getNCount();
                    mAdapter.addAll(mBean.getLikeForFlowerListForApiList());

                }else {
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
}
