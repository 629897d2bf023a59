/*
 * Detail screen for the one event whose id comes from the intent. A header in the RecyclerView
 * shows the event info and its HTML content, and the rows below list registered people, loaded
 * page by page through the adapter's load-more callbacks. Registering posts to the server,
 * broadcasts so event lists refresh, reloads the detail and restarts paging from page one. The
 * paging state in pageCount, currentPage and resCode is shared by loadData, requestPersons and
 * reloadPersons.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.EventDetailCountAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.EventDetailCount;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 支部活动详情：活动信息、报名、已报名人员（分页）
 */
public class EventDetailActivity extends BaseActivity {

    private EventDetailActivity mContext;
    /**
     * This is 0 when the extra is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private int mAId;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Button btnRegister;
    private TextView tvEventTitle;
    private TextView tvEventTime;
    private TextView tvEventPlace;
    private TextView tvEventDep;
    private TextView tvEventCount;
    private WebView webContent;

    private EventDetailCountAdapter mAdapter;
    private List<EventDetailCount.ActivityHasRegisterPersonInfoForApiListBean> mPersonList = new ArrayList<>();
    /**
     * Starts at 1 so the first load always requests page 1 before the real total is known.
     */
    private int pageCount = 1;
    /**
     * The next page to request. loadData advances it when a request is sent, and onError steps it
     * back.
     */
    private int currentPage = 1;
    /**
     * The last ResCode from the person list. Any value other than 1 makes later loads show the
     * error view instead of requesting.
     */
    private int resCode = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_event_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            mAId = bundle.getInt("AId");
        }
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRegister = (Button) findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRegister();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("活动详情");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The header is inflated against the RecyclerView for its layout params but not attached;
        // the adapter adds it as a header.
        View header = LayoutInflater.from(mContext).inflate(R.layout.pb_header_event_detail, recyclerView, false);
        tvEventTitle = (TextView) header.findViewById(R.id.tv_event_title);
        tvEventTime = (TextView) header.findViewById(R.id.tv_event_time);
        tvEventPlace = (TextView) header.findViewById(R.id.tv_event_place);
        tvEventDep = (TextView) header.findViewById(R.id.tv_event_dep);
        tvEventCount = (TextView) header.findViewById(R.id.tv_event_count);
        webContent = (WebView) header.findViewById(R.id.web_content);

        mAdapter = new EventDetailCountAdapter(recyclerView, mPersonList, R.layout.pb_item_adapter_event_person);
        mAdapter.addHeaderView(header);
        // Paging is driven by the listener below. Both load-more and retry go through loadData, so
        // its checks apply to each of them.
        mAdapter.isLoadMore(true);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        recyclerView.setAdapter(mAdapter);

        // The detail is fetched here once and again after every successful registration.
        requestDetail();
    }

    /**
     * 活动详情
     */
    private void requestDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("AId", mAId);
        XUtils.Post(mContext, Config.urlApiActivityInfoForDetail, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") != 1) {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                        return;
                    }
                    JSONObject info = jsonObject.optJSONObject("ActivityInfoForDetailForApi");
                    if (info == null) {
                        return;
                    }
                    tvEventTitle.setText(info.optString("Title"));
                    String time = info.optString("FormatActivityBeginTime");
                    String endTime = info.optString("FormatActivityEndTime");
                    // optString gives "" for a missing end time, so the " 至 " range is only added
                    // when an end time exists.
                    if (endTime.length() > 0) {
                        time = time + " 至 " + endTime;
                    }
                    tvEventTime.setText("时间：" + time);
                    tvEventPlace.setText("地点：" + info.optString("Place"));
                    tvEventDep.setText("组织单位：" + info.optString("DepName"));
                    // Shown as registered/maximum, e.g. "报名：12/30".
                    tvEventCount.setText("报名：" + info.optInt("HasRegisterCount") + "/" + info.optInt("MaxRegisterCount"));
                    webContent.loadDataWithBaseURL(null, info.optString("ActivityContent"), "text/html", "utf-8", null);
                    // The counts are read from the JSON again rather than parsed back out of the
                    // label.
                    setRegisterButton(info.optInt("ThisUserIsRegister"), info.optInt("IsDistanceDeadline"),
                            info.optInt("HasRegisterCount"), info.optInt("MaxRegisterCount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 报名按钮状态：已报名 / 已截止（IsDistanceDeadline 0 为已结束）/ 名额已满 / 可报名
     */
    private void setRegisterButton(int isRegister, int isDistanceDeadline, int hasRegisterCount, int maxRegisterCount) {
        // The checks run in order, so a user who has already registered sees "已报名" even when the
        // deadline has passed or the quota is full.
        if (isRegister == 1) {
            btnRegister.setText("已报名");
            btnRegister.setEnabled(false);
        } else if (isDistanceDeadline == 0) {
            btnRegister.setText("报名已截止");
            btnRegister.setEnabled(false);
        } else if (maxRegisterCount > 0 && hasRegisterCount >= maxRegisterCount) {
            // A maximum of 0 skips the quota check. With 30 registered and a maximum of 30 the
            // button reads full; with a maximum of 0 it stays open.
            btnRegister.setText("名额已满");
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setText("我要报名");
            btnRegister.setEnabled(true);
        }
    }

    /**
     * 报名
     */
    private void requestRegister() {
        Map<String, Object> map = new HashMap<>();
        map.put("AId", mAId);
        XUtils.Post(mContext, Config.urlApiActivityRegister, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("ResCode");
                    String msg = jsonObject.optString("ResErrorMsg");
                    if (code == 1) {
                        // optString turns a JSON null into the text "null", so that text and ""
                        // both fall back to the default success message.
                        XToast.success(msg.length() > 0 && !"null".equals(msg) ? msg : "报名成功");
                        // 活动列表（全部、已报名）刷新
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.ADD_EVENT_LOCAL_BROADCAST));
                        // The header counts and button state are refreshed from the server rather
                        // than changed locally.
                        requestDetail();
                        reloadPersons();
                    } else {
                        XToast.error(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void reloadPersons() {
        // Restores the starting values of the fields and clears the rows, so paging begins again
        // at page 1.
        pageCount = 1;
        currentPage = 1;
        resCode = 1;
        mAdapter.clear();
        mAdapter.isLoadMore(true);
    }

    private void loadData() {
        // Each load waits Config.TIME_HANDLER_DELAY before checking the paging state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    // currentPage++ passes the current value and then advances it, so pages 1, 2,
                    // 3 are requested in turn. Once past pageCount, load-more is switched off.
                    if (currentPage <= pageCount) {
                        requestPersons(currentPage++);
                    } else {
                        mAdapter.isLoadMore(false);
                    }
                } else {
                    // After a ResCode other than 1, every load shows the error state until
                    // reloadPersons resets resCode to 1.
                    mAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 已报名人员
     */
    private void requestPersons(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("AId", mAId);
        map.put("CurrentPage", page);
        map.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiActivityHasRegisterPersonList, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                EventDetailCount bean = new Gson().fromJson(result, new TypeToken<EventDetailCount>() {
                }.getType());
                resCode = bean.getResCode();
                int nCount = bean.getNCount();
                if (bean.getActivityHasRegisterPersonInfoForApiList() != null) {
                    mAdapter.addAll(bean.getActivityHasRegisterPersonInfoForApiList());
                }
                // Ceiling division. nCount 45 with pageSize 20 gives y 2 and x 5, so 3 pages;
                // nCount 40 gives exactly 2; nCount 0 gives 0, so the next load switches load-more
                // off.
                int x = nCount % pageSize;
                int y = nCount / pageSize;
                pageCount = x > 0 ? y + 1 : y;
                // Re-enabled after each page so the adapter can ask for the next one.
                mAdapter.isLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Steps back the page that loadData already advanced, so a retry requests the same
                // page again.
                currentPage--;
                mAdapter.showLoadError();
            }
        });
    }
}
