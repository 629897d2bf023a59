/*
 * onCreate reads the extras into fields, and initView then loads the page, starts the chronometer
 * and, when the material has attachments, prefetches them without showing anything. Two pieces of
 * state drive the rest: isRecording and isRecorded decide on each tick whether the reading record
 * is posted, and mAppendixList, null until a fetch succeeds, decides whether the 附件 button fetches
 * first or opens the dialog at once. onDestroy stops the timer and releases the web view.
 */
package com.zo.szmudu.activity.m2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.activity.FileDisplayActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m2.StudyMaterialDetailBean;
import com.zo.szmudu.utils.AppendixDownloadUtils;
import com.zo.szmudu.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 学习资料详情: the material's page ("url") with a study timer. Once the timer reaches the
 * material's required seconds ("Duration"), the reading is recorded (StudyFulian/StudyAddMaReadRec
 * with MaterialId and Duration = seconds read), the timer turns green and the result becomes 2 so
 * the list reloads. "附件" (shown when "MaAttachmentCount" > 0) lists the attachments from
 * StudyFulian/StudyMaterialDetail (MaterialId); a tap downloads one into the download centre.
 */
public class LearningMetraDetailActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.chronometer_study)
    Chronometer chronometerStudy;
    @BindView(R.id.txt_bar_option)
    TextView txtBarOption;

    /**
     * url is an address for type "loadUrl" and the HTML markup itself for "loadHtml".
     */
    private String materialId, type, title, url;
    /**
     * Required study seconds; a missing extra gives 0, so the first tick already meets it.
     */
    private int duration;
    private int attachmentCount;
    /** 已提交学习记录 */
    private boolean isRecorded = false;
    /**
     * True while an add-record request is in flight, so ticks arriving before its reply don't post
     * a second record.
     */
    private boolean isRecording = false;
    /**
     * Null until a detail request succeeds with a material object, which is how the 附件 button
     * tells "not fetched yet" from "fetched".
     */
    private List<StudyMaterialDetailBean.MaterialInfoForMaterialDetailForApiBean.BaseStudyCommonMaAttachmentInfoForApiListBean> mAppendixList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_metra_detail);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            // Without extras there is no material to show; the early return skips initView, so no
            // timer is started.
            return;
        }
        materialId = bundle.getString("MaterialId");
        type = bundle.getString("type");
        title = bundle.getString("title");
        url = bundle.getString("url");
        duration = bundle.getInt("Duration", 0);
        attachmentCount = bundle.getInt("MaAttachmentCount", 0);
        initView();
    }

    private void initView() {
        txtBarTitle.setText(title);
        MyUtils.initWebView(webView);
        if (!XEmptyUtils.isSpace(type) && url != null) {
            if (type.equals("loadUrl")) {
                webView.loadUrl(url);
            } else if (type.equals("loadHtml")) {
                webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.i(downloadUrl + "");
                FileDisplayActivity.openActivity(LearningMetraDetailActivity.this, downloadUrl, null);
            }
        });

        TextView txtStudyRequire = (TextView) findViewById(R.id.txt_study_require);
        // This label is looked up without ButterKnife and null-checked, and it is filled only when
        // a positive duration was passed.
        if (txtStudyRequire != null && duration > 0) {
            txtStudyRequire.setText("要求学习：" + duration + "秒");
        }

        // 附件
        if (attachmentCount > 0) {
            txtBarOption.setText("附件");
            txtBarOption.setVisibility(View.VISIBLE);
            // With show false the list is fetched in the background, so a later tap can open the
            // dialog without waiting.
            requestAppendix(false);
        } else {
            txtBarOption.setVisibility(View.GONE);
        }

        // 学习计时
        chronometerStudy.setBase(SystemClock.elapsedRealtime());
        // The base was set to the current elapsedRealtime just before, so the chronometer counts
        // from zero when the page opens.
        chronometerStudy.start();
        chronometerStudy.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                int seconds = MyUtils.getSecondStudyDuration(chronometer.getText().toString());
                // The record is posted once the seconds parsed from the chronometer text reach
                // duration, with no record finished or in flight. With duration 60, ticks 0 to 59
                // do nothing and tick 60 posts Duration 60; because ticking goes on, a post that
                // did not succeed is tried again on a later tick once isRecording is cleared.
                if (seconds >= duration && !isRecorded && !isRecording) {
                    requestAddReadRec(seconds);
                }
            }
        });
    }

    /**
     * 提交学习记录
     */
    private void requestAddReadRec(int seconds) {
        // Set before the request is sent, so the ticks that follow skip while waiting for the
        // reply.
        isRecording = true;
        Map<String, Object> map = new HashMap<>();
        map.put("MaterialId", materialId);
        // The seconds actually read at that tick are sent, not the required duration.
        map.put("Duration", seconds);
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyAddMaReadRec, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                SimpleBean bean = JSON.parseObject(json, SimpleBean.class);
                if (bean.getResCode() == 1) {
                    // Once true it stays true for this screen, so no further record is posted
                    // after a success.
                    isRecorded = true;
                    if (chronometerStudy != null) {
                        chronometerStudy.setTextColor(XOutdatedUtils.getColor(R.color.bg_green));
                    }
                    XToast.success(bean.getResMsg());
                    // 返回时刷新列表
                    setResult(2);
                } else {
                    XToast.error(bean.getResMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onFinished() {
                // Cleared here whatever the outcome; when the reply was not a success isRecorded
                // is still false, so a later tick posts again.
                isRecording = false;
            }
        });
    }

    /**
     * 请求附件列表
     *
     * @param show 取回后是否显示附件对话框
     */
    private void requestAppendix(final boolean show) {
        Map<String, Object> map = new HashMap<>();
        map.put("MaterialId", materialId);
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyMaterialDetail, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                StudyMaterialDetailBean bean = JSON.parseObject(json, StudyMaterialDetailBean.class);
                // On any other resCode mAppendixList keeps its value, null on a first fetch, so
                // the next 附件 tap requests again.
                if (bean.getResCode() == 1) {
                    if (bean.getMaterialInfoForMaterialDetailForApi() != null) {
                        // The list is kept as the server returns it; a null or empty list leads
                        // showAppendixDialog to the 暂无附件 toast.
                        mAppendixList = bean.getMaterialInfoForMaterialDetailForApi().getBaseStudyCommonMaAttachmentInfoForApiList();
                    }
                    // Only the fetch started from a button tap opens the dialog; the prefetch from
                    // initView just stores the list.
                    if (show) {
                        showAppendixDialog();
                    }
                } else {
                    XToast.error(bean.getResMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showAppendixDialog() {
        if (mAppendixList == null || mAppendixList.isEmpty()) {
            XToast.info("暂无附件");
            return;
        }
        final List<String> names = new ArrayList<>();
        for (StudyMaterialDetailBean.MaterialInfoForMaterialDetailForApiBean.BaseStudyCommonMaAttachmentInfoForApiListBean appendix : mAppendixList) {
            names.add(appendix.getAttachmentName());
        }
        // The dialog may be built after an asynchronous reply, so it is not shown on a screen that
        // is already finishing.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("附件（点击下载）")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in names, built from mAppendixList in
                        // the same order, so it picks the matching attachment.
                        StudyMaterialDetailBean.MaterialInfoForMaterialDetailForApiBean.BaseStudyCommonMaAttachmentInfoForApiListBean appendix = mAppendixList.get(which);
                        AppendixDownloadUtils.download(LearningMetraDetailActivity.this, appendix.getAttachmentName(), appendix.getAttachmentNetPath());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick({R.id.txt_bar_option, R.id.img_bar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_bar_option:
                // null means no successful fetch yet, because the prefetch may still be pending or
                // may not have succeeded, so fetch and then show; otherwise the stored list is
                // shown at once, empty-list toast included.
                if (mAppendixList == null) {
                    requestAppendix(true);
                } else {
                    showAppendixDialog();
                }
                break;
            case R.id.img_bar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web view's own history before leaving the screen; the bar's back arrow
        // goes through here too.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the chronometer ends its ticks, so no record is posted after the screen is
        // gone.
        if (chronometerStudy != null) {
            chronometerStudy.stop();
        }
        if (webView != null) {
            // The web view is emptied, detached and destroyed, then nulled so onBackPressed skips
            // it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
