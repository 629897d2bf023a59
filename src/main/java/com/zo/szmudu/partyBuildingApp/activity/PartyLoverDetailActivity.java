/*
 * Shows one care record. The id arrives as the PmcId extra, and requestData posts it and fills the
 * title, info and body text from the detail bean. The pictures go to a two-column grid whose
 * adapter is backed by the static PartyLoverDetail.mPartyLoverDetailList. That static list is
 * emptied before the adapter is built and again in onDestroy, so pictures from an earlier detail
 * screen do not show up.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.PartyLoverDetailAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.PartyLoverDetail;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 党员关爱详情：走访人、被关爱人、走访时间、关爱类型、走访内容、图片
 */
public class PartyLoverDetailActivity extends BaseActivity {

    private PartyLoverDetailActivity mContext;
    /**
     * Record id taken from the PmcId extra; it is 0 if that key is missing from a non-null bundle.
     */
    private int mPmcId;
    private TextView tvDetailTitle;
    private TextView tvDetailInfo;
    private TextView tvDetailBody;
    private PartyLoverDetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_detail_pictures;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            mPmcId = bundle.getInt("PmcId");
        }
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDetailTitle = (TextView) findViewById(R.id.tv_detail_title);
        tvDetailInfo = (TextView) findViewById(R.id.tv_detail_info);
        tvDetailBody = (TextView) findViewById(R.id.tv_detail_body);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关爱详情");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Pictures are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Emptied before the adapter wraps it, so stale pictures from a previous record are not
        // shown.
        PartyLoverDetail.mPartyLoverDetailList.clear();
        mAdapter = new PartyLoverDetailAdapter(recyclerView, PartyLoverDetail.mPartyLoverDetailList, R.layout.pb_item_adapter_detail_pic);
        recyclerView.setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("PmcId", mPmcId);
        XUtils.Post(mContext, Config.urlApiPartyMemberCareDetail, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                PartyLoverDetail detail = new Gson().fromJson(result, new TypeToken<PartyLoverDetail>() {
                }.getType());
                // Any ResCode other than 1 shows the server message and leaves the page empty.
                if (detail.getResCode() != 1) {
                    XToast.error(detail.getResErrorMsg());
                    return;
                }
                PartyLoverDetail.PartyMemberCareDetailForApiBean info = detail.getPartyMemberCareDetailForApi();
                // The text fields are filled only when the detail object is present; the picture
                // list is handled separately below.
                if (info != null) {
                    tvDetailTitle.setText("关爱对象：" + info.getCaredManName());
                    // Visitor, visit time and type are stacked on three lines of one TextView.
                    tvDetailInfo.setText("走访人：" + info.getVisitorName() + "\n走访时间：" + info.getFormatVisitTime()
                            + "\n关爱类型：" + info.getTypeName());
                    tvDetailBody.setText(info.getVisitContent());
                }
                // Cleared before adding so a repeated response does not duplicate pictures; a null
                // picture list leaves the grid empty.
                mAdapter.clear();
                if (detail.getPartyMemberCarePicDetailForApiList() != null) {
                    mAdapter.addAll(detail.getPartyMemberCarePicDetailForApiList());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The list is static, so it is emptied here so nothing from this record stays in it after
        // the screen closes.
        PartyLoverDetail.mPartyLoverDetailList.clear();
        super.onDestroy();
    }
}
