/*
 * Lists party member development records page by page, with pull-to-refresh and load-more, and
 * lets a row's confirm button record a development node. Paging works through loadData, which
 * gates on resCode and the page counters after a delay, and requestMoreData, whose response sets
 * both and fills the static PartyDevelop.partyDevelopList through the adapter. requestNodeData
 * posts a single record's id and, on success, marks that row complete in place without reloading.
 * The static list is cleared when views are set up and on destroy.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.PartyDevelopAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.PartyDevelop;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 发展党员
 */
public class PartyDevelopActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private PartyDevelopActivity mContext;
    private PartyDevelopAdapter mPartyDevelopAdapter;
    private int pageCount = 1; // 总页数
    private int currentPage = 1;
    /**
     * Last ResCode from the list request; any other value than 1 turns later loadData calls into
     * load errors until a refresh sets it back to 1.
     */
    private int resCode = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_party_develop;
    }
    @Override
    public void initData(Bundle bundle) {
        // initView uses the bound views, so binding has to come before it.
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("党员发展");
    }
    @Override
    public void initView() {
        //初始化刷新器
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        PartyDevelop.partyDevelopList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPartyDevelopAdapter = new PartyDevelopAdapter(mContext,recyclerView, PartyDevelop.partyDevelopList);
        // initView sends no request, so the first page comes from the load-more callback or a
        // swipe refresh.
        mPartyDevelopAdapter.isLoadMore(true);
        mPartyDevelopAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {

            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mPartyDevelopAdapter);
        mPartyDevelopAdapter.setOnRecyclerViewListener(new PartyDevelopAdapter.OnRecyclerViewListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, final int position) {
                // Only the tv_ok button in a row sends a node request; other clicks are ignored.
                if (v.getId() == R.id.tv_ok) {
                    requestNodeData(position);
                }
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);

            }
        });

    }


    /**
     * Posts the PmnId of the row at position; on ResCode 1 that row's isCompelete becomes 1 and
     * the list is redrawn.
     */
    private void requestNodeData(final int position) {

        Map<String, Object> map = new HashMap<>();
        map.put("PmnId", PartyDevelop.partyDevelopList.get(position).getPmnId()); //党员发展id
        XUtils.Post(mContext, Config.urlApiAddPartyMemberDevelopNode, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This local resCode hides the field, so a node response never changes the
                    // paging gate.
                    int resCode = jsonObject.optInt("ResCode");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    // 0 shows the server message as an error toast, 1 marks the row done, and any
                    // other code leaves the list unchanged.
                    if (resCode == 0) {
                        XToast.error(ResErrorMsg);
                    } else if (resCode == 1) {
                        PartyDevelop.partyDevelopList.get(position).setIsCompelete(1);
                        mPartyDevelopAdapter.notifyDataSetChanged();//刷新列表
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed; the row stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上下滑动刷新
     *
     * @param flag 1：刷新 2：加载更多
     */
    private void loadData(final int flag) {
        // The check runs after Config.TIME_HANDLER_DELAY on the calling thread's looper, reading
        // the counters as they are then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    // With NCount 15 and page size 10, pageCount becomes 2; page 1 and page 2 are
                    // fetched, then currentPage 3 > 2 disables load-more and shows no data.
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++, flag);
                    } else { //最后页处理
                        mPartyDevelopAdapter.isLoadMore(false);
                        LoadDataHandler loadDataHandler = new LoadDataHandler();
                        loadDataHandler.showNoData();
                    }
                } else {
                    mPartyDevelopAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 刷新/加载数据
     *
     * @param CurrentPage
     * @param flag        1：刷新 2：加载更多
     */
    private void requestMoreData(int CurrentPage, final int flag) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the test list, the request carries only paging fields and no topic id.
        map.put("CurrentPage", CurrentPage);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiPartyMemberDevelopList, map, new MyCallBackWithContext<String>(mContext) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                PartyDevelop bean = gson.fromJson(result, new TypeToken<PartyDevelop>() {
                }.getType());
                int nCount = bean.getNCount();
                // Kept in the field so the next loadData call can gate on it.
                resCode = bean.getResCode();
                String ResErrorMsg = bean.getResErrorMsg();
                List<PartyDevelop.PartyMemberDevelopListBean> partyMemberDevelopList = bean.getPartyMemberDevelopList();
                // A refresh clears the static list only once the new page arrives.
                if (flag == 1) {
                    PartyDevelop.partyDevelopList.clear();
                }
                mPartyDevelopAdapter.addAll(partyMemberDevelopList); //添加
                // Page count rounded up: NCount 15 gives a 5 and b 1, so 2 pages; NCount 10 gives
                // exactly 1.
                int a = nCount % pageSize;
                int b = nCount / pageSize;
                //判断是否可以整除
                if (a > 0) {
                    pageCount = b + 1;
                } else {
                    pageCount = b;
                }
                // Stops the spinner and turns load-more back on after the last-page branch may
                // have disabled it.
                swipe.setRefreshing(false);
                mPartyDevelopAdapter.isLoadMore(true);

            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Empties the static list so a later instance does not show this one's rows.
        PartyDevelop.partyDevelopList.clear();
        super.onDestroy();
    }
}
