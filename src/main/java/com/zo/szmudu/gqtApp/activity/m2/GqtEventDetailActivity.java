/*
 * Shows one event's details, parsed from a JSON row passed in the launching intent, and lets the
 * user register for the event or cancel a registration. onCreate parses the "jsonString" extra
 * into a row bean, and initView copies it into the text views and sets up the submit button from
 * the row's state code. A tap on the button uses that same state to pick one of two POST requests.
 * A successful reply flips the state, relabels the button and posts a GqtTwoLevelPageRefresh event
 * so the previous page can reload. Another screen, opened with the row's activity id, lists the
 * people who signed up.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m2.GqtEventBean;
import com.zo.szmudu.gqtApp.common.GqtTwoLevelPageRefresh;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GqtEventDetailActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_time_begin)
    TextView txtTimeBegin;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_dep_name)
    TextView txtDepName;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Parsed from the intent and shared by every method; its state is changed after each
     * successful request, so the next tap does the opposite action.
     */
    private GqtEventBean.DataBean.RowsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_event_detail);
        ButterKnife.bind(this);

        // Without extras the activity finishes at once, and initView and the bean are never
        // touched.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            String jsonString = bundle.getString("jsonString");
            // fastjson maps the JSON keys onto the row bean's properties.
            bean = JSON.parseObject(jsonString, GqtEventBean.DataBean.RowsBean.class);
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("详情");
        txtTitle.setText(bean.getTitle());
        txtTimeBegin.setText(bean.getDate());
        txtAddress.setText(bean.getSite());
        txtDepName.setText(bean.getDepartName());
        txtCountRegMax.setText(bean.getMax());
        txtCountReg.setText(bean.getHasSign());
        txtEventType.setText(bean.getType());
        txtRequest.setText(bean.getRequirements());
        txtTimeEndReg.setText(bean.getEndTime());

        // State "1" shows the cancel label, "2" the register label and "3" a greyed, unclickable
        // button; any other value leaves the button as the layout defines it.
        if (bean.getState().equals("1")) {
            btnSubmit.setText("取消报名");
            btnSubmit.setBackgroundResource(R.drawable.gqt_btn_submit);
            btnSubmit.setClickable(true);
        } else if (bean.getState().equals("2")) {
            btnSubmit.setText("报名");
            btnSubmit.setBackgroundResource(R.drawable.gqt_btn_submit);
            btnSubmit.setClickable(true);
        } else if (bean.getState().equals("3")) {
            btnSubmit.setText("不可报名");
            btnSubmit.setBackgroundResource(R.drawable.gqt_btn_submit_un);
            btnSubmit.setClickable(false);
        }
    }

    /**
     * One handler serves four views and dispatches on the view id; the attachment row does
     * nothing.
     */
    @OnClick({R.id.img_bar_back, R.id.ll_more_people, R.id.ll_fujian, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_more_people:
                Intent intent = new Intent(GqtEventDetailActivity.this, GqtEventDetailPeopleActivity.class);
                Bundle bundle = new Bundle();
                // The activity id travels under the key "guid", which the people screen reads.
                bundle.putString("guid", bean.getActivityId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_fujian:
                break;
            case R.id.btn_submit:
                // The action follows the stored state, not the button text, so state "3" or any
                // other value does nothing here.
                if (bean.getState().equals("2")) {
                    toSubmit();
                } else if (bean.getState().equals("1")) {
                    toSubmitCancel();
                }
                break;
        }
    }

    private void toSubmitCancel() {
        // The request body carries only the activity id.
        Map<String, Object> mapParam = new HashMap<String, Object>();
        mapParam.put("activityId", bean.getActivityId());
        XHttp.obtain().post(this, Config.urlGqtcancelSign, mapParam, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean responseBean = JSON.parseObject(result, GqtResponseBean.class);
                // Only status "1" counts as success; any other status shows the server message and
                // leaves the state and button unchanged.
                if (responseBean.getStatus().equals("1")) {
                    XToast.success(responseBean.getMsg());
                    // Setting the state to "2" makes the next tap register again, matching what
                    // initView shows for "2".
                    bean.setState("2");
                    btnSubmit.setText("报名");
                    btnSubmit.setBackgroundResource(R.drawable.gqt_btn_submit);
                    btnSubmit.setClickable(true);
                    //刷新上一页
                    EventBus.getDefault().post(new GqtTwoLevelPageRefresh());
                } else {
                    XToast.error(responseBean.getMsg());
                }
            }

            // A network failure leaves the state and button as they were and shows no message.
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Mirrors toSubmitCancel with the registration URL, and on success moves the state to "1".
     */
    private void toSubmit() {
        Map<String, Object> mapParam = new HashMap<String, Object>();
        mapParam.put("activityId", bean.getActivityId());
        XHttp.obtain().post(this, Config.urlGqtenterActivity, mapParam, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean responseBean = JSON.parseObject(result, GqtResponseBean.class);
                if (responseBean.getStatus().equals("1")) {
                    XToast.success(responseBean.getMsg());
                    bean.setState("1");
                    btnSubmit.setText("取消报名");
                    // Clickability is left alone: this path is reached only from state "2", where
                    // the button is already clickable.
                    btnSubmit.setBackgroundResource(R.drawable.gqt_btn_submit);
                    //刷新上一页
                    EventBus.getDefault().post(new GqtTwoLevelPageRefresh());
                } else {
                    XToast.error(responseBean.getMsg());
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
}
