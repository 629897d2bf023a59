/*
 * Builds the party branch home screen: three short lists (notices, to-do reminders and branch
 * news), badge counts on two entry tiles, and a grid of tiles that open other screens. The three
 * list requests and the badge request always run together, on first view setup, on pull-to-refresh
 * and on a local reload broadcast. Each list adapter is built over a static list on a bean class,
 * and each success callback clears that list before passing the new page to the adapter. The login
 * prompt stays up until a notice or news request succeeds, and an unauthorized notice error brings
 * it back. Callbacks check a bound view for null before touching the UI, because views can be
 * unbound while requests are still in flight.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.DjAppendixListOpenAcitvity;
import com.zo.szmudu.partyBuildingApp.activity.Ezhibu3DongtaiActivity;
import com.zo.szmudu.partyBuildingApp.activity.EzhibuDongtaiActivity;
import com.zo.szmudu.partyBuildingApp.activity.EzhibuEventActivity;
import com.zo.szmudu.partyBuildingApp.activity.EzhibuHuiyiActivity;
import com.zo.szmudu.partyBuildingApp.activity.LoginActivity;
import com.zo.szmudu.partyBuildingApp.activity.MinzhupingyiActivity;
import com.zo.szmudu.partyBuildingApp.activity.NoticeListActivity;
import com.zo.szmudu.partyBuildingApp.activity.PartyDevelopActivity;
import com.zo.szmudu.partyBuildingApp.activity.PartyLoveActivity;
import com.zo.szmudu.partyBuildingApp.activity.RemindingListActivity;
import com.zo.szmudu.partyBuildingApp.activity.RongyuActivity;
import com.zo.szmudu.partyBuildingApp.activity.ZhibuMemberActivity;
import com.zo.szmudu.partyBuildingApp.adapter.Ezhibu1Adapter;
import com.zo.szmudu.partyBuildingApp.adapter.Ezhibu2Adapter;
import com.zo.szmudu.partyBuildingApp.adapter.Ezhibu3Adapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu2;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu3;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

//党支部_首页
public class EzhibuFragment extends BaseFragment {
    /**
     * The three RecyclerViews show notices, reminders and news, in that order, each with its own
     * adapter created in initView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Login prompt panel; its visibility is always swapped against nestedScrollView, so only one
     * of the two is on screen.
     */
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_more2)
    LinearLayout llMore2;
    @BindView(R.id.ll_more3)
    LinearLayout llMore3;
    @BindView(R.id.ll_ezhibu01)
    LinearLayout llEzhibu01;
    @BindView(R.id.ll_ezhibu02)
    LinearLayout llEzhibu02;
    @BindView(R.id.ll_ezhibu03)
    LinearLayout llEzhibu03;
    @BindView(R.id.ll_ezhibu04)
    LinearLayout llEzhibu04;
    @BindView(R.id.ll_ezhibu05)
    LinearLayout llEzhibu05;
    @BindView(R.id.ll_ezhibu06)
    LinearLayout llEzhibu06;
    @BindView(R.id.ll_ezhibu07)
    LinearLayout llEzhibu07;
    @BindView(R.id.ll_ezhibu08)
    LinearLayout llEzhibu08;
    /**
     * Count badges for tiles 02 and 04, filled only by requestDataDot and hidden in initData until
     * a count above zero arrives.
     */
    @BindView(R.id.tv_dot_ezhibu02)
    TextView tvDotEzhibu02;
    @BindView(R.id.tv_dot_ezhibu04)
    TextView tvDotEzhibu04;
    private Ezhibu1Adapter mEzhibu1Adapter;
    private Ezhibu2Adapter mEzhibu2Adapter;
    private Ezhibu3Adapter mEzhibu3Adapter;

    Unbinder unbinder;
    //广播接收者
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Registered in initBroadcast and unregistered in onDestroy, so it outlives the views between
     * onDestroyView and onDestroy.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
    /**
     * Host activity captured in initData; the broadcast manager, every request and every intent
     * use it, so it must be set before any of them run.
     */
    private FragmentActivity mContext;

    /**
     * Being an inner class, the receiver holds this fragment and calls its four request methods
     * directly.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //收到刷新广播后重新请求数据
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                requestData();
                requestData2();
                requestData3();
                requestDataDot();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not resolved
        // against the container; binding here makes the @BindView fields and the @OnClick handler
        // live.
        View view = View.inflate(getActivity(), R.layout.pb_fragment_ezhibu, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        // This fragment inflates its own layout in onCreateView, so the id returned here is 0.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only in initBroadcast, so the null check covers a fragment destroyed
        // before initData ran.
        if (mLocalBroadcastManager != null && mBroadcastReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound when the view is destroyed, while the receiver stays registered until
        // onDestroy, so a reload broadcast in between still reaches the callbacks, which return
        // early once the bound views are null.
        unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first: initBroadcast and the requests fired from the refresh listener all
        // depend on mContext.
        mContext = getActivity();

        initBroadcast();
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // Pull-to-refresh reruns all four requests; the spinner is stopped by setRefreshing(false)
        // in the three list callbacks, and requestDataDot never stops it.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                requestData2();
                requestData3();
                requestDataDot();
            }
        });

        // Badges start hidden, so a failed or non-1 badge response leaves them hidden.
        tvDotEzhibu02.setVisibility(View.GONE);
        tvDotEzhibu04.setVisibility(View.GONE);
    }

    private void initBroadcast() {
        //动态注册广播的接收者
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        //添加接收的类型
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {
        // Content stays hidden behind the login prompt until requestData or requestData3 succeeds.
        llLogin.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);

        // These lists are static, so they outlive any fragment instance; clearing them keeps an
        // earlier instance's rows out of the new adapters.
        Ezhibu.noticeInfoList.clear();
        Ezhibu2.remindingInfoList.clear();
        Ezhibu3.mNewsList.clear();

        // With nested scrolling off, the lists scroll as part of the outer NestedScrollView
        // instead of on their own.
        recyclerView.setNestedScrollingEnabled(false); // 禁止rec嵌套滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
        mEzhibu1Adapter = new Ezhibu1Adapter(recyclerView, Ezhibu.noticeInfoList, R.layout.pb_item_adapter_ezhibu_a);
        recyclerView.setAdapter(mEzhibu1Adapter);

        recyclerView2.setNestedScrollingEnabled(false); // 禁止rec嵌套滑动
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setHasFixedSize(false);
        mEzhibu2Adapter = new Ezhibu2Adapter(recyclerView2, Ezhibu2.remindingInfoList, R.layout.pb_item_adapter_ezhibu_a);
        recyclerView2.setAdapter(mEzhibu2Adapter);

        recyclerView3.setNestedScrollingEnabled(false); // 禁止rec嵌套滑动
        recyclerView3.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView3.setHasFixedSize(false);
        mEzhibu3Adapter = new Ezhibu3Adapter(recyclerView3, Ezhibu3.mNewsList, R.layout.pb_item_adapter_ezhibu_a);
        recyclerView3.setAdapter(mEzhibu3Adapter);

        // Requests go out before the click listeners are attached; a row exists to be tapped only
        // after a callback fills the list.
        requestData();
        requestData2();
        requestData3();
        requestDataDot();

        mEzhibu1Adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes Ezhibu.noticeInfoList, the same list this adapter was built
                // over.
                Intent intent = new Intent(mContext, DjAppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", Ezhibu.noticeInfoList.get(position).getTitle());
                bundle.putString("NetPath", Ezhibu.noticeInfoList.get(position).getNoticeNetPath());
                List<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> list1 = Ezhibu.noticeInfoList.get(position).getNoticeAttachmentInfoForApiList();
                // putParcelableArrayList accepts only an ArrayList, so the attachment list is
                // copied into one before it goes into the bundle.
                ArrayList<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> list2 = new ArrayList<>();
                list2.clear();
                list2.addAll(list1);
                bundle.putParcelableArrayList("NoticeAttachmentInfoForApiListBean", list2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //党支部_动态 跳转
        mEzhibu3Adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the news detail screen with the tapped item's title and NetPath; position
                // indexes Ezhibu3.mNewsList.
                Intent intent = new Intent(mContext, Ezhibu3DongtaiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", Ezhibu3.mNewsList.get(position).getTitle());
                bundle.putString("NetPath", Ezhibu3.mNewsList.get(position).getNetPath());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void requestDataDot() {
        // No parameters are sent; the response carries per-user counts for the meeting and
        // activity tiles.
        XUtils.Post(mContext, Config.urlApiEbranchItemRemindInfo, null, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Returns once the views are unbound, since the badge TextViews are null
                        // then.
                        if (tvDotEzhibu02 == null) return;
                        LogUtil.e(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt yields 0 for a missing key, so an absent count hides its
                            // badge. Example: ThisUserRemindConventionCount 3 shows "3" on tile
                            // 02, while 0 hides it. A ResCode other than 1 leaves both badges
                            // unchanged.
                            int ResCode = jsonObject.optInt("ResCode");
                            int ThisUserRemindConventionCount = jsonObject.optInt("ThisUserRemindConventionCount");
                            int ThisUserRemindActivityCount = jsonObject.optInt("ThisUserRemindActivityCount");
                            if (ResCode == 1) {
                                if (ThisUserRemindConventionCount > 0) {
                                    tvDotEzhibu02.setVisibility(View.VISIBLE);
                                    tvDotEzhibu02.setText(ThisUserRemindConventionCount + "");
                                } else {
                                    tvDotEzhibu02.setVisibility(View.GONE);
                                }
                                if (ThisUserRemindActivityCount > 0) {
                                    tvDotEzhibu04.setVisibility(View.VISIBLE);
                                    tvDotEzhibu04.setText(ThisUserRemindActivityCount + "");
                                } else {
                                    tvDotEzhibu04.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
        );
    }

    /**
     * Fetches page 1 of branch news, five items, into the third list.
     */
    private void requestData3() {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", 1);  //当前页码
        map.put("PageSize", 5);     //当前页包含的记录数

        //XUtils请求
        XUtils.Post(mContext, Config.urlApiNewsListInEbranch, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // swipe stands in for all bound views: if it is null the view is gone and
                        // nothing is touched.
                        if (swipe == null) return;
                        // A news success also reveals the content, so either this request or the
                        // notice request can replace the login prompt.
                        llLogin.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.VISIBLE);
                        LogUtil.e(result);
                        Gson gson = new Gson();
                        Ezhibu3 mEzhibu3 = gson.fromJson(result, new TypeToken<Ezhibu3>() {
                        }.getType());
                        mEzhibu3.getResCode();
                        mEzhibu3.getResErrorMsg();

                        List<Ezhibu3.NewsListInEbranchInfoForApiListBean> list = mEzhibu3.getNewsListInEbranchInfoForApiList();
                        // Clearing before addAll replaces the rows rather than appending, so a
                        // refresh shows exactly the latest page of up to five.
                        Ezhibu3.mNewsList.clear();
                        mEzhibu3Adapter.addAll(list);
                        // Whichever of the three list callbacks arrives first stops the refresh
                        // spinner.
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                }
        );
    }

    /**
     * Fetches page 1 of to-do reminders, five items; unlike the other two lists it does not change
     * the login prompt or content visibility.
     */
    private void requestData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", 1);  //当前页码
        map.put("PageSize", 5);     //当前页包含的记录数

        //XUtils请求
        XUtils.Post(mContext, Config.urlApiTodoRemindingList, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (swipe == null) return;
                        LogUtil.e(result);
                        Gson gson = new Gson();
                        Ezhibu2 mEzhibu2 = gson.fromJson(result, new TypeToken<Ezhibu2>() {
                        }.getType());
                        mEzhibu2.getResCode();
                        mEzhibu2.getResErrorMsg();

                        List<Ezhibu2.TodoRemindingInfoForApiListBean> list = mEzhibu2.getTodoRemindingInfoForApiList();
                        // Same clear-then-addAll replacement as the other lists, applied to the
                        // static reminder list.
                        Ezhibu2.remindingInfoList.clear();
                        mEzhibu2Adapter.addAll(list);
                        swipe.setRefreshing(false);
                    }
                }
        );
    }

    /**
     * Fetches page 1 of notices, five items; this is the only request whose error can switch the
     * screen back to the login prompt.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", 1);  //当前页码
        map.put("PageSize", 5);     //当前页包含的记录数

        //XUtils请求
        XUtils.Post(mContext, Config.urlApiNoticeList, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Returns when views are unbound, which a reload broadcast after
                        // onDestroyView can cause.
                        if (swipe == null) return;
                        llLogin.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.VISIBLE);
                        LogUtil.e(result);
                        Gson gson = new Gson();
                        Ezhibu mEzhibu = gson.fromJson(result, new TypeToken<Ezhibu>() {
                        }.getType());
                        mEzhibu.getResCode();
                        mEzhibu.getResErrorMsg();

                        List<Ezhibu.NoticeInfoForApiListBean> list = mEzhibu.getNoticeInfoForApiList();
                        // Clearing the static list before addAll keeps the adapter showing only
                        // the newest page, never a duplicate of the previous one.
                        Ezhibu.noticeInfoList.clear();
                        mEzhibu1Adapter.addAll(list);
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // llLogin null means the views are unbound, so the error is ignored.
                        if (llLogin == null) return;
                        // isSpace is checked first so a blank message never reaches equals.
                        // Example: a message equal to Config.UNAUTHORIZED shows the login prompt
                        // and hides the content; any other error leaves the layout as it was.
                        if (!XEmptyUtils.isSpace(ex.getMessage())
                                && ex.getMessage().equals(Config.UNAUTHORIZED)) {
                            llLogin.setVisibility(View.VISIBLE);
                            nestedScrollView.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    @OnClick({R.id.tv_login, R.id.ll_ezhibu01, R.id.ll_ezhibu02, R.id.ll_ezhibu03, R.id.ll_ezhibu04, R.id.ll_ezhibu05,
            R.id.ll_ezhibu06, R.id.ll_ezhibu07, R.id.ll_ezhibu08, R.id.ll_more, R.id.ll_more2, R.id.ll_more3
    })
    public void onViewClicked(View view) {
        // Each bound id opens one screen; ll_ezhibu01 and ll_more both open NoticeListActivity,
        // while ll_more2 and ll_more3 open the full reminder and news lists.
        switch (view.getId()) {
            case R.id.tv_login:
                // After login, a RELOAD_LOCAL_BROADCAST sent in-process would trigger
                // MyBroadcastReceiver to refetch everything.
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.ll_ezhibu01:  //通知公告
                startActivity(new Intent(mContext, NoticeListActivity.class));
                break;
            case R.id.ll_ezhibu02:  //影像会议
                startActivity(new Intent(mContext, EzhibuHuiyiActivity.class));
                break;
            case R.id.ll_ezhibu03:  //发展党员
                startActivity(new Intent(mContext, PartyDevelopActivity.class));
                break;
            case R.id.ll_ezhibu04:  //支部活动
                startActivity(new Intent(mContext, EzhibuEventActivity.class));
                break;
            case R.id.ll_ezhibu05:  //民主评议
                startActivity(new Intent(mContext, MinzhupingyiActivity.class));
                break;
            case R.id.ll_ezhibu06:  //党员关爱
                startActivity(new Intent(mContext, PartyLoveActivity.class));
                break;
            case R.id.ll_ezhibu07:  //拟表彰人员表决
                startActivity(new Intent(mContext, RongyuActivity.class));
                break;
            case R.id.ll_ezhibu08:  //支部成员
                startActivity(new Intent(mContext, ZhibuMemberActivity.class));
                break;
            case R.id.ll_more:
                startActivity(new Intent(mContext, NoticeListActivity.class));
                break;
            case R.id.ll_more2:
                startActivity(new Intent(mContext, RemindingListActivity.class));
                break;
            case R.id.ll_more3:
                startActivity(new Intent(mContext, EzhibuDongtaiActivity.class));
                break;
            // The @OnClick list names only the ids handled above, so this branch is not reached
            // through it.
            default:
                break;
        }
    }
}
