/*
 * Shows one study-experience entry: a title, an author-and-time line, an HTML body and a list of
 * images. initData reads ExperienceId from the intent extras. initView prepares the image list and
 * starts requestData, and the response fills the text views and replaces the adapter's rows. The
 * images are held in the static list StudyExperienceDetail.mExperienceImageInfoList, which is
 * emptied before the adapter is built and again in onDestroy.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.StudyExperienceDetailAdater;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.StudyExperienceDetail;
import com.zo.szmudu.partyBuildingApp.utils.MyHtml;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 学习心得详情：标题、作者和时间、正文、图片
 */
public class StudyExperienceDetailActivity extends BaseActivity {

    private StudyExperienceDetailActivity mContext;
    /**
     * Value sent as ExperienceId; it stays 0 when the intent has no extras.
     */
    private int mExperienceId;
    private TextView tvDetailTitle;
    private TextView tvDetailInfo;
    private TextView tvDetailBody;
    private StudyExperienceDetailAdater mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_detail_pictures;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // finish only schedules the close, so the setup below still runs with mExperienceId
            // left at 0.
            finish();
        } else {
            mExperienceId = bundle.getInt("ExperienceId");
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
        ((TextView) findViewById(R.id.tv_title)).setText("心得详情");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // With nested scrolling off, this list does not pass its scroll events to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Clears rows left in the shared static list before the adapter is built on it.
        StudyExperienceDetail.mExperienceImageInfoList.clear();
        mAdapter = new StudyExperienceDetailAdater(recyclerView, StudyExperienceDetail.mExperienceImageInfoList, R.layout.pb_item_adapter_detail_pic);
        recyclerView.setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("ExperienceId", mExperienceId);
        XUtils.Post(mContext, Config.urlApiStudyExperienceDetail, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                StudyExperienceDetail detail = new Gson().fromJson(result, new TypeToken<StudyExperienceDetail>() {
                }.getType());
                // Any ResCode other than 1 shows the server's message and leaves the page
                // unchanged.
                if (detail.getResCode() != 1) {
                    XToast.error(detail.getResErrorMsg());
                    return;
                }
                StudyExperienceDetail.ExperienceInfoDetailForApiBean info = detail.getExperienceInfoDetailForApi();
                if (info != null) {
                    tvDetailTitle.setText(info.getTitle());
                    // Joins author and time with four spaces. A null part becomes empty, so with
                    // only a time the line is just that time.
                    tvDetailInfo.setText((info.getUserName() == null ? "" : info.getUserName() + "    ")
                            + (info.getFormatCreateTime() == null ? "" : info.getFormatCreateTime()));
                    // The body text is passed through MyHtml().toStr before it is displayed.
                    tvDetailBody.setText(new MyHtml().toStr(info.getBody()));
                }
                // Old image rows are cleared even when the new list is null, so a repeated
                // response never appends duplicates.
                mAdapter.clear();
                if (detail.getExperienceImageInfoForApiList() != null) {
                    mAdapter.addAll(detail.getExperienceImageInfoForApiList());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static image list so its rows do not outlive this screen.
        StudyExperienceDetail.mExperienceImageInfoList.clear();
        super.onDestroy();
    }
}
