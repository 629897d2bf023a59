/*
 * Shows the detail of one entry named by the "GuId" extra. onCreate reads that extra, or closes
 * the screen when the intent has no extras at all. initView sets the bar title, posts the id to
 * Config.urlGqtgetExperiencesDetail and attaches a list adapter built on mList. The response
 * callback fills the title, name line and content views, and hands the returned file URL list to
 * the adapter.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zo.szmudu.gqtApp.adapter.m2.GqtSayDetailAdapter;
import com.zo.szmudu.gqtApp.bean.m2.GqtSayDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：敢想敢言详情页面
 */

public class GqtSayDetailActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter when it is built; rows from the response reach the
     * adapter through setDataLists, not by adding to this list.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Id of the entry to show, sent as "id" in the detail request.
     */
    private String mId;
    private GqtSayDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_say_detail);
        ButterKnife.bind(this);

        // Without extras there is no id to ask for, so the screen closes instead of loading.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            this.finish();
        } else {
            // If the bundle has no "GuId" key this is null, and the request is still sent with
            // that value.
            mId = bundle.getString("GuId");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("敢想敢言");
        requestData();

        // With nested scrolling off, the list does not run its own nested scroll and moves with
        // its surrounding layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GqtSayDetailAdapter(recyclerView, mList, R.layout.adapter_gqt_say_detail);
        recyclerView.setAdapter(mAdapter);
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);

        XHttp.obtain().post(this, Config.urlGqtgetExperiencesDetail, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtSayDetailBean network = JSON.parseObject(result, GqtSayDetailBean.class);
                // Status "1" is the only success case; any other status shows the server's msg as
                // an error toast and leaves the views as they were.
                if (network.getStatus().equals("1")) {
                    // User name and modification time share one line with four spaces between
                    // them, e.g. "A" and "T" become "A    T".
                    txtName.setText(network.getData().getUserName() + "    " + network.getData().getModTime());
                    txtTitle.setText(network.getData().getTitle());
                    txtContent.setText(network.getData().getContent());

                    mAdapter.setDataLists(network.getData().getFileUrls());
                } else {
                    XToast.error(network.getMsg());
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

    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }

}
