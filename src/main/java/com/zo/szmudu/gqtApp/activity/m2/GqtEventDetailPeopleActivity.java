/*
 * Pages through the people signed up for one activity and shows them in a list that loads more
 * rows on demand. The activity id comes from the "guid" extra. The adapter's load-more callback
 * calls loadData, which after a delay checks currentPage against a page count worked out from the
 * last reported total. It then either posts a request for that page or tells the adapter loading
 * is complete. Each successful reply updates the total and appends its rows.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zo.szmudu.gqtApp.adapter.m2.GqtEventPeopleAdapter;
import com.zo.szmudu.gqtApp.bean.m2.GqtEventPeopleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GqtEventDetailPeopleActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The 1-based number of the next page to request; it advances when the request is built, not
     * when the reply arrives.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * The total row count from the latest successful reply; it stays 0 until the first reply.
     */
    private int nCount = 0;
    private GqtEventPeopleAdapter mAdapter;
    private List<GqtEventPeopleBean.DataBean.RowsBean> mList = new ArrayList<>();
    private String guid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_event_detail_people);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            guid = bundle.getString("guid");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("活动");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(
                XOutdatedUtils.getColor(R.color.line_divider_default),
                XDensityUtils.dp2px(1)));
        // The adapter is given mList, the same list this activity declares.
        mAdapter = new GqtEventPeopleAdapter(recyclerView, mList, R.layout.adapter_gqt_event_people);
        recyclerView.setAdapter(mAdapter);
        // Steps currentPage back by one to undo the advance made when the failed request was
        // built.
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                //加载重试
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                //加载更多
                loadData(2);
            }
        });
        // initView sends no request itself; rows arrive only through onLoadMore.
        mAdapter.isLoadMore(true);
    }

    /**
     * isSwipe 1 clears the list before adding rows; load-more passes 2, so its rows are appended.
     */
    private void loadData(final int isSwipe) {
        // 延时操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page bound: nCount 0 gives size 1, so page 1 is always requested; nCount 45 with
                // pageSize 20 gives size 3, so pages 1 to 3 load and page 4 ends with
                // showLoadComplete.
                int size = nCount / pageSize + 1;
                if (currentPage <= size) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int isSwipe) {
        Map<String, Object> mapParam = new HashMap<String, Object>();
        // Post-increment sends the current page number and then advances to the next one.
        mapParam.put("pageNumber", currentPage++);
        mapParam.put("pageSize", pageSize);
        mapParam.put("activityId", guid);
        XHttp.obtain().post(this, Config.urlGqtgetActivitySignList, mapParam, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtEventPeopleBean bean = JSON.parseObject(result, GqtEventPeopleBean.class);
                if (bean.getStatus().equals("1")) {
                    // The total is refreshed on every reply, so the page bound follows the
                    // server's latest count.
                    nCount = bean.getData().getTotal();

                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                    // A non-success status shows the server message and puts the adapter into its
                    // error state, from which onRetry can follow.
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
