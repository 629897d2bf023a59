/*
 * Shows a paged, pull-to-refresh feed of posts in a RecyclerView and lets the user like, unlike or
 * send a flower to a post, open a post's detail, add a post, or open another post list. Pages come
 * through loadData, which waits a delay and then calls requestMoreData while currentPage is within
 * the page count derived from nCount. Pull-to-refresh, a result code 2 from either launched
 * screen, and the adapter's load-more all go through that path. Like and flower requests change
 * the tapped bean and redraw its row on success. Views are bound in onCreateView and released in
 * onDestroyView, so network callbacks check bound views for null first.
 */
package com.zo.szmudu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m3.MicroBlogAddActivity;
import com.zo.szmudu.activity.m3.MicroBlogDetailViewPagerActivity;
import com.zo.szmudu.activity.m3.MicroBlogMyActivity;
import com.zo.szmudu.adapter.MicroBlogAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.MicroBlogBean;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随手拍
 */
public class Tab3Fragment extends BaseFragment {
    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.img_flowers)
    ImageView imgFlowers;
    private FragmentActivity mContext;
    /**
     * 1-based number of the next page to request: requestMoreData advances it as it sends, onRetry
     * steps it back, and a refresh resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last successful list reply; it stays 0 until then, which still
     * lets page 1 through.
     */
    private int nCount = 0;
    private MicroBlogAdapter mAdapter;
    /**
     * Rows handed to the adapter; every click handler reads its bean from here by the adapter
     * position it is given.
     */
    private List<MicroBlogBean.CommonMicroBlogForApiListBean> mList = new ArrayList<>();
    /**
     * Loaded once in initView and reused for every flower tap; its end listener hides imgFlowers
     * again.
     */
    private Animation animation;//动画

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext has to be set before initSwipe and initView, which pass it to the animation,
        // layout manager, divider and adapter.
        mContext = getActivity();

        initSwipe();
        initView();
    }

    private void initSwipe() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows stay on screen during the refresh; they are cleared only when page
                // 1 succeeds, through idSwipe 1 in requestMoreData.
                mAdapter.isLoadMore(true);
                currentPage = 1;
                loadData(1);
            }
        });
    }

    private void initView() {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.flowers_enlarge);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flower overlay is visible only while the enlarge animation runs.
                imgFlowers.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        txtBarTitle.setText("随手拍");

        {
            imgBarRight.setVisibility(View.VISIBLE);
            imgBarRight.setImageResource(R.mipmap.icon_ssp_gr);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The bottom gap is 12 scaled by the density. With mDensity 2.75 it is 33 px.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) (12 * mDensity)));

        mAdapter = new MicroBlogAdapter(0, mContext, recyclerView, mList, R.layout.adapter_micro_blog);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the step requestMoreData took when it sent the failed page, so the next
                // load asks for that page again: page 3 fails, and currentPage goes from 4 back to
                // 3.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 marks an appended page, so requestMoreData keeps the rows already shown.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        mAdapter.setOnRecyclerViewListener(new MicroBlogAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Child views inside a row report here; ids other than these three are ignored.
                switch (view.getId()) {
                    case R.id.ll_reply:
                        toMicroBlogDetailViewPagerActivity(position);
                        break;
                    case R.id.ll_praise:
                        toPraise(position);
                        break;
                    case R.id.ll_flowers:
                        toFlowers(position);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // A tap on the row itself opens the same detail screen as the reply area.
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toMicroBlogDetailViewPagerActivity(position);
            }
        });
    }

    /**
     * Sends one flower for the post at position; unlike a like there is no toggle, and each
     * successful reply raises the count by one, e.g. from 3 to 4.
     */
    private void toFlowers(final int position) {
        Map<String, Object> map = new HashMap<>();
        // Captures the row when the request is sent. The reply updates that row wherever it now sits.
        final MicroBlogBean.CommonMicroBlogForApiListBean item = mList.get(position);
        map.put("SayId", item.getSayId());

        XHttp.obtain().post(mContext, Config.urlApiMicroBlogFulianMicroBlogAddFlowerInfo, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                String ResMsg = jsonObject.getString("ResMsg");
                int ResCode = jsonObject.getIntValue("ResCode");
                int FlowerCount = 0;
                if (ResCode == 1) {
                    // The reply can arrive after the view is unbound, when this field is null.
                    if (imgFlowers != null) {
                        imgFlowers.setVisibility(View.VISIBLE);
                        imgFlowers.startAnimation(animation);
                    }

                    FlowerCount = item.getFlowerCount();
                    FlowerCount++;
                    item.setFlowerCount(FlowerCount);
                    // Gives -1 if a refresh has since removed the row; then only the detached bean
                    // changes and no row is redrawn.
                    int index = mList.indexOf(item);
                    if (index >= 0) {
                        mAdapter.notifyItemChanged(index);
                    }
                } else {
                    XToast.error(ResMsg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void toMicroBlogDetailViewPagerActivity(int position) {
        // The whole bean travels as a JSON string under the key CommonMicroBlogForApiListBean, so
        // the detail screen must read that same key.
        final JSONObject jsonResult = (JSONObject) JSON.toJSON(mList.get(position));
        Intent intent = new Intent(mContext, MicroBlogDetailViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CommonMicroBlogForApiListBean", jsonResult.toJSONString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //点赞和取消点赞
    private void toPraise(final int position) {
        String urlAddCanelLike = null;
        // The endpoint follows the current flag: 0 sends a like, 1 cancels one.
        if (mList.get(position).getIsCurrentUserLike() == 0) {//点赞
            urlAddCanelLike = Config.urlApiMicroBlogFulianMicroBlogLike;
        } else if (mList.get(position).getIsCurrentUserLike() == 1) {//取消点赞
            urlAddCanelLike = Config.urlApiMicroBlogFulianMicroBlogCancelLike;
        }

        Map<String, Object> map = new HashMap<>();
        final MicroBlogBean.CommonMicroBlogForApiListBean item = mList.get(position);
        map.put("SayId", item.getSayId());
        XHttp.obtain().post(mContext, urlAddCanelLike, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                String ResMsg = jsonObject.getString("ResMsg");
                int ResCode = jsonObject.getIntValue("ResCode");
                // The flag and the count are read when the reply arrives, and both move together:
                // flag 0 with 5 likes becomes flag 1 with 6, and flag 1 with 6 becomes flag 0 with
                // 5.
                int LikeCount = item.getLikeCount();

                if (ResCode == 1) {//点赞或取消点赞后回调
                    if (item.getIsCurrentUserLike() == 1) {//取消点赞后
                        item.setIsCurrentUserLike(0);
                        LikeCount--;
                    } else if (item.getIsCurrentUserLike() == 0) {//点赞后
                        item.setIsCurrentUserLike(1);
                        LikeCount++;
                    }
                    item.setLikeCount(LikeCount);
                    int index = mList.indexOf(item);
                    if (index >= 0) {
                        mAdapter.notifyItemChanged(index);
                    }
                } else {
                    XToast.error(ResMsg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void loadData(final int idSwipe) {
        // The page check and the request run after Config.TIME_HANDLER_DELAY, posted on the looper
        // of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page count from nCount: 25 items at 10 per page give 25 / 10 + 1 = 3, so pages 1
                // to 3 are fetched and at currentPage 4 the adapter shows its end state; with
                // nCount 0 the result is 1, so the first load goes through.
                int allPage = nCount / pageSize + 1;
                if (currentPage <= allPage) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }

        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {

        Map<String, Object> map = new HashMap<String, Object>();
        // Post-increment sends the current page and moves the counter before any reply, so it has
        // already moved even if the request fails.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        map.put("IsCurrentUser", 0);//是否只获取当前登录用户的随手拍

        XHttp.obtain().post(mContext, Config.urlApiMicroBlogFulianMicroBlogSayList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                MicroBlogBean microBlogBean = JSON.parseObject(result, MicroBlogBean.class);
                int ResCode = microBlogBean.getResCode();
                String ResMsg = microBlogBean.getResMsg();

                if (ResCode == 1) {
                    // Updated on every successful page, so the next bound check in loadData uses
                    // the latest total.
                    nCount = microBlogBean.getNCount();
                    if (idSwipe == 1) {
                        // Clearing happens only once new data is in hand, so a failed refresh
                        // keeps the old rows.
                        mAdapter.clear();
                    }
                    mAdapter.addAll(microBlogBean.getCommonMicroBlogForApiList());
                } else {
                    XToast.error(ResMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // Runs after success and after failure; swipe is null if the view was unbound
                // while the request was pending.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launched screens use request code 1; only result code 2 from either one reloads
        // from page 1, using the same steps as pull-to-refresh.
        if (requestCode == 1 && resultCode == 2) {
            mAdapter.isLoadMore(true);
            currentPage = 1;
            loadData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the binding throws if it is unbound a
        // second time.
        unbinder.unbind();
    }

    @OnClick({R.id.img_bar_back, R.id.img_add, R.id.img_bar_right})
    public void onViewClicked(View view) {
        // img_bar_back is bound to this method but has no case, so a click on it does nothing
        // here.
        switch (view.getId()) {
            case R.id.img_add://添加
                startActivityForResult(new Intent(mContext, MicroBlogAddActivity.class), 1);
                break;
            case R.id.img_bar_right:
                startActivityForResult(new Intent(mContext, MicroBlogMyActivity.class), 1);
                break;
        }
    }
}
