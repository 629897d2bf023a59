/*
 * Runs the daily sign-in screen. On create it posts to the sign-in page endpoint. On success it
 * sets the sign button's look and text from today's status and fills six day slots from the
 * returned list. setSignList reads mList by index, so it must run after the list is refilled.
 * Tapping the button calls toSubmit, which uses the button's text as the record of whether the
 * user has already signed today; if not, it posts the sign-in request and closes the screen on
 * success.
 */
package com.zo.szmudu.activity.m5;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m5.SignManageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到页面
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.txt_date1_count)
    TextView txtDate1Count;
    @BindView(R.id.txt_date1)
    TextView txtDate1;
    @BindView(R.id.txt_date2_count)
    TextView txtDate2Count;
    @BindView(R.id.txt_date2)
    TextView txtDate2;
    @BindView(R.id.txt_date3_count)
    TextView txtDate3Count;
    @BindView(R.id.txt_date3)
    TextView txtDate3;
    @BindView(R.id.txt_date4_count)
    TextView txtDate4Count;
    @BindView(R.id.txt_date4)
    TextView txtDate4;
    @BindView(R.id.txt_date5_count)
    TextView txtDate5Count;
    @BindView(R.id.txt_date5)
    TextView txtDate5;
    @BindView(R.id.txt_date6_count)
    TextView txtDate6Count;
    @BindView(R.id.txt_date6)
    TextView txtDate6;

    /**
     * Day entries from the last successful page response; requestData clears and refills the list,
     * and setSignList reads it by position.
     */
    private List<SignManageBean.SigninPageInfoForApiBean.SigninContentInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("签到");
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("SigninPage", "SigninPage");
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterSigninSigninPageInfo, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                SignManageBean bean = JSON.parseObject(t, SignManageBean.class);
                if (bean.getResCode() == 1) {
                    SignManageBean.SigninPageInfoForApiBean signinPageInfoForApiBean = bean.getSigninPageInfoForApi();
                    // Status 1 shows the signed-in look and 0 the unsigned one; any other value
                    // leaves the button as the layout set it.
                    if (signinPageInfoForApiBean.getIsSigninToday() == 1) {
                        txtSign.setBackgroundResource(R.mipmap.btn_gr_qdh);
                        txtSign.setText("今日已签到");
                    } else if (signinPageInfoForApiBean.getIsSigninToday() == 0) {
                        txtSign.setBackgroundResource(R.mipmap.btn_gr_qd);
                        txtSign.setText("签到领鲜花");
                    }
                    // Clearing first keeps a repeated response from appending to old entries, so
                    // positions 0 to 5 refer to the latest list.
                    mList.clear();
                    mList.addAll(signinPageInfoForApiBean.getSigninContentInfoForListForApiList());

                    // The six slots are filled in order from the first six list entries. The list
                    // needs at least six entries, because get throws for a missing position.
                    setSignList(0, txtDate1Count, txtDate1);
                    setSignList(1, txtDate2Count, txtDate2);
                    setSignList(2, txtDate3Count, txtDate3);
                    setSignList(3, txtDate4Count, txtDate4);
                    setSignList(4, txtDate5Count, txtDate5);
                    setSignList(5, txtDate6Count, txtDate6);

                } else {
                    XToast.error(bean.getResMsg());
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

    /**
     * 设置签到状态
     */
    private void setSignList(int pos, TextView txtCount, TextView txtDate) {
        // A signed day shows red text on the signed background and an unsigned day shows gray text
        // on the plain one. Both read "+" and the flower count, so a count of 10 becomes "+10".
        // For any other status the count view is left unchanged, but the date is still set.
        if (mList.get(pos).getIsSignined() == 1) {
            txtCount.setText("+" + mList.get(pos).getFlowerTotalCount());
            txtCount.setTextColor(XOutdatedUtils.getColor(R.color.bg_red));
            txtCount.setBackgroundResource(R.drawable.bg_gr_sign_ed_t);
        } else if (mList.get(pos).getIsSignined() == 0) {
            txtCount.setText("+" + mList.get(pos).getFlowerTotalCount());
            txtCount.setTextColor(XOutdatedUtils.getColor(R.color.gray9));
            txtCount.setBackgroundResource(R.drawable.bg_gr_sign_un);
        }
        txtDate.setText(mList.get(pos).getFormatOneDate());
    }


    @OnClick({R.id.img_bar_back, R.id.txt_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_sign:
                toSubmit();
                break;
        }
    }

    /**
     * 签到
     */
    private void toSubmit() {
        // The text set in requestData is the only signed-in flag here, so changing that string in
        // one place but not the other would let a repeat request through.
        if (txtSign.getText().toString().trim().equals("今日已签到")) {
            XToast.success("今日已签到");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("SigninAddContent", "SigninAddContent");
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterSigninSigninAddContentInfo, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                SimpleBean simpleBean = JSON.parseObject(t, SimpleBean.class);
                if (simpleBean.getResCode() == 1) {
                    // On success the screen closes instead of reloading, so the updated status is
                    // seen only when the screen is opened again.
                    finish();
                    XToast.success(simpleBean.getResMsg());
                } else {
                    XToast.error(simpleBean.getResMsg());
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
}
