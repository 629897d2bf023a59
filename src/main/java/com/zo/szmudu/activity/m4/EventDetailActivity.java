/*
 * Shows one event's details, fetched by the EventId extra, and lets the user register for it or
 * check in by scanning a code. onCreate reads the id, sets the bar title and scan icon, then posts
 * the detail request. Its success handler fills the text views, stores the parsed record in info,
 * and sets the submit button's label and background from the registration flags. Pressing the
 * button runs toSubmit, which reads those same flags from info and posts the registration request
 * only when the user is unregistered, registration is open and the event is not full. The scan
 * icon starts CaptureActivity with request code 1, and onActivityResult passes the decoded text to
 * the check-in request.
 */
package com.zo.szmudu.activity.m4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zo.szmudu.bean.m4.EventDetailBean;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 活动详情
 */
public class EventDetailActivity extends BaseActivity {


    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_dep_name)
    TextView txtDepName;
    @BindView(R.id.txt_time_begin)
    TextView txtTimeBegin;
    @BindView(R.id.txt_count_reg)
    TextView txtCountReg;
    @BindView(R.id.txt_event_state)
    TextView txtEventState;
    @BindView(R.id.txt_count_reg_max)
    TextView txtCountRegMax;
    @BindView(R.id.txt_event_type)
    TextView txtEventType;
    @BindView(R.id.txt_request)
    TextView txtRequest;
    @BindView(R.id.txt_time_begin_reg)
    TextView txtTimeBeginReg;
    @BindView(R.id.txt_time_end_reg)
    TextView txtTimeEndReg;
    @BindView(R.id.txt_time_begin_att)
    TextView txtTimeBeginAtt;
    @BindView(R.id.txt_time_end_att)
    TextView txtTimeEndAtt;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    /**
     * Event id from the launching intent; it is sent with the detail and registration requests and
     * passed on to the people list.
     */
    private String mEventId;
    /**
     * Stays null until the detail request returns code 1; toSubmit returns early while it is null,
     * so taps before loading do nothing.
     */
    private EventDetailBean.EventInfoForEventDetailForApiBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no event id to ask for, so the activity closes and returns
        // before setting up views or starting any request.
        if (bundle == null) {
            finish();
            return;
        } else {
            // Bundle.getString returns null when the EventId key is absent, and that null is then
            // sent as the event id.
            mEventId = bundle.getString("EventId");
        }
        initView();
        requestData();
    }

    // 获取活动详情
    private void requestData() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("EventId", mEventId);
        XHttp.obtain().post(EventDetailActivity.this, Config.urlApiActivityFulianActivityEventDetail, mMap, new HttpCallBack<String>() {
            @Override
            public void onFinished() {//请求结束后
            }

            @Override
            public void onSuccess(String t) {
                // A resCode of 1 means success; any other code shows the server's message as an
                // error toast and leaves info null.
                EventDetailBean resp = JSON.parseObject(t, EventDetailBean.class);
                if (resp.getResCode() == 1) {//请求成功
                    info = resp.getEventInfoForEventDetailForApi();
                    txtTitle.setText(info.getTitle());
                    txtAddress.setText(info.getPlace());
                    txtDepName.setText(info.getDepName());
                    txtTimeBegin.setText(info.getFormatActBeginTime());
                    // Concatenating with an empty string makes the count a String, so setText
                    // shows it as text instead of reading a number as a resource id.
                    txtCountReg.setText(info.getRegCount() + "");
                    // 活动状态
                    if (info.getRegTimeStatus() == 1) {//1：进行中，2：已结束
                        txtEventState.setText("进行中");
                    } else if (info.getRegTimeStatus() == 2) {
                        txtEventState.setText("已结束");
                    }
                    txtCountRegMax.setText(info.getFormatMaxRegCount());
                    txtEventType.setText(info.getActTypeName());//活动类型
                    txtRequest.setText(info.getRegReq());
                    //报名时间
                    txtTimeBeginReg.setText(info.getFormatRegBeginTime());
                    txtTimeEndReg.setText(info.getFormatRegEndTime());
                    txtTimeBeginAtt.setText(info.getFormatAttBeginTime());
                    txtTimeEndAtt.setText(info.getFormatAttEndTime());
                    // These branches match toSubmit, so the label is right before any tap:
                    // registered, full or closed each set a label and the btn_login_un background,
                    // while unregistered with open registration and free places keeps the layout's
                    // default.
                    if (info.getIsThisUserReg() == 1) {//是否登录用户已经注册活动0没有；1已注册
                        btnSubmit.setText("已报名");
                        btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
                    } else if (info.getIsThisUserReg() == 0) {//注册状态判断
                        if (info.getRegTimeStatus() == 1) {//判断时间状态，1进行中，反之已结束
                            // The not-full case changes nothing, so the button keeps its default
                            // label and a tap can register.
                            if (info.getIsMaxRegCount() == 0) {//0 不满
                            } else if (info.getIsMaxRegCount() == 1) {//1 已满
                                btnSubmit.setText("报名人数已满");
                                btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
                            }
                        } else {
                            btnSubmit.setText("已结束");
                            btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
                        }
                    }
                } else {
                    XToast.error(resp.getResMsg());
                }
            }

            // A network failure does nothing here, so the fields keep their layout text and info
            // stays null.
            @Override
            public void onFailed(String msg) {//请求失败
            }
        });
    }

    //初始化View
    private void initView() {
        txtBarTitle.setText("活动详情");
        imgBarRight.setImageResource(R.mipmap.saoyisao);
    }

    /**
     * One handler serves all four bound views and dispatches on the view id.
     */
    @OnClick({R.id.btn_submit, R.id.img_bar_back, R.id.ll_more_people, R.id.img_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                toSubmit();
                break;
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_bar_right://扫描
                Intent intent1 = new Intent(EventDetailActivity.this, CaptureActivity.class);
                // Request code 1 is the value onActivityResult checks to recognise a scan result.
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_more_people://已报名人员列表
                Intent intent = new Intent(this, EventPeopleListActivity.class);
                Bundle bundle = new Bundle();
                // The people list reads the same EventId key and finishes if no extras arrive.
                bundle.putString("EventId", mEventId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    //提交
    private void toSubmit() {
        if (info == null) {//详情尚未加载
            return;
        }
        // Tapping when already registered, full or closed only reapplies the label and background;
        // no request is sent.
        if (info.getIsThisUserReg() == 1) {//是否登录用户已经注册活动0没有；1已注册
            btnSubmit.setText("已报名");
            btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
        } else if (info.getIsThisUserReg() == 0) {//注册状态判断
            if (info.getRegTimeStatus() == 1) {//判断时间状态，1进行中，反之已结束
                if (info.getIsMaxRegCount() == 0) {//0 不满
                    // The only path in this class that posts a registration.
                    requestRegData();//活动报名
                } else if (info.getIsMaxRegCount() == 1) {//1 已满
                    btnSubmit.setText("报名人数已满");
                    btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
                }
            } else {
                btnSubmit.setText("已结束");
                btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
            }
        }
    }

    // 活动报名
    private void requestRegData() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("EventId", mEventId);

        XHttp.obtain().post(EventDetailActivity.this, Config.urlApiActivityFulianActivityAddRegInfo, mMap, new HttpCallBack<String>() {
            @Override
            public void onFinished() {//请求结束后
            }

            @Override
            public void onSuccess(String t) {
                //解析json获取实体对象
                SimpleBean resp = JSON.parseObject(t, SimpleBean.class);
                if (resp.getResCode() == 1) {
                    XToast.success(resp.getResMsg());
                    // After a successful registration the button stops taking clicks; info is not
                    // updated, so its flags still read unregistered, but toSubmit is no longer
                    // reached.
                    btnSubmit.setClickable(false);
                    btnSubmit.setText("已报名");
                    btnSubmit.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_login_un));//设置button背景
                } else {
                    XToast.error(resp.getResMsg());
                }
            }

            @Override
            public void onFailed(String msg) {//请求失败
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // The decoded text comes back under codedContent; if that extra is absent this is
                // null and is still sent.
                String result = data.getStringExtra("codedContent");
                LogUtil.e("解码结果： " + result);
                requestAttData(result);
            }
        }
    }

    // 活动签到
    private void requestAttData(String attData) {
        Map<String, Object> mMap = new HashMap<>();
        // Check-in sends only the scanned text under QrCodeStr and does not include mEventId.
        mMap.put("QrCodeStr", attData);

        XHttp.obtain().post(EventDetailActivity.this, Config.urlApiActivityFulianActivityAddAttInfo, mMap, new HttpCallBack<String>() {
            @Override
            public void onFinished() {//请求结束后
            }

            @Override
            public void onSuccess(String t) {
                //解析json获取实体对象
                SimpleBean resp = JSON.parseObject(t, SimpleBean.class);
                // The outcome is only shown as a toast; the detail fields and button are not
                // refreshed.
                if (resp.getResCode() == 1) {
                    XToast.success(resp.getResMsg());
                } else {
                    XToast.error(resp.getResMsg());
                }
            }

            @Override
            public void onFailed(String msg) {//请求失败
            }
        });
    }
}
