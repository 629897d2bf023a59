/*
 * Lists members from Config.urlApiDepUserList page by page in a RecyclerView, with pull-to-refresh
 * and load-more, and opens a points dialog for a tapped member. Rows are held in the static
 * Zhibumember.zhibumemberList, which the adapter is built with and which click handlers read by
 * position. Paging state in currentPage, pageCount and resCode is advanced by loadData and updated
 * from each response. A refresh resets this state and asks for page 1 with flag 1, so the list is
 * replaced instead of appended. Tapping a row fetches that member's point totals and shows them in
 * a centered dialog, and tapping the phone number opens the dialer.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.DepUserDialogAdapter;
import com.zo.szmudu.partyBuildingApp.adapter.ZhibuMemberAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.DepUserDialogBO;
import com.zo.szmudu.partyBuildingApp.bean.Zhibumember;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * 支部成员
 */
public class ZhibuMemberActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private ZhibuMemberActivity mContext;

    /**
     * Starts at 1 so the first request is allowed before any response has reported a total.
     */
    private int pageCount = 1;//总页数
    /**
     * The next page to request; loadData post-increments it, so it runs one ahead of the last page
     * asked for.
     */
    private int currentPage = 1;//当前页码
    /**
     * Result code of the last list response; 1 lets loadData continue, and any other value makes
     * it show the load error.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to turn the returned total into a page count.
     */
    private int pageSize = 10;//每页条数

    private ZhibuMemberAdapter mZhibuMemberAdapter;

    /**
     * Backing list for each points dialog's adapter; requestDialogData empties it before a dialog
     * is built.
     */
    private List<DepUserDialogBO.PointSumByTypeInfoForApiListBean> sumByTypeInfoForApiList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_zhibu_member;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tvTitle.setText("支部成员");
        // The list is static, so rows from an earlier visit are dropped before the adapter is
        // created.
        Zhibumember.zhibumemberList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //初始化适配器
        mZhibuMemberAdapter = new ZhibuMemberAdapter(recyclerView, Zhibumember.zhibumemberList, R.layout.pb_item_adapter_zhibumember);
        //打开加载更多
        mZhibuMemberAdapter.isLoadMore(true);
        //设置事件
        mZhibuMemberAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more and retry both use flag 2, which appends the next page.
                loadData(2);
            }

            @Override
            public void onRetry() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mZhibuMemberAdapter);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting pageCount back to 1 lets page 1 pass the currentPage <= pageCount check
                // even when the last response reported zero pages. Resetting resCode clears an
                // earlier error state.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });

        mZhibuMemberAdapter.setOnRecyclerViewListener(new ZhibuMemberAdapter.OnRecyclerViewListener() {

            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_list_item://点击item
                        // position indexes Zhibumember.zhibumemberList, so that list must match
                        // the rows the adapter shows.
                        requestDialogData(position);
                        break;
                    case R.id.tv_tel:
                        // The dial action only opens the dialer with the number filled in; it does
                        // not place the call.
                        Intent intent = new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + Zhibumember.zhibumemberList.get(position).getTelNum()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    private void requestDialogData(final int position) {
        Map<String, Object> params = new HashMap<>();
        // The tapped member's user name is sent as UId.
        params.put("UId", Zhibumember.zhibumemberList.get(position).getUserName());
        XUtils.Post(mContext, Config.urlApiPointSumByType, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                DepUserDialogBO bo = gson.fromJson(result, new TypeToken<DepUserDialogBO>() {
                }.getType());
                // This local resCode is separate from the paging field; 0 means failure, and
                // resErrorMsg is shown as an error toast.
                int resCode = bo.getResCode();
                String resErrorMsg = bo.getResErrorMsg();
                if (resCode == 0) {
                    XToast.error(resErrorMsg);
                } else {
                    String formatPointSumAll = bo.getFormatPointSumAll();
                    List<DepUserDialogBO.PointSumByTypeInfoForApiListBean> pointSumByTypeInfoForApiList = bo.getPointSumByTypeInfoForApiList();
                    sumByTypeInfoForApiList.clear();
                    toShowDialog(position, pointSumByTypeInfoForApiList, formatPointSumAll);
                }
            }
        });
    }

    /**
     * Builds a dialog with no title bar from pb_dialog_point_sum. It fills in the tapped member's
     * circular head image and real name, the formatted total, and a list of per-type sums.
     */
    private void toShowDialog(final int position, List<DepUserDialogBO.PointSumByTypeInfoForApiListBean> pointSumList, String formatPointSum) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_point_sum);

        ImageView headImage = (ImageView) dialog.findViewById(R.id.iv_head);
        x.image().bind(headImage, Zhibumember.zhibumemberList.get(position).getPortraitNetPath(),
                MyUtils.xUtilsOptionsHeaderCircular);

        TextView userName = (TextView) dialog.findViewById(R.id.tv_name);
        userName.setText(Zhibumember.zhibumemberList.get(position).getRealName());

        TextView pointSum = (TextView) dialog.findViewById(R.id.tv_point);
        pointSum.setText(formatPointSum);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created over sumByTypeInfoForApiList, which requestDialogData emptied
        // just before, and it is then filled through addAll after show.
        DepUserDialogAdapter mAdapter = new DepUserDialogAdapter(recyclerView, sumByTypeInfoForApiList, R.layout.pb_item_list_dialog_point_sum);
        recyclerView.setAdapter(mAdapter);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();

        mAdapter.addAll(pointSumList);
    }


    /**
     * @param flag 1 - 下拉刷新（清空列表） 2 - 加载更多
     */
    private void loadData(final int flag) {
        // A Handler created with no arguments uses the calling thread's looper, so run executes on
        // the UI thread after Config.TIME_HANDLER_DELAY milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a failed response the result code is no longer 1, so further loads only
                // show the error state until a refresh.
                if (resCode == 1) {
                    // Example: after a response with nCount 25, pageCount is 3. Pages 1, 2 and 3
                    // are requested; on the next call currentPage is 4, which is greater than 3,
                    // so load-more is switched off and the no-data state is shown.
                    if (currentPage <= pageCount) {
                        // The post-increment sends the current page and moves currentPage on
                        // before the response arrives, so a quick second trigger asks for the
                        // following page.
                        requestMoreData(currentPage++, flag);
                    } else {
                        mZhibuMemberAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mZhibuMemberAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int currentPage, final int flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", currentPage);
        params.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiDepUserList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Zhibumember zhibumember = gson.fromJson(result, new TypeToken<Zhibumember>() {
                }.getType());
                int nCount = zhibumember.getNCount();
                // Stored in the field so the next loadData call knows whether to continue or to
                // show the error.
                resCode = zhibumember.getResCode();
                String resErrorMsg = zhibumember.getResErrorMsg();

                List<Zhibumember.UserInfoForApiDepUserListBean> userInfoForApiDepUserList = zhibumember.getUserInfoForApiDepUserList();
                // On a refresh the old rows are dropped only once the new page has arrived, so the
                // list stays filled while the spinner runs.
                if (flag == 1) {
                    Zhibumember.zhibumemberList.clear();
                }
                mZhibuMemberAdapter.addAll(userInfoForApiDepUserList);

                //后台基本啊Ncount作为总条数返回的
                int i = nCount % pageSize;
                int j = nCount / pageSize;
                // Ceiling division of the total by pageSize. nCount 25 gives j 2 and i 5, so
                // pageCount is 3; nCount 20 gives exactly 2; nCount 0 gives 0.
                if (i > 0) {
                    pageCount = j + 1;
                } else {
                    pageCount = j;
                }

                // Stops the refresh spinner and turns load-more back on, since loadData may have
                // switched it off.
                swipe.setRefreshing(false);
                mZhibuMemberAdapter.isLoadMore(true);
            }
        });
    }


    /**
     * Reached through the back row's debounced click listener set up by the view binding.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Zhibumember.zhibumemberList is static and outlives the activity, so it is emptied before the
     * screen is torn down.
     */
    @Override
    protected void onDestroy() {
        //防止下次请求数据不清空
        Zhibumember.zhibumemberList.clear();
        super.onDestroy();
    }
}
