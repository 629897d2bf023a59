/*
 * Shows a study material page in a WebView while a Chronometer counts study time, and reports that
 * time to the server once. On each tick the elapsed seconds are compared with the required
 * duration from the extras, and the time is submitted as soon as it is reached. Leaving by the
 * back row or the back key goes through exitStudy. It first walks back through the web history;
 * otherwise it submits the time so far if nothing was submitted yet. The recorded flag is set
 * before each request and limits this screen to one submission.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 学习资料阅读：网页 + 学习计时。
 * extra：MaterialId、SecondStudyDuration（要求学习秒数）、MaterialNetPath、Title。
 * 计时达到要求时提交一次学习记录（MaterialId、StudyDuration 秒）；未达到就退出时按已学时长提交。
 * 提交成功后发送 XUEXIZILIAO_RELOAD_LOCAL_BROADCAST，学习资料列表刷新（完成后可参加在线测试）。
 */
public class StudyRecordActivity extends BaseActivity {

    private StudyRecordActivity mContext;
    private WebView webView;
    private LinearLayout llNetwork;
    private Chronometer chronometerStudy;
    private TextView tvStudyTip;
    private int mMaterialId;
    /**
     * Required seconds. It is 0 when the extra is missing, and then the first tick already meets
     * it.
     */
    private int mSecondStudyDuration;
    private String mMaterialNetPath;
    private String mTitle;
    /**
     * 已提交过学习记录
     */
    private boolean recorded = false;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_study_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            mMaterialId = bundle.getInt("MaterialId");
            mSecondStudyDuration = bundle.getInt("SecondStudyDuration");
            mMaterialNetPath = bundle.getString("MaterialNetPath");
            mTitle = bundle.getString("Title");
        }
        webView = (WebView) findViewById(R.id.webView);
        llNetwork = (LinearLayout) findViewById(R.id.ll_network);
        chronometerStudy = (Chronometer) findViewById(R.id.chronometer_study);
        tvStudyTip = (TextView) findViewById(R.id.tv_study_tip);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitStudy();
            }
        });
        findViewById(R.id.tv_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XNetworkUtils.openWirelessSettings();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle == null ? "学习资料" : mTitle);
        tvStudyTip.setText("本资料要求学习 " + formatSeconds(mSecondStudyDuration) + "，学习完成后可参加在线测试");

        // Without a connection the page is hidden behind the network prompt, whose button opens
        // the wireless settings. The URL is still loaded.
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            llNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
        // Applies the shared WebView settings before the first page is loaded.
        new InitWebView(webView);
        if (mMaterialNetPath != null) {
            webView.loadUrl(mMaterialNetPath);
        }

        // 计时器清零并开始
        chronometerStudy.setBase(SystemClock.elapsedRealtime());
        chronometerStudy.start();
        chronometerStudy.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Runs on each chronometer tick. The recorded check makes this branch fire once,
                // even though the time condition stays true afterwards.
                if (!recorded && getStudySeconds() >= mSecondStudyDuration) {
                    chronometerStudy.setTextColor(XOutdatedUtils.getColor(R.color.pb_gray_font_party_develop_ok));
                    tvStudyTip.setText("已达到要求的学习时长");
                    requestReadRecord(getStudySeconds());
                }
            }
        });
    }

    /**
     * 已学习的秒数
     */
    private int getStudySeconds() {
        // Elapsed time since the chronometer base, truncated to whole seconds: 125,400 ms gives
        // 125.
        return (int) ((SystemClock.elapsedRealtime() - chronometerStudy.getBase()) / 1000);
    }

    /**
     * Under a minute the result is seconds only (45 gives "45秒"). Otherwise it is minutes plus the
     * leftover seconds (125 gives "2分5秒"), or minutes plus "钟" when none are left over (120 gives
     * "2分钟").
     */
    private String formatSeconds(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        return seconds / 60 + "分" + (seconds % 60 > 0 ? seconds % 60 + "秒" : "钟");
    }

    /**
     * 提交学习记录
     */
    private void requestReadRecord(int seconds) {
        // Setting the flag before sending stops repeated ticks and exitStudy from submitting a
        // second time.
        recorded = true;
        Map<String, Object> map = new HashMap<>();
        map.put("MaterialId", mMaterialId);
        map.put("StudyDuration", seconds);
        // Obtained before the request, so the success callback can send the broadcast without
        // going through the activity.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        XUtils.Post(mContext, Config.urlApiMaterialReadRecord, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResCode 1 triggers the list-reload broadcast; any other code shows the
                    // server's message.
                    if (jsonObject.optInt("ResCode") == 1) {
                        broadcastManager.sendBroadcast(new Intent(Config.XUEXIZILIAO_RELOAD_LOCAL_BROADCAST));
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 退出：网页能后退先后退；未提交过时按已学时长提交
     */
    private void exitStudy() {
        // Back goes through the page history first, so leaving takes one press per visited page
        // plus one more.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        chronometerStudy.stop();
        int seconds = getStudySeconds();
        // Leaving within the first second gives 0 and sends nothing; otherwise the partial time is
        // reported.
        if (!recorded && seconds > 0) {
            requestReadRecord(seconds);
        }
        // Called right after the request is started, without waiting for its response.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back row. Returning true stops the default
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitStudy();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        chronometerStudy.stop();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
