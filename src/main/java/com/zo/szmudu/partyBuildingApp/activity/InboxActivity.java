/*
 * Shows a paged list of inbox messages with pull-to-refresh and load-more, and opens a detail
 * dialog for a tapped message. Items live in the static Inbox.inboxList, which the adapter is
 * built over; the list is cleared on start and on destroy. loadData waits, then checks the last
 * ResCode and the computed page count before requestMoreData posts a page request. Each response
 * updates resCode and pageCount for the next call. Opening an unread message posts a read record
 * and sets a flag, which makes onDestroy broadcast a refresh to the previous screen.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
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
import com.zo.szmudu.partyBuildingApp.adapter.InboxAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Inbox;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.view.InboxDialog;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class InboxActivity extends BaseActivity {

    private InboxActivity mContext;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private InboxAdapter mInboxAdapter;
    /**
     * Starts at 1 so the first loadData always issues a request. After each response it is
     * recomputed from NCount.
     */
    private int pageCount = 1;// 总页码数
    /**
     * The next page to request. loadData advances it as soon as a request is sent.
     */
    private int currentPage = 1;//当前页
    /**
     * ResCode of the last page response. Any value other than 1 makes loadData show the adapter's
     * load error instead of requesting.
     */
    private int resCode = 1;
    private int pageSize = 10;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Set once any message is marked read during this screen's life. onDestroy reads it.
     */
    private boolean isRead = false;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_inbox;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);
        mContext = this;
        //全局广播
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tvTitle.setText("消息中心");
        // The static list is cleared before the adapter is built, so items from an earlier visit
        // are not shown.
        Inbox.inboxList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mInboxAdapter = new InboxAdapter(recyclerView, Inbox.inboxList, R.layout.pb_item_adapter_inbox);
        // Nothing here requests the first page directly. Data arrives only through the load-more
        // and refresh listeners below.
        mInboxAdapter.isLoadMore(true);

        mInboxAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry and load-more both pass flag 2, which adds the page without clearing the
                // list.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mInboxAdapter);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next request is page 1. Flag 1 makes that response replace
                // the list.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });

        mInboxAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showDialogDetail(position);
            }
        });
    }

    /*
    展示消息详情
     */
    private void showDialogDetail(int position) {
        // The read request goes out only for messages marked 0. The dialog opens without waiting
        // for its reply.
        if (Inbox.inboxList.get(position).getThisUserReadMsgOrNot() == 0) {
            //用户没有读过此条消息(0-没读过;1-读过)
            sendReadRequest(position);
        }

        InboxDialog dialog = new InboxDialog((mContext));
        dialog.setStrName(Inbox.inboxList.get(position).getSource());//发布者
        dialog.setStrTime(Inbox.inboxList.get(position).getFormatPublishTime());//发布时间
        dialog.setStrContent(Inbox.inboxList.get(position).getBody());//内容
        dialog.setStrHead(Inbox.inboxList.get(position).getAuthorPortraitNetPath());//头像

        dialog.show();
    }

    /*
   发送已读请求
    */
    private void sendReadRequest(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("ImId", Inbox.inboxList.get(position).getImId());
        // The reply is tied to the captured position. ResCode 1 marks that item read and redraws
        // it, and ResCode 0 shows the server's error text. Other codes and JSON errors change
        // nothing.
        XUtils.Post(mContext, Config.urlApiInboxReadRecord, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                try {
                    JSONObject object = new JSONObject(result);
                    String errorMsg = object.optString("ResErrorMsg");
                    int resCode = object.optInt("ResCode");
                    if (resCode == 0) {//失败
                        XToast.error(errorMsg);
                    } else if (resCode == 1) {
                        Inbox.inboxList.get(position).setThisUserReadMsgOrNot(1);
                        mInboxAdapter.notifyItemChanged(position);
                        isRead = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void loadData(final int flag) {
        // The check and the request run after Config.TIME_HANDLER_DELAY on the Looper of the
        // calling thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Example: with 23 messages and a page size of 10, pageCount is 3. Pages 1, 2 and
                // 3 are requested, and the fourth call takes the no-more-data branch.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // The post-increment sends the current page and advances at once, so the
                        // next call asks for the following page even before this response returns.
                        requestMoreData(currentPage++, flag);
                    } else {
                        //没有更多数据
                        mInboxAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // After a failing ResCode, every later call lands here until a refresh resets
                    // resCode to 1.
                    mInboxAdapter.showLoadError();
                }

            }

        }, Config.TIME_HANDLER_DELAY);
    }

    /*
刷新或者加载下一页
 */
    private void requestMoreData(final int currentPage, final int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", currentPage);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiInboxMsgInfoList, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Inbox inbox = gson.fromJson(result, new TypeToken<Inbox>() {
                }.getType());
                // A null parse only stops the refresh spinner. List, resCode and pageCount stay as
                // they were.
                if (inbox == null) {
                    swipe.setRefreshing(false);
                    return;
                }
                inbox.getResErrorMsg();
                int nCount = inbox.getNCount();//总条数
                // Stored here so the next loadData call decides between requesting and showing the
                // error.
                resCode = inbox.getResCode();

                List<Inbox.InboxMsgInfoForApiListBean> listDatas = inbox.getInboxMsgInfoForApiList();
                //刷新时清空
                if (flag == 1) {
                    Inbox.inboxList.clear();
                }
                if (listDatas != null) {
                    mInboxAdapter.addAll(listDatas);
                }

                //根据条数进行分页：余数
                int remainder = nCount % pageSize;
                //根据条数进行分页：条数除以每页显示的条数
                int integer = nCount / pageSize;

                if (remainder > 0) {
                    pageCount = integer + 1;
                } else {
                    pageCount = integer;
                }
                swipe.setRefreshing(false);
                // Turns load-more back on. loadData turns it off once the pages run out.
                mInboxAdapter.isLoadMore(true);

            }
        });


    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The broadcast is sent only if at least one message was marked read.
        if (isRead) {
            //告诉上一级页面切要刷新
            mLocalBroadcastManager.sendBroadcast(new Intent(Config.WODE_INBOX_CHANGE_LOCAL_BROADCAST));
        }
        // The list is static, so it is cleared here to avoid holding this screen's items after it
        // closes.
        Inbox.inboxList.clear();
        super.onDestroy();
    }
}
