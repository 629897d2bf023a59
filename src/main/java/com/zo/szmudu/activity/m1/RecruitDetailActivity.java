/*
 * Shows the details of one job posting. onCreate reads a ContentId from the intent extras, and
 * requestData posts it to the server. On success, the response fills the title, salary, time,
 * company name and address fields and loads the HTML description into the WebView. If the intent
 * has no extras, the screen closes without making any request. A failed request leaves every field
 * empty.
 */
package com.zo.szmudu.activity.m1;

import android.os.Bundle;
import android.webkit.WebView;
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
import com.zo.szmudu.bean.m1.RectuitDetailBean;
import com.zo.szmudu.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

public class RecruitDetailActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_salary)
    TextView txtSalary;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Taken from the "ContentId" extra and sent unchanged as the request parameter; it is null if
     * the key is missing.
     */
    private String mContentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_detail);
        ButterKnife.bind(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle==null){
            // With no extras, initView is skipped, so neither the title nor the request is set up
            // before the activity finishes.
            finish();
        }else {
            mContentId=bundle.getString("ContentId");
            initView();
        }

    }

    private void initView() {
        txtBarTitle.setText("招聘信息");
        // The request starts before the WebView is set up. The response arrives asynchronously on
        // a later callback, so setup normally finishes before loadDataWithBaseURL is called.
        requestData();
        MyUtils.initWebView(webView);
    }

    private void requestData() {
        Map<String,Object> map=new HashMap<>();
        map.put("ContentId",mContentId);
        XHttp.obtain().post(this, Config.urlApiAppIndexRecruitRecruitContentDetail, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                RectuitDetailBean bean=JSON.parseObject(result,RectuitDetailBean.class);
                // Only a resCode of 1 is treated as success; the detail fields are read from the
                // nested detail object.
                if (bean.getResCode()==1){
                    RectuitDetailBean.RecruitContentInfoForDetailForApiBean recruitContentInfoForDetailForApi=bean.getRecruitContentInfoForDetailForApi();
                    txtTitle.setText(recruitContentInfoForDetailForApi.getTitle());
                    txtSalary.setText(recruitContentInfoForDetailForApi.getSalary());
                    txtTime.setText(recruitContentInfoForDetailForApi.getFormatUpdateTimeForDetail());
                    txtName.setText(recruitContentInfoForDetailForApi.getEnterpriceName());
                    txtAddress.setText(recruitContentInfoForDetailForApi.getEnterpriceAddress());
                    // The MIME type carries UTF-8 so Chinese text in the HTML is decoded
                    // correctly. The HTML is passed as-is, without URL encoding or base64.
                    webView.loadDataWithBaseURL(null, recruitContentInfoForDetailForApi.getIntroHtml(), "text/html; charset=UTF-8", "UTF-8", null);
                }else {
                    // For any other code the server's message is shown as an error toast and the
                    // views keep their layout defaults.
                    XToast.error(bean.getResMsg());
                }
            }

            // A transport failure is ignored: no message is shown and the fields stay empty.
            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({ R.id.img_bar_back})
    public void onViewClicked() {
        // The back arrow in the title bar closes this screen.
        finish();
    }
}
