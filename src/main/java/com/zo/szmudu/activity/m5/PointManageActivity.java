/*
 * Shows the signed-in user's name, avatar and point total, with a list of point records loaded
 * page by page. initView fills the header from saved preferences and sets up the list adapter with
 * load-more turned on. Each load-more goes through loadData, which waits a short delay and then
 * either fetches the next page with requestMoreData or tells the adapter that everything is
 * loaded. These methods share the paging state: currentPage is the next page to request, advanced
 * when a request is sent and stepped back on retry, and nCount is the record total from the last
 * reply.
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
import com.zo.szmudu.adapter.m5.PointManageAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.PointManageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointManageActivity extends BaseActivity {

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

    private PointManageAdapter mAdapter;

    /**
     * Next page to request; starts at 1 and is advanced as each request is built.
     */
    private int currentPage = 1;

    private int pageSize = 10;
    /**
     * Total record count from the last successful reply; it is 0 until then, which still allows
     * the first page.
     */
    private int nCount = 0;

    /**
     * Handed to the adapter as its initial, empty item list.
     */
    private List<PointManageBean.FulianPointContentInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_manage);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // A missing preference falls back to an empty string, and the + "" turns the stored value
        // into a String.
        txtName.setText(XPreferencesUtils.get(Config.PREFERENCES_REAL_NAME, "") + "");
        XImage.getInstance().load(imgHead, XPreferencesUtils.get(Config.PREFERENCES_HEAD_URL, "") + "",
                1);

        txtBarTitle.setText("积分管理");

        // 初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default),
                XDensityUtils.dp2px(1f), 0, 0));
        mAdapter = new PointManageAdapter(recyclerView, mList, R.layout.adapter_flowers_manage);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already advanced currentPage past the failed page, so
                // stepping back makes the retry ask for that page again. For example, if page 3
                // fails with currentPage at 4, retry resets it to 3.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Passes 2, so each page is appended to the list rather than replacing it.
                loadData(2);
            }
        });

        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }

    /**
     * 加载数据
     *
     * @param idSwipe 刷新为1，加载更多为2
     */
    private void loadData(final int idSwipe) {
        // The Handler is created on the calling thread, and the page check runs after
        // Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses integer division. For example, 25 records with a page size of 10 gives 3
                // pages, so pages 1 to 3 are requested, and asking for page 4 shows the
                // load-complete state instead.
                int pages = nCount / pageSize + 1;
                if (currentPage <= pages) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 加载数据
     *
     * @param idSwipe 刷新为1，加载更多为2
     */
    private void requestMoreData(final int idSwipe) {

        Map<String, Object> param = new HashMap<>();
        // The post-increment sends the current page number, then points currentPage at the next
        // one.
        param.put("CurrentPage", currentPage++);
        param.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterPointFulianMyPointContentList, param, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                //解析非基本类型建议使用JavaBean
                PointManageBean bean = JSON.parseObject(result, PointManageBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();

                // 解析成功
                if (resCode == 1) {
                    // Refreshed on each successful page, so loadData's page limit follows the
                    // server's current total.
                    nCount = bean.getNCount();

                    // Only a refresh (1) empties the list before adding the page.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }

                    mAdapter.addAll(bean.getFulianPointContentInfoForListForApiList());

                    // The header total comes from the same reply as the page, so it updates on
                    // every loaded page.
                    txtFlowersCount.setText(bean.getMyPointInfoForApi().getFormatPointNumSum() + "");

                } else {
                    XToast.error(resMsg);

                    // Both failure paths show the adapter's error state, from which onRetry steps
                    // the page back.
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

    @OnClick({R.id.img_bar_back})
    public void onViewClicked() {
        finish();
    }

}
