/*
 * Shows flower records as a paged list below a header that holds an image, a name and a flower
 * total. initView fills the header from values kept in preferences rather than from the network,
 * then sets up the adapter. Each load-more event goes through loadData, which waits
 * Config.TIME_HANDLER_DELAY, compares currentPage with the page count derived from nCount, and
 * calls requestMoreData to post the next page. currentPage is advanced as each request is built
 * and stepped back by onRetry. nCount is replaced by the total from each successful response.
 */
package com.zo.szmudu.activity.m5;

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
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m5.FlowersManageAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.FlowersManageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 鲜花管理
 * */
public class FlowersManageActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_flowers_count)
    TextView txtFlowersCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page number the next request will send. It starts at 1 and is post-incremented in
     * requestMoreData.
     */
    private int currentPage = 1;  //当前页
    private int pageSize = 10;    //每页数量
    /**
     * Zero until a response arrives, so the first page check always computes one page and allows
     * page 1.
     */
    private int nCount = 0;       //总记录

    private FlowersManageAdapter mAdapter;
    private List<FlowersManageBean.FlowerRecContentInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowers_manage);
        // Views must be bound before initView writes to the header fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Appending "" turns whatever the preference holds into a String. A missing entry shows as
        // the empty default.
        String count = XPreferencesUtils.get(Config.PREFERENCES_FLOWER_TOTAL_COUNT, "") + "";
        txtFlowersCount.setText(count);

        String name = XPreferencesUtils.get(Config.PREFERENCES_REAL_NAME, "") + "";
        txtName.setText(name);

        String photoUrl = XPreferencesUtils.get(Config.PREFERENCES_HEAD_URL, "") + "";
        // The head image URL comes from the same preference store as the name and count.
        XImage.getInstance().load(imgHead, photoUrl, 1);

        txtBarTitle.setText("鲜花管理");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));

        mAdapter = new FlowersManageAdapter(recyclerView, mList, R.layout.adapter_flowers_manage);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // The failed request has already advanced currentPage, so it is moved back one to
                // repeat that page.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 means load-more, so new rows are appended to the existing ones.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
    }

    /**
     * 处理页码
     *
     */
    private void loadData(int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, with nCount 7 and pageSize 10, 7/10+1 gives 1 page. Page 1 is
                // fetched, and the next call, with currentPage 2, shows load complete.
                int totalPages = nCount / pageSize + 1;
                if (currentPage <= totalPages) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求更多数据
     *
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params = new HashMap<>();
        // The value is sent first and then incremented, so the field already points at the next
        // page while this request is in flight.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);

        XHttp.obtain().post(this, Config.urlApiFulianMyCenterFlowerRecFlowerRecList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                FlowersManageBean bean = JSON.parseObject(responseInfo, FlowersManageBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Updates the total that loadData uses to decide whether another page exists.
                    nCount = bean.getNCount();

                    // A value of 1 replaces the list; the load-more path passes 2 and keeps
                    // earlier pages.
                    if (idSwipe == 1) {  //当前点击刷新
                        mAdapter.clear();
                    }

                    mAdapter.addAll(bean.getFlowerRecContentInfoForListForApiList());

                } else {
                    XToast.error(resMsg);
                    // A server-side error code shows the server's message and puts the adapter
                    // into its error state.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // On a network failure currentPage already points past the failed page; onRetry
                // rolls it back.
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
