/*
 * Drives a study home screen that posts a FrontTopicId to Config.urlApiStudyIndex, parses the JSON
 * reply with Gson into Xuexi, and fills the shared static lists Xuexi.xuexiDongtaiList and
 * Xuexi.topicInfoForStudyIndexList, up to three topic images and two badge counts. Requests start
 * from initView, swipe refresh, taps on the second or third topic image, and local broadcasts. The
 * first returned topic id is saved in default SharedPreferences as "frontTopicId", and refresh and
 * reload broadcasts reuse it. Auto-scrolling of the feed is switched by setIsAutoScroll, the
 * lifecycle methods and broadcasts. The login prompt replaces the content until a request
 * succeeds, and again after an unauthorized error.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.LoginActivity;
import com.zo.szmudu.partyBuildingApp.activity.OnlineTestXuexiActivity;
import com.zo.szmudu.partyBuildingApp.activity.ShangjijingshenActivity;
import com.zo.szmudu.partyBuildingApp.activity.StudyPlanActivity;
import com.zo.szmudu.partyBuildingApp.activity.TopicReportActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexipaihangActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexixindeActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexiziliaoActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexizujiActivity;
import com.zo.szmudu.partyBuildingApp.activity.ZhuantiListActivity;
import com.zo.szmudu.partyBuildingApp.adapter.XuexiDongtaiAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.autoscroll.AutoScrollView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class XuexiFragment extends BaseFragment {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_head_banner)
    ImageView ivHeadBanner;
    @BindView(R.id.tv_zhuanti_more)
    TextView tvZhuantiMore;
    @BindView(R.id.iv_zhuanti01)
    ImageView ivZhuanti01;
    @BindView(R.id.iv_zhuanti02)
    ImageView ivZhuanti02;
    @BindView(R.id.auto_scrollview)
    AutoScrollView autoScrollview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_module05_count)
    TextView tvModule05Count;
    @BindView(R.id.tv_module06_count)
    TextView tvModule06Count;
    @BindView(R.id.ll_model05)
    LinearLayout llModel05;
    @BindView(R.id.ll_model06)
    LinearLayout llModel06;
    @BindView(R.id.ll_model01)
    LinearLayout llModel01;
    @BindView(R.id.ll_model02)
    LinearLayout llModel02;
    @BindView(R.id.ll_model03)
    LinearLayout llModel03;
    @BindView(R.id.ll_model04)
    LinearLayout llModel04;
    @BindView(R.id.ll_model07)
    LinearLayout llModel07;
    @BindView(R.id.ll_model08)
    LinearLayout llModel08;
    @BindView(R.id.sv_xuexi)
    NestedScrollView svXuexi;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding clears the bound view fields,
     * which is why callbacks check views for null.
     */
    Unbinder unbinder;

    private View rootView;
    /**
     * Registered in initBroadcast and unregistered only in onDestroy, so it can fire after the
     * view is gone.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private FragmentActivity mContext;
    /**
     * Holds the saved "frontTopicId" that refresh and the reload broadcast read back; editor
     * writes it after each successful response.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private XuexiDongtaiAdapter mXuexiDongtaiAdapter;
    private int frontTopicId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and bound right away, so every @BindView field is set before
        // initData and initView touch them.
        rootView = View.inflate(getActivity(), R.layout.pb_fragment_xuexi, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mContext must be assigned first because both initBroadcast and initSharedPreferences
        // pass it on.
        mContext = getActivity();
        initBroadcast();
        initSharedPreferences();
        // Content stays hidden and the login prompt stays shown until a request succeeds; both
        // badges start hidden.
        svXuexi.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
        tvModule05Count.setVisibility(View.GONE);
        tvModule06Count.setVisibility(View.GONE);
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Scrolling is stopped before the reload; flag 1 lets a successful response start
                // it again. With nothing saved yet the topic id falls back to 0.
                setIsAutoScroll(0);
                requestData(pref.getInt("frontTopicId", 0), 1);
            }
        });
    }

    //type 0 不滚动
    private void setIsAutoScroll(int type) {
        // Broadcasts and network callbacks can arrive after onDestroyView has cleared the binding.
        if (autoScrollview == null) {
            return;
        }
        if (type == 1) {
            // Scrolling starts when it is not already running and the feed holds more than 6 rows;
            // a running scroller keeps running, a short feed stops it.
            if (!autoScrollview.isScrolled() && Xuexi.xuexiDongtaiList.size() > 6) {
                autoScrollview.setScrolled(true);
            } else if (Xuexi.xuexiDongtaiList.size() <= 6) {
                autoScrollview.setScrolled(false);
            }
        } else {
            // Any type other than 1 stops scrolling unconditionally.
            autoScrollview.setScrolled(false);
        }

    }

    private void initSharedPreferences() {
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = pref.edit();
    }

    /**
     * One receiver handles all four actions; onReceive tells them apart by action string.
     */
    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.CHANGE_ZHUANTI_LOCAL_BROADCAST);
        intentFilter.addAction(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST);
        intentFilter.addAction(Config.NO_AUTOSCROLLVIEW_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }


    /**
     * Returns 0; the layout is inflated in onCreateView instead.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the shared static list Xuexi.xuexiDongtaiList, the same list
        // whose size setIsAutoScroll and onResume check.
        mXuexiDongtaiAdapter = new XuexiDongtaiAdapter(recyclerView, Xuexi.xuexiDongtaiList, R.layout.pb_item_xuexidongtai);
        recyclerView.setAdapter(mXuexiDongtaiAdapter);
        // The first load uses topic id 0 and flag 0, so scrolling stays off after it until
        // onResume, a broadcast or a later request with flag 1 turns it on.
        requestData(0,0);

    }

    /**
     * FrontTopicId picks the topic to load; flag 1 makes a successful response call
     * setIsAutoScroll(1), while any other value stops scrolling.
     */
    private void requestData(int FrontTopicId,final int flag) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("FrontTopicId", FrontTopicId);

        XUtils.Post(mContext, Config.urlApiStudyIndex, mMap, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                // A response arriving after the view was unbound finds svXuexi null and is dropped
                // before touching any view.
                if (svXuexi == null) {
                    return;
                }
                // A successful response is what hides the login prompt and shows the content.
                svXuexi.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
                Type type = new TypeToken<Xuexi>() {
                }.getType();
                Xuexi mXuexi = new Gson().fromJson(result, type);
                mXuexi.getResErrorMsg();
                mXuexi.getResCode();
                List<Xuexi.LearnTrendInfoListBean> learnTrendInfoList = mXuexi.getLearnTrendInfoList();
                List<Xuexi.TopicInfoForStudyIndexListBean> topicInfoForStudyIndexList = mXuexi.getTopicInfoForStudyIndexList();

                // The same learnTrendInfoList is passed to addAll six times in a row; for 3
                // entries the adapter receives 18 rows, for 1 entry it receives 6. The scroll
                // check that follows compares Xuexi.xuexiDongtaiList.size() against 6.
                Xuexi.xuexiDongtaiList.clear();
                mXuexiDongtaiAdapter.addAll(learnTrendInfoList);
                mXuexiDongtaiAdapter.addAll(learnTrendInfoList);
                mXuexiDongtaiAdapter.addAll(learnTrendInfoList);
                mXuexiDongtaiAdapter.addAll(learnTrendInfoList);
                mXuexiDongtaiAdapter.addAll(learnTrendInfoList);
                mXuexiDongtaiAdapter.addAll(learnTrendInfoList);
                if (flag == 1) {
                    setIsAutoScroll(1);
                } else {
                    setIsAutoScroll(0);
                }

                //解析专题合并到专题list
                Xuexi.topicInfoForStudyIndexList.clear();
                // The shared topic list is replaced, not merged, so the click handlers and the
                // Xuexi screens see only the latest response.
                Xuexi.topicInfoForStudyIndexList.addAll(topicInfoForStudyIndexList);
                // Only a non-empty topic list overwrites the saved id; an empty reply keeps the
                // previous "frontTopicId". commit writes synchronously.
                if (!topicInfoForStudyIndexList.isEmpty()) {
                    editor.putInt("frontTopicId", topicInfoForStudyIndexList.get(0).getTopicId());
                    editor.commit();
                }
                // The number of topics picks the slots: 1 fills the banner only, 2 fills the
                // banner and ivZhuanti01, 3 or more fill all three. With 5 topics, indexes 0, 1
                // and 2 are shown and the rest are not. Slots a smaller reply does not fill keep
                // their earlier images.
                if (Xuexi.topicInfoForStudyIndexList.size() != 0) {
                    if (Xuexi.topicInfoForStudyIndexList.size() == 1) {
                        XImage.getInstance().load(ivHeadBanner, topicInfoForStudyIndexList.get(0).getImageUrlNetPath(), 4);
                    } else if (Xuexi.topicInfoForStudyIndexList.size() == 2) {
                        XImage.getInstance().load(ivHeadBanner, topicInfoForStudyIndexList.get(0).getImageUrlNetPath(), 4);
                        XImage.getInstance().load(ivZhuanti01, topicInfoForStudyIndexList.get(1).getImageUrlNetPath(), 4);
                    } else if (Xuexi.topicInfoForStudyIndexList.size() == 3) {
                        XImage.getInstance().load(ivHeadBanner, topicInfoForStudyIndexList.get(0).getImageUrlNetPath(), 4);
                        XImage.getInstance().load(ivZhuanti01, topicInfoForStudyIndexList.get(1).getImageUrlNetPath(), 4);
                        XImage.getInstance().load(ivZhuanti02, topicInfoForStudyIndexList.get(2).getImageUrlNetPath(), 4);
                    } else {
                        XImage.getInstance().load(ivHeadBanner, topicInfoForStudyIndexList.get(0).getImageUrlNetPath(), 4);
                        XImage.getInstance().load(ivZhuanti01, topicInfoForStudyIndexList.get(1).getImageUrlNetPath(), 4);
                        XImage.getInstance().load(ivZhuanti02, topicInfoForStudyIndexList.get(2).getImageUrlNetPath(), 4);
                    }
                }
                //学习资料
                int thisUserMustButNotLearnMaterialCount = mXuexi.getThisUserMustButNotLearnMaterialCount();
                //在线测试
                int thisUserMustButNotLearnOnlineTestCount = mXuexi.getThisUserMustButNotLearnOnlineTestCount();
                // A badge is shown only for a positive count; 0 or a negative value hides it.
                if (thisUserMustButNotLearnMaterialCount > 0) {
                    tvModule05Count.setVisibility(View.VISIBLE);
                } else {
                    tvModule05Count.setVisibility(View.GONE);
                }
                if (thisUserMustButNotLearnOnlineTestCount > 0) {
                    tvModule06Count.setVisibility(View.VISIBLE);
                } else {
                    tvModule06Count.setVisibility(View.GONE);
                }

                // The text is set even when the badge is hidden, so it is current whenever it next
                // becomes visible.
                tvModule05Count.setText("" + thisUserMustButNotLearnMaterialCount);
                tvModule06Count.setText("" + thisUserMustButNotLearnOnlineTestCount);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (svXuexi == null) {
                    return;
                }
                // A blank message is skipped. Only a message equal to Config.UNAUTHORIZED switches
                // back to the login prompt; any other error leaves the current content showing.
                if (!XEmptyUtils.isSpace(ex.getMessage())) {
                    if (ex.getMessage().equals(Config.UNAUTHORIZED)) {
                        svXuexi.setVisibility(View.GONE);
                        llLogin.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the refresh spinner once the request ends; swipe may already be null
                // after unbinding.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume");
        // On resume scrolling restarts when the feed has any rows, a lower bar than the
        // more-than-6 rule in setIsAutoScroll.
        if (!autoScrollview.isScrolled() && Xuexi.xuexiDongtaiList.size() > 0) {
            autoScrollview.setScrolled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Scrolling is stopped whenever the fragment leaves the foreground, and onResume restarts
        // it.
        if (autoScrollview.isScrolled()) {
            autoScrollview.setScrolled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver outlives the view, which is why requestData and setIsAutoScroll guard
        // against cleared views.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Routes taps to activities, or reloads the screen for a different topic when the second or
     * third topic image is tapped.
     */
    @OnClick({R.id.iv_zhuanti01, R.id.iv_zhuanti02, R.id.ll_model01, R.id.ll_model02,
            R.id.ll_model03, R.id.ll_model04, R.id.ll_model05, R.id.ll_model06,
            R.id.ll_model07, R.id.ll_model08, R.id.tv_zhuanti_more,R.id.tv_login})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            //专题列表
            case R.id.tv_zhuanti_more:
                startActivity(new Intent(mContext, ZhuantiListActivity.class));
                break;
            // Tapping the second topic image stops scrolling and reloads with that topic's id and
            // flag 1. The server's first topic in the reply then becomes the saved "frontTopicId".
            case R.id.iv_zhuanti01:
                if (autoScrollview.isScrolled()) {
                    autoScrollview.setScrolled(false);
                }
                if (Xuexi.topicInfoForStudyIndexList.size() > 1) {
                    requestData(Xuexi.topicInfoForStudyIndexList.get(1).getTopicId(),1);
                }

                break;
            // Same as the second image but uses index 2, and only when at least three topics are
            // loaded.
            case R.id.iv_zhuanti02:
                if (autoScrollview.isScrolled()) {
                    autoScrollview.setScrolled(false);
                }
                if (Xuexi.topicInfoForStudyIndexList.size() > 2) {
                    requestData(Xuexi.topicInfoForStudyIndexList.get(2).getTopicId(),1);
                }
                break;
            //上级精神
            case R.id.ll_model01:
                startActivity(new Intent(mContext, ShangjijingshenActivity.class));
                break;
            //专题报告
            case R.id.ll_model02:
                startActivity(new Intent(mContext, TopicReportActivity.class));
                break;
            //学习计划
            case R.id.ll_model03:
                startActivity(new Intent(mContext, StudyPlanActivity.class));
                break;
            //学习足迹
            case R.id.ll_model04:
                if (Xuexi.topicInfoForStudyIndexList.isEmpty()) {
                    break;
                }
                // The activity receives the id of the topic currently at index 0 under the key
                // "TopicId".
                intent = new Intent(mContext, XuexizujiActivity.class);
                //传递该专题ID
                Bundle bundle4 = new Bundle();
                // The tap is ignored until at least one topic has been loaded.
                bundle4.putInt("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());
                intent.putExtras(bundle4);
                startActivity(intent);
                break;
            //学习资料
            case R.id.ll_model05:
                startActivity(new Intent(mContext, XuexiziliaoActivity.class));
                break;
            //在线测试
            case R.id.ll_model06:
                startActivity(new Intent(mContext, OnlineTestXuexiActivity.class));
                break;
            //学习心得
            case R.id.ll_model07:
                // As in the footprint case, a tap does nothing until at least one topic is loaded,
                // and index 0's id is passed on.
                if (Xuexi.topicInfoForStudyIndexList.isEmpty()) {
                    break;
                }
                intent = new Intent(mContext, XuexixindeActivity.class);
                //传递该专题ID
                Bundle bundle7 = new Bundle();
                bundle7.putInt("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());
                intent.putExtras(bundle7);
                startActivity(intent);
                break;
            //学习排行
            case R.id.ll_model08:
                startActivity(new Intent(mContext, XuexipaihangActivity.class));
                break;
        }
    }

    //广播
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action is tested separately. A reload reuses the saved topic id, falling back
            // to 0, with flag 1 so scrolling can resume.
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                //取到frontTopicId重新请求数据
                requestData(pref.getInt("frontTopicId", 0),1);
            }
            if (intent.getAction().toString().equals(Config.CHANGE_ZHUANTI_LOCAL_BROADCAST)) {
                // Without extras the broadcast is ignored; with extras but no "TopicId" key,
                // Bundle.getInt yields 0.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int TopicId = bundle.getInt("TopicId");
                    requestData(TopicId,1);
                }
            }
            // Other screens can stop or start the feed scrolling through these two actions;
            // setIsAutoScroll applies the row threshold when starting.
            if (intent.getAction().toString().equals(Config.NO_AUTOSCROLLVIEW_LOCAL_BROADCAST)) {
                setIsAutoScroll(0);
            }
            if (intent.getAction().toString().equals(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST)) {
                setIsAutoScroll(1);
            }
        }
    }
}
