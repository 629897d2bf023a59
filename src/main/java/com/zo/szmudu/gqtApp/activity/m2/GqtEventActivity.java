/*
 * Hosts the volunteer activity screen: three tabs, each a GqtEventFragment given its own type
 * string, and a scan icon that opens the QR scanner. The scanned text comes back through
 * onActivityResult and is posted to the check-in endpoint as the activity id. When the response
 * status is 1, a success toast shows and a GqtTwoLevelPageRefresh event is posted so listeners can
 * reload. Otherwise the server's message shows as an error toast.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.adapter.BaseViewPagerAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.common.GqtTwoLevelPageRefresh;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.fragment.m2.GqtEventFragment;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 志愿活动
 */
public class GqtEventActivity extends BaseActivity {

    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_event);
        ButterKnife.bind(this);
        // Views are bound before initView because it writes to the bound fields.
        initView();

    }

    private void initView() {

        imgBarRight.setImageResource(R.mipmap.saoyisao);

        txtBarTitle.setText("志愿活动");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Titles and fragments are added in the same order, so each label sits at the same index
        // as its fragment in the adapter.
        List<String> threeStrings = new ArrayList<>();
        List<BaseFragment> threeFragments = new ArrayList<>();

        threeStrings.add("活动列表");
        threeStrings.add("已报名");
        threeStrings.add("已参加");


        GqtEventFragment everyDayTaskFramgent1 = new GqtEventFragment();
        // Type strings 1, 2 and 3 follow the order of the three tab labels above.
        everyDayTaskFramgent1.setType("1");
        threeFragments.add(everyDayTaskFramgent1);

        GqtEventFragment everyDayTaskFramgent2 = new GqtEventFragment();
        everyDayTaskFramgent2.setType("2");
        threeFragments.add(everyDayTaskFramgent2);

        GqtEventFragment everyDayTaskFramgent3 = new GqtEventFragment();
        everyDayTaskFramgent3.setType("3");
        threeFragments.add(everyDayTaskFramgent3);


        BaseViewPagerAdapter xmodularTwoLevelPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), threeFragments, threeStrings);
        viewPager.setAdapter(xmodularTwoLevelPagerAdapter);
        // The tabs take their labels from the pager's adapter, which is set just above.
        tabLayout.setupWithViewPager(viewPager);
        // 设置viewpager保留界面不重新加载的页面数量;
        viewPager.setOffscreenPageLimit(3);

    }

    @OnClick({R.id.img_bar_back, R.id.img_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_bar_right:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Request code 1 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with this request code is handled; a cancelled scanner sends no
        // request.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The decoded text is read from the codedContent extra and passed on unchanged as
                // the activity id.
                String key = data.getStringExtra("codedContent");
                LogUtil.e("解码结果： " + key);
                requestAttData(key);
            }
        }
    }

    //扫描签到
    private void requestAttData(String value) {
        // The scanned string is the whole payload, and no other parameter goes with the check-in.
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", value);



        XHttp.obtain().post(this, Config.urlGqtcheckInActivity, params, new HttpCallBack<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                GqtResponseBean gqtResponseBean = JSON.parseObject(result, GqtResponseBean.class);
                // Only the exact string 1 counts as success; any other status shows the server's
                // message as an error.
                if(gqtResponseBean.getStatus().equals("1"))
                {
                    XToast.success(gqtResponseBean.getMsg());
                    // Posted only on success, so listeners reload only after a confirmed check-in.
                    EventBus.getDefault().post(new GqtTwoLevelPageRefresh());
                }
                else
                {
                    XToast.error(gqtResponseBean.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }


}
