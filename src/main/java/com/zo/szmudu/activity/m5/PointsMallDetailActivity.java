/*
 * Shows one points-mall good. onCreate reads the good id and the caller's name from the intent
 * extras, then posts the id to the good-detail endpoint. The success callback fills the title,
 * points, count, image and HTML intro, and shows the submit button only when the server says this
 * user can exchange. It also keeps the title, points, thumbnail, count and address flag in fields,
 * which toSubmit later copies into a bundle for PointMallExchangeActivity. Before a successful
 * response those ints are 0 and the strings are null.
 */
package com.zo.szmudu.activity.m5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.PointsMallDetail;
import com.zo.szmudu.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * 积分商城详情页面
 */

public class PointsMallDetailActivity extends BaseActivity {

    /**
     * Name of the screen that opened this one; toSubmit opens the exchange page only when it is
     * "PointsMallActivity".
     */
    private String fromWhere;
    private String mGoodId, mTitle, mThumbnailNetPath;
    private int mPerPoint, mCount, mIsNeedRevAddr;

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_points)
    TextView txtPoints;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall_detail);
        ButterKnife.bind(this);


        Bundle extras = getIntent().getExtras();
        // Without extras there is no good id to request, so the screen closes at once and initView
        // is skipped.
        if (extras == null) {
            finish();
        } else {
            this.fromWhere = extras.getString("fromWhere");
            this.mGoodId = extras.getString("GoodId");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("积分商城");
        // The WebView is set up before the request is sent, so it is ready when the intro HTML
        // arrives.
        MyUtils.initWebView(webView);
        requestData();

    }

    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("GoodId", mGoodId);
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartGoodDetail, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                PointsMallDetail pointsMallDetail = JSON.parseObject(t, PointsMallDetail.class);
                // Only result code 1 counts as success; any other code shows the server's message
                // and leaves the views and fields unchanged.
                if (pointsMallDetail.getResCode() == 1) {
                    PointsMallDetail.MartGoodInfoForGoodDetailForApiBean bean = pointsMallDetail.getMartGoodInfoForGoodDetailForApi();
                    int code = bean.getIsThisUserCanExch();
                    // Any value other than 1 hides the button, so a user who cannot exchange has
                    // no way to reach toSubmit.
                    if (code == 1) {
                        btnSubmit.setVisibility(View.VISIBLE);
                    } else {
                        btnSubmit.setVisibility(View.GONE);
                    }
                    mThumbnailNetPath = bean.getThumbnailNetPath();
                    mIsNeedRevAddr = bean.getIsNeedRevAddr();
                    mTitle = bean.getTitle();
                    txtTitle.setText(mTitle);

                    mPerPoint = bean.getPerPoint();
                    txtPoints.setText(mPerPoint + "");
                    mCount = bean.getSaleCount();
                    // A sale count of 5 is shown as "x5", and the same number is kept in mCount
                    // for the exchange page.
                    txtCount.setText("x" + bean.getSaleCount());

                    x.image().bind(imgGood, bean.getImageNetPath());
                    // IntroHtml is the HTML itself, so it is loaded as data, as AboutActivity does.
                    webView.loadDataWithBaseURL(null, bean.getIntroHtml(), "text/html", "UTF-8", null);
                } else {
                    XToast.error(pointsMallDetail.getResMsg());
                }

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.btn_submit:
                toSubmit();
                break;
        }
    }

    /**
     * 进入兑换页面
     */
    private void toSubmit() {
        // Any other caller gets no new page. In both cases this page then finishes, so Back from
        // the exchange page does not return here.
        if (fromWhere.equals("PointsMallActivity")) {
            Intent intent = new Intent(this, PointMallExchangeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("GoodId", mGoodId);
            bundle.putString("Title", mTitle);
            bundle.putInt("PerPoint", mPerPoint);
            bundle.putString("ThumbnailNetPath", mThumbnailNetPath);
            bundle.putInt("SaleCount", mCount);
            bundle.putInt("IsNeedRevAddr", mIsNeedRevAddr);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }
}
