/*
 * Shows an interaction tab with two lists, recent events and recent questions, and only one of
 * them is visible at a time, chosen by two header tabs. onCreateView binds the views, then
 * onActivityCreated stores the activity as mContext, sets up pull-to-refresh, builds both lists
 * and their adapters, starts the two POST requests and selects the events tab. This order matters
 * because every step reads the bound views and mContext. Both requests replace their adapter's
 * contents on success and stop the shared refresh spinner when they finish, while the title-bar
 * scan button starts CaptureActivity for a result and posts the decoded text it returns to the
 * server, whose reply message is shown as a toast.
 */
package com.zo.szmudu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m4.EventDetailActivity;
import com.zo.szmudu.activity.m4.EventViewPageActivity;
import com.zo.szmudu.activity.m4.HelpQAActivity;
import com.zo.szmudu.activity.m4.HelpQaDetailActivity;
import com.zo.szmudu.activity.m4.NewMediaActivity;
import com.zo.szmudu.activity.m4.OnlineSelectionActivity;
import com.zo.szmudu.adapter.m4.EventListAdapter;
import com.zo.szmudu.adapter.m4.HelpQaListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m4.EventListBean;
import com.zo.szmudu.bean.m4.HelpQaListBean;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 互动
 */
public class Tab4Fragment extends BaseFragment {


    /**
     * These fields are filled in by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView.
     */
    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_hd)
    TextView txtHd;
    @BindView(R.id.txt_hzwd)
    TextView txtHzwd;
    @BindView(R.id.view_hd)
    View viewHd;
    @BindView(R.id.view_hzwd)
    View viewHzwd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.txt_event_more)
    TextView txtEventMore;

    /**
     * Set in onActivityCreated. It is null before that, so no request or Intent may be built
     * earlier.
     */
    private FragmentActivity mContext;
    private EventListAdapter mAdapter;
    /**
     * Backing list for mAdapter. The item click handler indexes it by adapter position, so it must
     * hold the same items in the same order as the adapter.
     */
    private List<EventListBean.EventInfoForEventListForApiListBean> mList = new ArrayList<>();
    /**
     * Plays the same role as mList, for the question list and mAdapter2.
     */
    private List<HelpQaListBean.QuizQuesInfoForListForApiListBean> mList2 = new ArrayList<>();
    private HelpQaListAdapter mAdapter2;
    private int select = 0;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab4, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind() every bound field is null, so a request callback that arrives later must
        // not touch swipe.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initSwipe();
        // initView both builds the adapters and fires the first requests, so it must run after
        // mContext is set, because the request callbacks dereference mAdapter and mAdapter2.
        initView();
        selectItem(0);
    }

    /**
     * 网络请求   互动最近提问
     */
    private void requestQAData() {

        Map<String, Object> params = new HashMap<String, Object>();
        // Always asks for the first page of ten questions, and no later page is ever requested.
        params.put("CurrentPage", 1);
        params.put("PageSize", 10);

        XHttp.obtain().post(mContext, Config.urlApiFulianInteractQuizQuizQuesList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // A resCode of 1 means success. Any other code shows resMsg as an error toast and
                // calls showLoadError on the adapter.
                HelpQaListBean simpleBean = JSON.parseObject(json, HelpQaListBean.class);
                int code = simpleBean.getResCode();
                String msg = simpleBean.getResMsg();
                if (code == 1) {
                    // Clearing before addAll makes a refresh replace the list instead of appending
                    // the same first page again.
                    mAdapter2.clear();
                    mAdapter2.addAll(simpleBean.getQuizQuesInfoForListForApiList());
                } else {
                    XToast.error(msg);
                    mAdapter2.showLoadError();
                }
            }

            @Override
            public void onFinished() {
                // Both requests run at the same time and share one spinner, so whichever finishes
                // first stops it, even while the other is still loading.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * 网络请求   互动活动  近期活动展示
     */
    private void requestEventData() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CurrentPage", 1);
        // Fetches the first page with only two events. Unlike the question request, a failure code
        // here only shows a toast and does not call showLoadError.
        params.put("PageSize", 2);

        XHttp.obtain().post(mContext, Config.urlApiActivityFulianAllActivityEventList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                EventListBean simpleBean = JSON.parseObject(json, EventListBean.class);
                int code = simpleBean.getResCode();
                String msg = simpleBean.getResMsg();
                if (code == 1) {
                    mAdapter.clear();
                    mAdapter.addAll(simpleBean.getEventInfoForEventListForApiList());
                } else {
                    XToast.error(msg);
                }
            }

            @Override
            public void onFinished() {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    private void initSwipe() {

        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both lists and also switches back to the events tab, whichever
                // tab was showing before.
                requestEventData();
                requestQAData();
                selectItem(0);
            }
        });
    }

    private void initView() {

        imgBarRight.setVisibility(View.VISIBLE);
        imgBarRight.setImageResource(R.mipmap.saoyisao);
        txtBarTitle.setText("互动");

        /**
         * 互动活动
         */
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Events are separated by a 1 dp line, while the question list below uses a 12 dp gap
        // instead.
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));
        mAdapter = new EventListAdapter(recyclerView, mList, R.layout.adapter_event_02);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                // The adapter position indexes mList, so a tap on the second row sends the second
                // event's id under the key EventId.
                bundle.putString("EventId", mList.get(position).getEventId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        /**
         * 互动问答
         */
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12), 0, 0));
        mAdapter2 = new HelpQaListAdapter(recyclerView2, mList2, R.layout.adapter_help_qa);
        recyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, HelpQaDetailActivity.class);
                Bundle bundle = new Bundle();
                // Unlike events, the question screen receives several fields of the row as extras.
                // QuesCount is built as text, so an answer count of 3 is sent as "3回答".
                bundle.putString("QuesId", mList2.get(position).getQuesId());
                bundle.putString("QuesName", mList2.get(position).getRealName());
                bundle.putString("QuesPic", mList2.get(position).getPortraitNetPath());
                bundle.putString("QuesCount", mList2.get(position).getAnsCount() + "回答");
                bundle.putString("QuesContent", mList2.get(position).getQuesContent());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 数据请求
        requestEventData();
        // Both loads start here on first display, and later loads come only from pull-to-refresh.
        requestQAData();
    }

    /**
     * Every listed id routes here through the binding's click listeners, and the switch picks the
     * action by view id. Ids without a case, such as img_bar_back, reach default and are ignored.
     */
    @OnClick({R.id.img_hzwd, R.id.img_zxpx, R.id.img_xmtjz, R.id.txt_hzwd, R.id.txt_hd, R.id.txt_event_more, R.id.img_bar_back, R.id.img_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_hzwd:
                startActivity(new Intent(mContext, HelpQAActivity.class));
                break;
            case R.id.img_zxpx:
                startActivity(new Intent(mContext, OnlineSelectionActivity.class));
                break;
            case R.id.img_xmtjz:
                startActivity(new Intent(mContext, NewMediaActivity.class));
                break;
            case R.id.txt_hzwd:
                // The two tab labels only switch which list is visible and do not reload any data.
                selectItem(1);
                break;
            case R.id.txt_hd:
                selectItem(0);
                break;
            case R.id.txt_event_more:
                startActivity(new Intent(mContext, EventViewPageActivity.class));
                break;
            case R.id.img_bar_right:
                // Request code 1 is the value onActivityResult checks to recognise the scanner's
                // reply.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 shows the event list with its more link and highlights txtHd. Index 1 shows the
     * question list, hides the link and highlights txtHzwd. Any other index changes nothing.
     */
    private void selectItem(int position) {
        if (position == 0) {
            txtHd.setTextColor(XOutdatedUtils.getColor(R.color.bg_orange));
            txtHzwd.setTextColor(XOutdatedUtils.getColor(R.color.gray9));
            viewHd.setBackgroundResource(R.color.bg_orange);
            viewHzwd.setBackgroundResource(R.color.bg_default_gray);
            recyclerView2.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            txtEventMore.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            txtHd.setTextColor(XOutdatedUtils.getColor(R.color.gray9));
            txtHzwd.setTextColor(XOutdatedUtils.getColor(R.color.bg_orange));
            viewHd.setBackgroundResource(R.color.bg_default_gray);
            viewHzwd.setBackgroundResource(R.color.bg_orange);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            txtEventMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with request code 1 and a non-null Intent is handled, so a
        // cancelled scan or missing data is ignored silently.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // getStringExtra returns null if codedContent is absent, and the value is passed
                // on to requestAttData without a check.
                String content = data.getStringExtra("codedContent");
                LogUtil.e("解码结果： " + content);
                requestAttData(content);
            }
        }
    }

    /**
     * 解码二维码请求，返回结果
     */
    private void requestAttData(String qrcode) {

        Map<String, Object> params = new HashMap<String, Object>();
        // The decoded text is sent unchanged under QrCodeStr. The reply's resMsg is shown as a
        // success or an error toast depending on resCode.
        params.put("QrCodeStr", qrcode);
        // This request does not start the refresh spinner, so onFinished has nothing to stop.
        XHttp.obtain().post(mContext, Config.urlApiActivityFulianActivityAddAttInfo, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                SimpleBean simpleBean = JSON.parseObject(json, SimpleBean.class);
                if (simpleBean.getResCode() == 1) {
                    XToast.success(simpleBean.getResMsg());
                } else {
                    XToast.error(simpleBean.getResMsg());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }


}
