/*
 * Shows one course item in a WebView and times how long it stays open. The launching intent
 * supplies the content, title, required seconds and list position. A chronometer starts at zero in
 * initView and turns green when it reaches the required seconds. Leaving by the back button or the
 * bar's back view stops the timer and returns result code 2 with the position and seconds watched,
 * unless the WebView can still go back in its own history.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.FileDisplayActivity;
import com.zo.szmudu.utils.MyUtils;

import org.xutils.common.util.LogUtil;

/**
 * 微团课详情Activity
 */
public class GqtCourseDetailActivity extends Activity {
    @BindView(R.id.img_bar_back)
    ImageView imgBarBack;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_bar_option)
    TextView txtBarOption;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.chronometer_study) // 学习时长时间控件
            Chronometer chronometerStudy;
    @BindView(R.id.ll_chronometer_study)
    LinearLayout llChronometerStudy;

    private String type;
    private String urlOrHtml;
    private String title;
    /**
     * Seconds the item requires, compared with the timer on each tick.
     */
    private int secondStudyDuration;
    /**
     * List position of the item, sent back unchanged so the caller can find which record was
     * watched.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_course_detaik);
        XStatusBar.setColor(this, XOutdatedUtils.getColor(R.color.gqt_green), 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes before initView touches
        // the views.
        if (bundle == null) {
            finish();
        } else {
            type = bundle.getString("type");
            urlOrHtml = bundle.getString("urlOrHtml");
            title = bundle.getString("title");
            secondStudyDuration = bundle.getInt("SecondStudyDuration");
            position = bundle.getInt("position");
            initView();
        }
    }

    private void initView() {
        initWebView();
        // Only "loadUrl" and "loadHtml" load content; any other type leaves the WebView without a
        // page.
        if (!XEmptyUtils.isSpace(type)) {
            if (type.equals("loadUrl")) {
                webView.loadUrl(urlOrHtml);
            } else if (type.equals("loadHtml")) {
                webView.loadDataWithBaseURL(null, urlOrHtml, "text/html", "UTF-8", null);
            }
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, final String mimetype, long contentLength) {
                LogUtil.i(url + "");
                // Downloads are handed to FileDisplayActivity instead of being fetched here.
                FileDisplayActivity.openActivity(GqtCourseDetailActivity.this, url, null);
            }
        });

        txtBarTitle.setText(title);

        // Setting the base to the current elapsed time makes the displayed time start from zero.
        chronometerStudy.setBase(SystemClock.elapsedRealtime());// 计时器清零
        chronometerStudy.start();
        chronometerStudy.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                String timer = chronometer.getText().toString();
                int seconds = MyUtils.getSecondStudyDuration(timer);
                // This is an exact match, so the color changes on the tick whose seconds equal the
                // requirement and stays changed afterwards.
                if (seconds == secondStudyDuration) {
                    chronometerStudy.setTextColor(XOutdatedUtils.getColor(R.color.bg_green));
                }
            }
        });
    }

    /**
     * 请求发送观看时长
     */
    private void requestSendSecondStudy() {
        // The timer is stopped before its text is read, so the reported value is final.
        chronometerStudy.stop();// 停止计时器
        String timer = chronometerStudy.getText().toString();
        int seconds = MyUtils.getSecondStudyDuration(timer);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("totalss", seconds);
        intent.putExtras(bundle);
        // Must run before finish for the result to reach GqtCourseActivity.onActivityResult, which
        // acts only on code 2.
        setResult(2, intent);
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        if (webView != null) {
            // Back navigates inside the page first; the result is reported only once the WebView
            // has no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                requestSendSecondStudy();
                this.finish();
            }
        }
    }

    private void initWebView() {
        MyUtils.initWebView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page and detaches the WebView from its parent before destroying it. The
            // field is then nulled, so the null checks in the back handlers skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            } else {
                requestSendSecondStudy();
                this.finish();
            }
        }
        super.onBackPressed();
    }

}
