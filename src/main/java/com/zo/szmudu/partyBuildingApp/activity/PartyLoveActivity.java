/*
 * Shows a paged list of party member care records with pull-to-refresh, load-more, a tap to open
 * one record and a button to add one. Pull-to-refresh and a successful return from the add screen
 * reset the paging fields and call loadData with flag 1. The adapter's load-more and retry
 * callbacks call it with flag 2. After a delay, loadData decides from resCode, currentPage and
 * pageCount whether to call requestMoreData, whose callback adds the parsed rows, updates those
 * fields and stops the spinner. The rows live in the static PartyLove.partyLoveList, which the
 * adapter wraps and which is cleared on setup and on destroy.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.PartyLoveAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.PartyLove;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 党员关爱列表
 */
public class PartyLoveActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    //页码和资源Code
    private int pageCount = 1;
    /**
     * currentPage is the next page to ask for and pageCount is the page total from the last
     * response; pageCount starts at 1 so page 1 can be requested before any total is known.
     */
    private int currentPage = 1;
    /**
     * Code of the last response; loadData only sends a request while it is 1.
     */
    private int resCode = 1;

    //每页条数
    private int pageSize = 10;
    private PartyLoveActivity mContext;
    private PartyLoveAdapter mPartyLoveAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        //标题
        tvTitle.setText(getResources().getString(R.string.pb_ezhibu_dyga));
    }


    @Override
    public void initView() {
        //设置刷新样式颜色
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // The list is static, so rows left by an earlier instance of this screen are dropped
        // before the adapter is built over it.
        PartyLove.partyLoveList.clear();
        //设置RecyclerView样式
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPartyLoveAdapter = new PartyLoveAdapter(recyclerView, PartyLove.partyLoveList, R.layout.pb_item_adapter_partylove);
        mPartyLoveAdapter.isLoadMore(true);//加载更多
        mPartyLoveAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry takes the same path as load-more, so while resCode is not 1 it just shows
                // the load error again.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        //设置Adapter
        recyclerView.setAdapter(mPartyLoveAdapter);
        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting all three fields lets loadData ask for page 1 again even after an
                // error or after the last page; flag 1 makes the response replace the rows instead
                // of appending.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });

        //item点击
        mPartyLoveAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent(mContext, PartyLoverDetailActivity.class);
                Bundle bundle = new Bundle();
                // pos is used as an index into the static list that the adapter was built over.
                bundle.putInt("PmcId", PartyLove.partyLoveList.get(pos).getPmcId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(final int flag) {
        // The Handler is created on the UI thread that calls loadData, so the check and the
        // request start there after Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // resCode keeps the code of the last response, so after one error every later
                // attempt shows the error state until a refresh or a response sets it back to 1.
                if (resCode == 1) {
                    // currentPage is incremented after it is passed on, so this request gets the
                    // page checked here and the next call checks the following one.
                    if (currentPage <= pageCount) {
                        //还有数据，请求当前页
                        requestMoreData(currentPage++, flag);
                    } else {
                        //没有更多数据
                        mPartyLoveAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {//请求出错
                    mPartyLoveAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求更多数据
     *
     * @param page 页码
     * @param flag 1为刷新，2为加载更多
     */
    private void requestMoreData(int page, final int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", page);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiPartyMemberCareList, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LogUtil.e(result);
                Gson gson = new Gson();
                PartyLove care = gson.fromJson(result, new TypeToken<PartyLove>() {
                }.getType());
                String errorMsg = care.getResErrorMsg();
                // resCode is overwritten on every response, so a failure code makes the next
                // loadData show the load error.
                resCode = care.getResCode();
                int nCount = care.getNCount();
                List<PartyLove.PartyMemberCareInfoForApiListBean> partyMemberCareInfoForApiList = care.getPartyMemberCareInfoForApiList();

                // On refresh the old rows are cleared only here, when new data has arrived, so the
                // list stays filled while the request runs.
                if (flag == 1) {
                    PartyLove.partyLoveList.clear();
                }
                mPartyLoveAdapter.addAll(partyMemberCareInfoForApiList);
                // pageCount is nCount divided by pageSize rounded up. For 23 rows: remainder 3 and
                // quotient 2 give 3 pages. For 20 rows: exactly 2 pages. For 0 rows: 0 pages, so
                // the next loadData shows no data.
                int remainder = nCount % pageSize;//取模
                int quotient = nCount / pageSize;//取整
                if (remainder > 0) {//有余数，则页数加1
                    pageCount = quotient + 1;
                } else {
                    pageCount = quotient;
                }
                // Stops the refresh spinner and turns load-more back on, since loadData turns it
                // off once the last page has been passed.
                swipe.setRefreshing(false);
                mPartyLoveAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_party_love;
    }

    @Override
    protected void onDestroy() {
        // Clearing the static list here keeps these rows out of the next instance of this screen.
        PartyLove.partyLoveList.clear();
        super.onDestroy();
    }

    @OnClick({R.id.ll_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_add:
                // Request code 11 is the one onActivityResult checks before refreshing.
                startActivityForResult(new Intent(mContext, PartyLoveAddActivity.class), 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加完成后刷新页面
        if (resultCode == RESULT_OK && requestCode == 11) {
            // Same reset as pull-to-refresh, so the list reloads from page 1 after an add.
            pageCount = 1;
            currentPage = 1;
            resCode = 1;
            loadData(1);
        }
    }
}
