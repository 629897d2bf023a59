/*
 * Shows a web page inside a pull-to-refresh container and reacts to three local broadcasts that
 * ask it to go back, scan a code, or reload. initData registers the receiver. initView wires the
 * refresh gesture, the JS bridge and the WebViewClient, and makes the first load. onDestroyView
 * unregisters the receiver and destroys the WebView. loadPage switches between the page and a
 * no-network panel depending on connectivity. A scan request opens CaptureActivity for a result,
 * and the decoded text is posted to a sign-in endpoint whose ResCode decides which toast appears
 * and whether another broadcast goes out.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.base.BaseWebView;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;
import com.zo.szmudu.partyBuildingApp.common.WebClick;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 首页：网页（Config.urlApiShouye），页面通过 JS 对象 "android"（WebClick）打开随手拍、扫码签到。
 * 到顶部时可下拉刷新；返回键先在网页内后退，不能后退时弹出退出提示；登录后刷新页面。
 */
public class ShouyeFragment extends BaseFragment {

    /**
     * 网页中调用的 JS 对象名，例如 window.android.ScanQR()
     */
    public static final String JS_NAME = "android";

    /**
     * Activity captured in initData; it backs the broadcast manager, the JS bridge, the exit
     * dialog and the finish() call on exit confirmation.
     */
    private FragmentActivity mContext;
    private SwipeRefreshLayout swipe;
    /**
     * Set to null in onDestroyView; the receiver checks this to drop broadcasts that arrive after
     * the view is gone.
     */
    private BaseWebView webView;
    /**
     * Panel shown in place of the swipe container whenever loadPage finds no usable network.
     */
    private LinearLayout llNetwork;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Registered in initData and unregistered in onDestroyView; the same instance must be kept so
     * the unregister call matches.
     */
    private MyBroadcastReceiver mBroadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_shouye, container, false);
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        webView = (BaseWebView) view.findViewById(R.id.webView);
        llNetwork = (LinearLayout) view.findViewById(R.id.ll_network);
        // Tapping the no-network hint opens the system wireless settings so the user can
        // reconnect.
        view.findViewById(R.id.tv_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XNetworkUtils.openWirelessSettings();
            }
        });
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.SHOUYE_FALLBACK_LOCAL_BROADCAST);
        intentFilter.addAction(Config.SCANQR_LOCAL_BROADCAST);
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        // One receiver covers all three actions; MyBroadcastReceiver dispatches on the action
        // string.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {
        // Tints the refresh spinner with the app's red.
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage();
            }
        });
        // 只有网页在顶部时才允许下拉刷新
        webView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                // Reaching the end with scrollY still 0 means the page fits on screen, for example
                // a page shorter than the view, so pull-to-refresh stays enabled there.
                swipe.setEnabled(webView.getScrollY() == 0);
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                swipe.setEnabled(true);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Any other scroll disables refresh, so a downward drag inside the page scrolls
                // the page instead of triggering a reload.
                swipe.setEnabled(false);
            }
        });

        new InitWebView(webView);
        // Exposes WebClick to page scripts under the name "android".
        webView.addJavascriptInterface(new WebClick(mContext), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, which builds the back history that
                // fallback() walks through.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the spinner for both the initial load and pull-to-refresh reloads.
                swipe.setRefreshing(false);
            }
        });
        loadPage();
    }

    /**
     * getUrl() is null only before anything has been loaded, so the first call opens the home URL.
     * Later calls reload whatever page is current, which may be one the user navigated to. Without
     * a network it stops the spinner, hides the page and shows the hint panel.
     */
    private void loadPage() {
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            llNetwork.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
            if (webView.getUrl() == null) {
                webView.loadUrl(Config.urlApiShouye);
            } else {
                webView.reload();
            }
        } else {
            swipe.setRefreshing(false);
            swipe.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回键：网页内后退，否则退出提示
     */
    private void fallback() {
        // Steps back through web history first; the exit dialog appears only once there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Confirming finishes the whole host activity, not only this fragment.
                mContext.finish();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**扫码签到*/
        if (requestCode == Config.REQUEST_CODE_SCAN && resultCode == FragmentActivity.RESULT_OK && data != null) {
            String content = data.getStringExtra(Config.DECODED_CONTENT_KEY);
            LogUtil.e("解码结果： " + content);
            Map<String, Object> postMaps = new HashMap<>();
            // The decoded text is sent unchanged as the "CaCid" parameter.
            postMaps.put("CaCid", content);
            XUtils.Post(mContext, Config.urlApiAddConventionAttendee, postMaps, new MyCallBackWithContext<String>(mContext) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String resErrorMsg = jsonObject.optString("ResErrorMsg");
                        // ResCode 1 counts as success: the server message is shown as info and
                        // ADD_HUIYI is broadcast so any listener for that action can update. Any
                        // other code shows the same message as an error.
                        if (jsonObject.optInt("ResCode") == 1) {
                            XToast.info(resErrorMsg);
                            mLocalBroadcastManager.sendBroadcast(new Intent(Config.ADD_HUIYI_LOCAL_BROADCAST));
                        } else {
                            XToast.error(resErrorMsg);
                        }
                    } catch (JSONException e) {
                        // An unparseable response is only logged; the user sees no toast.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first means no broadcast can reach fallback() or loadPage() after the
        // WebView is destroyed.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        if (webView != null) {
            // The JS interface is removed before destroy, and the field is nulled so the
            // receiver's guard takes effect.
            webView.removeJavascriptInterface(JS_NAME);
            webView.destroy();
            webView = null;
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (webView == null || action == null) {
                return;
            }
            if (action.equals(Config.SHOUYE_FALLBACK_LOCAL_BROADCAST)) {
                fallback();
            } else if (action.equals(Config.SCANQR_LOCAL_BROADCAST)) {
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with REQUEST_CODE_SCAN.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), Config.REQUEST_CODE_SCAN);
            } else if (action.equals(Config.RELOAD_LOCAL_BROADCAST)) {
                loadPage();
            }
        }
    }
}
