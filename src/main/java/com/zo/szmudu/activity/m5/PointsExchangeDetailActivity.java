/*
 * Shows one exchange record. It reads the ExchRecId extra in onCreate, posts it to the
 * exchange-detail endpoint, and fills the title, recipient, phone, address, remark, point figures,
 * count and image from the response. If the intent has no extras the screen closes before any
 * request is sent. A non-1 resCode shows the server message as a toast; a failed request leaves
 * the views as the layout set them.
 */
package com.zo.szmudu.activity.m5;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m5.PointsExchangeDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: 兑换记录详情
 */
public class PointsExchangeDetailActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_points)
    TextView txtPoints;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_points_all)
    TextView txtPointsAll;
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_remark)
    TextView txtRemark;

    /**
     * Set only in onCreate from the intent extras; it is null if the bundle lacks the ExchRecId
     * key, and it is sent as is.
     */
    private String mExchRecId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_exchange_detail);

        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to look up, so the screen closes, and the return keeps
        // initView and the request from running.
        if (bundle == null) {
            finish();
            return;
        } else {
            mExchRecId = bundle.getString("ExchRecId");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("兑换记录");

        requestData();
    }


    private void requestData() {
        Map<String, Object> map = new HashMap();
        map.put("ExchRecId", mExchRecId);

        // The whole screen is filled from this one request; onFailed and onFinished do nothing, so
        // a network failure leaves the fields empty with no message.
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartExchDetail, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                PointsExchangeDetailBean bean = JSON.parseObject(result, PointsExchangeDetailBean.class);

                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();

                // resCode 1 is the only success value checked; any other value shows resMsg and
                // fills no fields.
                if (resCode == 1) {
                    PointsExchangeDetailBean.MartExchRecInfoForDetailForApiBean detail = bean.getMartExchRecInfoForDetailForApi();

                    txtTitle.setText(detail.getRecTitle());
                    txtName.setText(detail.getRecPerson());
                    txtPhone.setText(detail.getRecPhone());
                    txtAddress.setText(detail.getRecAddress());
                    txtRemark.setText(detail.getRemark());

                    // Appending "" turns the number into a String; passing an int to
                    // TextView.setText would be read as a string resource id instead.
                    txtPoints.setText(detail.getRecPerPoint() + "");
                    // The count is shown with an x prefix, so a count of 3 appears as "x3".
                    txtCount.setText("x" + detail.getExchCount());
                    txtPointsAll.setText(detail.getRecTotalPoint() + "");
                    XImage.getInstance().load(imgItem, detail.getRecImageNetPath(), 2);
                } else {
                    XToast.error(resMsg);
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

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
