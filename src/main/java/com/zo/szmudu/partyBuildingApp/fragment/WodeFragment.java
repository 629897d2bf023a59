/*
 * Builds the member profile page from server replies and keeps it current. At view setup it shows
 * the login prompt and posts for user info; on success it swaps in the profile panel, fills it,
 * caches the values, and chains requests for the unread-message count and point rankings. Local
 * broadcasts from other screens repeat these reloads from registration in initBroadcast until
 * onDestroyView. One click handler routes every menu row: it opens screens, clears the cache or
 * clears stored credentials. A version check runs at setup and on tap, and it can download the APK
 * with a progress dialog and then launch the installer.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.partyBuildingApp.activity.AboutUsActivity;
import com.zo.szmudu.partyBuildingApp.activity.DownloadActivity;
import com.zo.szmudu.partyBuildingApp.activity.FeedBackActivity;
import com.zo.szmudu.partyBuildingApp.activity.GuideActivity;
import com.zo.szmudu.partyBuildingApp.activity.InboxActivity;
import com.zo.szmudu.partyBuildingApp.activity.LoginActivity;
import com.zo.szmudu.partyBuildingApp.activity.MyScoreActivity;
import com.zo.szmudu.partyBuildingApp.activity.PersonalDataActivity;
import com.zo.szmudu.partyBuildingApp.activity.PersonalHonorActivity;
import com.zo.szmudu.partyBuildingApp.activity.PointRankActivity;
import com.zo.szmudu.partyBuildingApp.activity.RelationshipBreakActivity;
import com.zo.szmudu.partyBuildingApp.activity.RelationshipTransferActivity;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;
import com.zo.szmudu.partyBuildingApp.utils.MyDataCleanManager;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.x;

public class WodeFragment extends BaseFragment {

    /**
     * Holds the binding made in onCreateView. Unbinding in onDestroyView sets the bound view
     * fields back to null, and that is why the network callbacks check swipe or llLogin for null
     * before touching any view.
     */
    Unbinder unbinder;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zuoyouming)
    TextView tvZuoyouming;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_zhibupaiming)
    TextView tvZhibupaiming;
    @BindView(R.id.tv_jituanpaiming)
    TextView tvJituanpaiming;
    @BindView(R.id.tv_wodejifen)
    TextView tvWodejifen;
    @BindView(R.id.ll_zhibupaiming)
    LinearLayout llZhibupaiming;
    @BindView(R.id.ll_jituanpaiming)
    LinearLayout llJituanpaiming;
    @BindView(R.id.ll_wodejifen)
    LinearLayout llWodejifen;
    @BindView(R.id.ll_shoujianxiang)
    LinearLayout llShoujianxiang;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.ll_banshizhinan)
    LinearLayout llBanshizhinan;
    @BindView(R.id.ll_guanyuwomen)
    LinearLayout llGuanyuwomen;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_huizhang)
    ImageView ivHuizhang;
    @BindView(R.id.ll_banbenshengji)
    LinearLayout llBanbenshengji;
    @BindView(R.id.tv_banbe)
    TextView tvBanben;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_yijianfankui)
    LinearLayout llYijianfankui;
    @BindView(R.id.ll_guanxizhuanyi)
    LinearLayout llGuanxizhuanyi;
    @BindView(R.id.ll_guanxidiaoli)
    LinearLayout llGuanxidiaoli;
    @BindView(R.id.ll_gerenrongyu)
    LinearLayout llGerenrongyu;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_gerenziliao)
    LinearLayout llGerenziliao;

    /**
     * Set in initData and used for every request, intent and dialog. It is typed as
     * FragmentActivity so that the exit actions can finish the host activity.
     */
    private FragmentActivity mContext;
    private SharedPreferences pref;
    /**
     * One editor on the default preferences, shared by the exit and app-exchange actions, which
     * each commit their own changes.
     */
    private SharedPreferences.Editor editor;
    /**
     * Handle returned by XUtils.DownLoadFile; the cancel button of the downloading dialog uses it
     * to stop the transfer.
     */
    private Callback.Cancelable mDownLoadFile;

    /**
     * Department name from the last successful user-info reply, passed on to the
     * relationship-transfer screen; null until that reply arrives.
     */
    private String mDepName;
    /**
     * Badge state read from the server: initLightenIcon treats 0 as not yet lit and 1 as lit.
     */
    private int mIsLightenIcon;
    /**
     * Assigned only when showDialogDownloading builds a dialog, so onLoading depends on onStarted
     * having run first.
     */
    private ProgressBar progressBar;

    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;
    private Dialog dialogDownApk;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.pb_fragment_wode, null);
        // The bound fields are usable from this point until unbinder.unbind() in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userNotReadMsgCount sends through mLocalBroadcastManager, so initBroadcast must have run
        // before any of its replies arrive.
        mContext = getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = pref.edit();

        initBroadcast();
    }

    /**
     * Registers a single receiver for four actions on the app-local broadcast manager;
     * onDestroyView removes it, so other screens can trigger reloads only while this fragment's
     * view exists.
     */
    private void initBroadcast() {

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.RELATIONSHIP_TRANSFER_LOCAL_BROADCAST);
        intentFilter.addAction(Config.WODE_HEAD_CHANGE_LOCAL_BROADCAST);
        intentFilter.addAction(Config.WODE_INBOX_CHANGE_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Three of the actions (reload, relationship transfer, head change) rerun the full requestData
     * chain. An inbox change only refreshes the unread count, which avoids reloading the profile
     * and rankings.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                requestData();
            }
            if (intent.getAction().toString().equals(Config.RELATIONSHIP_TRANSFER_LOCAL_BROADCAST)) {
                requestData();
            }
            if (intent.getAction().toString().equals(Config.WODE_HEAD_CHANGE_LOCAL_BROADCAST)) {
                requestData();
            }
            if (intent.getAction().toString().equals(Config.WODE_INBOX_CHANGE_LOCAL_BROADCAST)) {
                userNotReadMsgCount();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        // The login panel starts visible and the profile panel hidden; only a successful user-info
        // reply in requestData swaps them.
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        llLogin.setVisibility(View.VISIBLE);
        swipe.setVisibility(View.GONE);

        requestData();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        // Pull-to-refresh is enabled only while the scroll view sits at the top (scrollY is 0).
        // Otherwise a downward drag inside scrolled content would start a refresh instead of
        // scrolling back up.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipe != null) {
                        swipe.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }

        // The badge shows its unlit image and ignores taps until user info arrives and
        // initLightenIcon sets the real state.
        ivHuizhang.setImageResource(R.mipmap.pb_icon_m_sfmr);
        ivHuizhang.setClickable(false);

        // Type 1 is the silent check: it shows a dialog only when a newer version exists. Type 2,
        // from the menu row, also tells the user when nothing newer is found.
        requestCheckVersionData(1);

    }


    /**
     * Posts for the current user's unread and reminder counts. When ResCode is 1 it rebroadcasts
     * all three values under READ_MEG_COUNT_LOCAL_BROADCAST so that other screens can update their
     * dots, then shows the local message dot only for a count above zero. optInt turns a missing
     * key into 0, so a reply without ThisUserNotReadMsgCount hides the dot. A count of 3 shows it,
     * and 0 removes it from layout with GONE.
     */
    private void userNotReadMsgCount() {
        XUtils.Post(mContext, Config.urlApiThisUserNotReadMsgCount, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                if (swipe == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResCode = jsonObject.optInt("ResCode");

                    if (ResCode == 1) {

                        int ThisUserNotReadMsgCount = jsonObject.optInt("ThisUserNotReadMsgCount");
                        int ThisUserStudyRemindDot = jsonObject.optInt("ThisUserStudyRemindDot");
                        int ThisUserEbranchRemindDot = jsonObject.optInt("ThisUserEbranchRemindDot");

                        Intent i2 = new Intent(Config.READ_MEG_COUNT_LOCAL_BROADCAST);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("ThisUserNotReadMsgCount", ThisUserNotReadMsgCount);
                        bundle2.putInt("ThisUserStudyRemindDot", ThisUserStudyRemindDot);
                        bundle2.putInt("ThisUserEbranchRemindDot", ThisUserEbranchRemindDot);
                        i2.putExtras(bundle2);
                        mLocalBroadcastManager.sendBroadcast(i2);

                        if (ThisUserNotReadMsgCount > 0) {
                            tvMessageDot.setVisibility(View.VISIBLE);
                        } else {
                            tvMessageDot.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * In state 0 the unlit image stays clickable, so a tap can post the lighten request. In state
     * 1 the lit image ignores taps. Any other value leaves the image and clickability as they
     * were.
     */
    private void initLightenIcon() {

        if (mIsLightenIcon == 0) {
            ivHuizhang.setImageResource(R.mipmap.pb_icon_m_sfmr);
            ivHuizhang.setClickable(true);
        } else if (mIsLightenIcon == 1) {
            ivHuizhang.setImageResource(R.mipmap.pb_icon_m_sfdl);
            ivHuizhang.setClickable(false);
        }
    }

    /**
     * Refreshes the cache-size label synchronously before the network request. A failure while
     * measuring is only printed, and the old label text stays.
     */
    private void requestData() {

        try {
            String totalCacheSize = MyDataCleanManager.getTotalCacheSize(getActivity().getApplicationContext());
            tvData.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Every field is read with opt methods, so missing keys give "" or 0 instead of throwing;
        // only text that is not valid JSON reaches the catch.
        XUtils.Post(mContext, Config.urlApiUserInfo, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int ResCode = jsonObject.optInt("ResCode");
                    String RealName = jsonObject.optString("RealName");
                    String TelNum = jsonObject.optString("TelNum");
                    mDepName = jsonObject.optString("DepName");
                    String PortraitUrl = jsonObject.optString("PortraitUrl");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    mIsLightenIcon = jsonObject.optInt("IsLightenIcon");
                    String MicroSignature = jsonObject.optString("MicroSignature");


                    // The swipe check skips all view work when the reply arrives after the view
                    // was destroyed. On success the two follow-up requests start only after the
                    // profile is shown, so the ranking and message requests never run for a user
                    // whose info failed to load.
                    if (ResCode == 1 && swipe != null) {
                        llLogin.setVisibility(View.GONE);
                        swipe.setVisibility(View.VISIBLE);

                        tvName.setText(RealName);
                        tvUnit.setText(mDepName);
                        tvZuoyouming.setText("微承诺：" + MicroSignature);
                        x.image().bind(ivHead, PortraitUrl, MyUtils.xUtilsOptionsHeaderCircular);
                        // Stores the profile values under fixed keys in the XPreferences store,
                        // overwriting the previous user's values on each successful load.
                        XPreferencesUtils.put("Touxiang", PortraitUrl);
                        XPreferencesUtils.put("Name", RealName);
                        XPreferencesUtils.put("Telephone", TelNum);
                        XPreferencesUtils.put("DepName", mDepName);
                        XPreferencesUtils.put("MicroSignature", MicroSignature);

                        initLightenIcon();
                        userNotReadMsgCount();
                        myCenterApiIndexPointInfo();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The refresh spinner stops after every successful reply, including a ResCode
                // other than 1 and a parse failure.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);

                // Only an error whose message equals Config.UNAUTHORIZED brings back the login
                // panel. Other errors leave the panels as they were, and llLogin is checked
                // because the view may already be unbound.
                String errorMessage = ex.getMessage();
                if (Config.UNAUTHORIZED.equals(errorMessage) && llLogin != null) {
                    // 显示登录入口
                    llLogin.setVisibility(View.VISIBLE);
                    swipe.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the branch rank, group rank and formatted point total without checking ResCode.
     * Missing ranks therefore display as "0", and a missing total displays as an empty string.
     */
    private void myCenterApiIndexPointInfo() {
        XUtils.Post(mContext, Config.urlApiMyCenterApiIndexPointInfo, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                if (swipe == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int DepPointRankNum = jsonObject.optInt("DepPointRankNum");
                    int BigGroupPointRankNum = jsonObject.optInt("BigGroupPointRankNum");
                    String FormatMyPointNumSum = jsonObject.optString("FormatMyPointNumSum");

                    // The numbers are joined to "" so that setText gets text.
                    // TextView.setText(int) would treat the number as a string resource id.
                    tvZhibupaiming.setText("" + DepPointRankNum);
                    tvJituanpaiming.setText("" + BigGroupPointRankNum);
                    tvWodejifen.setText("" + FormatMyPointNumSum);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is the last request in the requestData chain, so it also stops the refresh
                // spinner.
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is unbound before the receiver is removed. Any request still in flight can
        // still call back afterwards, which is why each callback tests the bound fields for null.
        unbinder.unbind();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * One handler serves every menu row, the badge and the login link; the view id selects the
     * branch.
     */
    @OnClick({R.id.iv_huizhang, R.id.ll_gerenziliao, R.id.ll_gerenrongyu, R.id.ll_guanxizhuanyi, R.id.ll_guanxidiaoli,
            R.id.ll_shoujianxiang, R.id.ll_clean, R.id.ll_yijianfankui, R.id.ll_banshizhinan, R.id.ll_banbenshengji, R.id
            .ll_guanyuwomen, R.id.tv_login, R.id.ll_exit, R.id.ll_xiazai, R.id.ll_app_exchange, R.id.ll_zhibupaiming, R.id
            .ll_jituanpaiming, R.id.ll_wodejifen, 2131296655})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_huizhang:
                lightenIconClick();
                break;
            case 2131296655: // ll_my_info, the profile header
            case R.id.ll_gerenziliao:
                startActivity(new Intent(mContext, PersonalDataActivity.class));
                break;
            case R.id.ll_gerenrongyu:
                startActivity(new Intent(mContext, PersonalHonorActivity.class));
                break;
            case R.id.ll_guanxizhuanyi:
                Intent intentRelationshipTransfer = new Intent(mContext, RelationshipTransferActivity.class);
                Bundle bundle = new Bundle();
                // Passes the department name under the key "mDepName". It is null if no user-info
                // reply has succeeded yet.
                bundle.putString("mDepName", mDepName);
                intentRelationshipTransfer.putExtras(bundle);
                startActivity(intentRelationshipTransfer);
                break;
            case R.id.ll_guanxidiaoli:
                startActivity(new Intent(mContext, RelationshipBreakActivity.class));
                break;
            case R.id.ll_shoujianxiang:
                startActivity(new Intent(mContext, InboxActivity.class));
                break;
            case R.id.ll_wodejifen:
                startActivity(new Intent(mContext, MyScoreActivity.class));
                break;
            case R.id.ll_clean:
                // Clears the caches, then measures again so that the label shows what remains
                // rather than the old total.
                MyDataCleanManager.clearAllCache(getActivity().getApplicationContext());
                try {
                    String totalCacheSize = MyDataCleanManager.getTotalCacheSize(getActivity().getApplicationContext());
                    tvData.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_yijianfankui:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.ll_banshizhinan:
                startActivity(new Intent(mContext, GuideActivity.class));
                break;
            case R.id.ll_banbenshengji:
                requestCheckVersionData(2);
                break;
            case R.id.ll_guanyuwomen:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.ll_xiazai:
                startActivity(new Intent(mContext, DownloadActivity.class));
                break;
            case R.id.ll_exit:
                // Logging out blanks uid, token and password in the default preferences. commit
                // writes them synchronously, so they are stored before the activity finishes.
                editor.putString("uid", "");
                editor.putString("Token", "");
                editor.putString("password", "");
                editor.commit();
                try {
                    // A failure to drop the local database is only printed, and the logout still
                    // finishes the host activity.
                    MyApplication.dbpb.dropDb();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                mContext.finish();
                break;
            case R.id.ll_app_exchange:
                // Unlike exit, this keeps uid in the default preferences. It blanks the token and
                // password, removes the login and app-selection keys from the XPreferences store,
                // and starts the splash screen before finishing the current activity.
                editor.putString("Token", "");
                editor.putString("password", "");
                editor.commit();
                XPreferencesUtils.remove(Config.PREFERENCES_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
                XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
                XPreferencesUtils.remove(Config.PREFERENCES_REMEMBER_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_TOKEN);
                XPreferencesUtils.remove(Config.PREFERENCES_UID);
                startActivity(new Intent(mContext, SplashActivity.class));
                mContext.finish();
                break;
            case R.id.ll_zhibupaiming:
                Intent intentZhibu = new Intent(mContext, PointRankActivity.class);
                Bundle bundleZhibu = new Bundle();
                // Both ranking rows open the same screen. ll_zhibupaiming passes IsUserDep 1 and
                // ll_jituanpaiming passes 0.
                bundleZhibu.putInt("IsUserDep", 1);
                intentZhibu.putExtras(bundleZhibu);
                startActivity(intentZhibu);
                break;
            case R.id.ll_jituanpaiming:
                Intent intentJituan = new Intent(mContext, PointRankActivity.class);
                Bundle bundleJituan = new Bundle();
                bundleJituan.putInt("IsUserDep", 0);
                intentJituan.putExtras(bundleJituan);
                startActivity(intentJituan);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the lighten request and takes LightenIconResult as the new badge state without
     * checking ResCode. A reply missing that key yields 0 and puts the badge back in its unlit,
     * clickable state.
     */
    private void lightenIconClick() {
        XUtils.Post(mContext, Config.urlApiLightenIcon, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                if (swipe == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    int ResCode = jsonObject.optInt("ResCode");
                    mIsLightenIcon = jsonObject.optInt("LightenIconResult");

                    initLightenIcon();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Compares the server's VersionNumber with the installed version code. With an installed code
     * of 12, a server value of 13 opens the update dialog and shows the version badge. A server
     * value of 12 hides the badge, and only type 2 also shows the toast. A missing VersionNumber
     * reads as 0 and counts as up to date.
     */
    private void requestCheckVersionData(final int type) {
        XUtils.Post(Config.urlApiAskLastestVersion, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                if (swipe == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int ResCode = jsonObject.optInt("ResCode");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    String LastestVersion = jsonObject.optString("LastestVersion");
                    String DownloadUrl = jsonObject.optString("DownloadUrl");
                    String UpdateContent = jsonObject.optString("UpdateContent");
                    int VersionNumber = jsonObject.optInt("VersionNumber");

                    LogUtil.e(XAppUtils.getVersionName(mContext));

                    if (VersionNumber <= XAppUtils.getVersionCode(mContext)) {
                        tvBanben.setVisibility(View.GONE);

                        if (type == 2) {
                            // 当前为最新版本
                            showNoUpdateDialog();
                        }
                    } else {
                        showUpdateDialog(LastestVersion, DownloadUrl, UpdateContent);
                        tvBanben.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The title puts "v" before the version string. The negative button does nothing beyond the
     * dialog's own dismissal, and the positive button starts the download.
     */
    private void showUpdateDialog(final String LastestVersion, final String DownloadUrl, String
            UpdateContent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("有新版本 v" + LastestVersion)
                .setMessage(UpdateContent)
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        downloadApk(DownloadUrl);
                    }
                });
        builder.create();
        builder.show();
    }

    private void downloadApk(String DownloadUrl) {
        String apkPath;

        // The path depends on whether external storage is mounted; otherwise the file goes under
        // the app's internal files directory. The file name is fixed, so each download is written
        // to the same path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有SD卡
            apkPath = Config.SD_PATH + "apk/party.apk";
            LogUtil.e("#1");
        } else {
            // 无SD卡
            apkPath = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + Config.IN_PATH + "apk/party.apk";
            LogUtil.e("#2");
        }
        LogUtil.e(apkPath + "####" + DownloadUrl);

        // The returned handle is kept so that the cancel button in the downloading dialog can stop
        // this transfer.
        mDownLoadFile = XUtils.DownLoadFile(DownloadUrl, apkPath, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(mContext, Config.FILE_PROVIDER, file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                // NEW_TASK is required because the installer is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(intent);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                XToast.error("下载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                // The progress dialog, and with it progressBar, is created here, before any
                // onLoading call uses the bar.
                showDialogDownloading();
            }

            @Override
            public void onLoading(long total, long current, boolean b) {
                LogUtil.e("total:" + total + "  /current:" + current + "   /isDownloading:" + b);
                // Progress is current divided by total, times 100. For 512000 of 2048000 bytes
                // that gives 25.0, so the bar shows 25. The dialog closes only when the value
                // reaches exactly 100.0.
                float percent = (float) (current * 1.0 / total * 100.0);
                LogUtil.e("" + (int) percent);

                progressBar.setProgress((int) percent);

                if (percent == 100.0) {
                    dialogDownApk.dismiss();
                }
            }
        });
    }

    private void showDialogDownloading() {
        // A new dialog is built for each download and replaces the previous reference.
        dialogDownApk = new Dialog(mContext);
        dialogDownApk.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownApk.setContentView(R.layout.dialog_downing_apk);
        dialogDownApk.setCanceledOnTouchOutside(false);

        progressBar = (ProgressBar) dialogDownApk.findViewById(R.id.progressBar_downloading);

        TextView tv_cancel = (TextView) dialogDownApk.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) dialogDownApk.findViewById(R.id.tv_ok);

        // Cancel closes the dialog and stops the transfer, so no installer is launched.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDownApk.dismiss();
                mDownLoadFile.cancel();
            }
        });
        // OK only closes the dialog; the download keeps running, and onSuccess still opens the
        // installer when it completes.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XToast.info("正在后台下载，请稍后");
                dialogDownApk.dismiss();
            }
        });

        Window dialogWindow = dialogDownApk.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Places the dialog in the middle of the screen.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        dialogDownApk.show();

    }

    /**
     * Shown only for a tap-triggered check (type 2) that finds no newer version.
     */
    private void showNoUpdateDialog() {
        XToast.info("当前为最新版本");
    }
}
