/*
 * Lists points-mall goods page by page, with the user's name, point sum and avatar read from
 * preferences and the usable point count taken from each list response. Paging mirrors the ranking
 * screen: loadData delays, checks currentPage against the bound from nCount, then requestMoreData
 * posts the page and advances the counter. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. In between, a PointsMallEvent opens the exchange screen for a listed
 * good and a PointMallRefreshEvent resets paging and reloads from page 1. Tapping a row opens the
 * good's detail screen, and the ll_jfdh view opens the exchange records.
 */
package com.zo.szmudu.activity.m5;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m5.PointsMallAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.PointsMallBean;
import com.zo.szmudu.event.m5.PointMallRefreshEvent;
import com.zo.szmudu.event.m5.PointsMallEvent;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 积分商城
 */
public class PointsMallActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_flowers_count)
    TextView txtFlowersCount;
    @BindView(R.id.txt_can_use_point)
    TextView txtCanUsePoint;

    private PointsMallAdapter mAdapter;
    /**
     * Next page to send; requestMoreData post-increments it, onRetry steps it back and a refresh
     * event resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Server's total count from the last successful response; loadData turns it into the last
     * allowed page.
     */
    private int nCount = 0;

    /**
     * Rows are read from this list by position in the click and event handlers, so those positions
     * must match the adapter's rows.
     */
    private List<PointsMallBean.MartGoodInfoForGoodListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall);

        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy; events can arrive at any time between
        // the two.
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        // Appending "" turns the stored preference value into a String for setText.
        txtName.setText(XPreferencesUtils.get(Config.PREFERENCES_REAL_NAME, "") + "");
        txtFlowersCount.setText(XPreferencesUtils.get(Config.PREFERENCES_TOTAL_POINT_SUM, "") + "");
        XImage.getInstance().load(imgHead, XPreferencesUtils.get(Config.PREFERENCES_HEAD_URL, "") + "", 1);

        txtBarTitle.setText("积分商城");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
       recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, 0, 0, 0, (int) mDensity));
        mAdapter = new PointsMallAdapter(recyclerView, mList, R.layout.adapter_wd_points_mall);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // The failed request already advanced the page; this makes the next load send the
                // same page again.
                --currentPage;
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
                Intent intent = new Intent(PointsMallActivity.this, PointsMallDetailActivity.class);
                Bundle bundle = new Bundle();
                // fromWhere tells the detail screen which screen opened it.
                bundle.putString("GoodId", mList.get(position).getGoodId());
                bundle.putString("fromWhere", "PointsMallActivity");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(PointsMallEvent event) {
        int position = event.getPosition();

        if (mList.get(position).getIsThisUserCanExch() == 1) {
            Intent intent = new Intent(this, PointMallExchangeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("GoodId", mList.get(position).getGoodId());
            bundle.putString("Title", mList.get(position).getTitle());
            // The exchange screen gets the good's title, price, image, sale count and address flag
            // here, so it can draw them without another request.
            bundle.putInt("PerPoint", mList.get(position).getPerPoint());
            bundle.putString("ThumbnailNetPath", mList.get(position).getThumbnailNetPath());
            bundle.putInt("SaleCount", mList.get(position).getSaleCount());
            bundle.putInt("IsNeedRevAddr", mList.get(position).getIsNeedRevAddr());

            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(PointMallRefreshEvent event) {
        //刷新列表
        if (event.isRefresh) {
            // Load-more is switched back on because an earlier load may have marked the list
            // complete.
            mAdapter.isLoadMore(true);
            // Page 1 always passes the check in loadData, because the bound nCount / pageSize + 1
            // is at least 1.
            currentPage = 1;
            // 1 makes requestMoreData clear the adapter before adding, so the old rows are
            // replaced only once the new page arrives.
            loadData(1);
        }
    }

    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With integer division: with nCount 25 and pageSize 10, a is 3, so page 3 is
                // still requested and page 4 goes to showLoadComplete.
                int a = nCount / pageSize + 1;
                if (currentPage <= a) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap();
        // The page is sent first and then advanced, before the response arrives.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);

        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartGoodList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                PointsMallBean bean = JSON.parseObject(result, PointsMallBean.class);
                // Set before resCode is checked, so the usable points label changes even on an
                // error response.
                txtCanUsePoint.setText(String.valueOf(bean.getCanUsePoint()));

                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();

                if (resCode == 1) {
                    nCount = bean.getNCount();

                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    // Only 1, sent by the refresh event, clears the list; load-more passes 2 and
                    // appends.
                    mAdapter.addAll(bean.getMartGoodInfoForGoodListForApiList());
                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                // The page counter stays advanced until onRetry steps it back.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.ll_jfdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_jfdh:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and keeps the bus from
        // holding a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
