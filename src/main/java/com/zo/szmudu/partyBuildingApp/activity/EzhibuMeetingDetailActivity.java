/*
 * Shows one meeting's details in a header view above a list of its attendees, both filled from a
 * single request keyed by the ConventionId extra. initData reads the id, and initView builds the
 * RecyclerView with the inflated header and starts requestData. The callback writes the meeting
 * fields into the header and replaces the adapter's rows. The rows live in a static list on
 * EzhibuMeetingDetail, which is emptied when the screen is built and again when it is destroyed.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.EzhibuMeetingDetailAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.EzhibuMeetingDetail;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 会议详情：会议信息 + 参会人员（是否参会）
 */
public class EzhibuMeetingDetailActivity extends BaseActivity {

    private EzhibuMeetingDetailActivity mContext;
    /**
     * Taken from the ConventionId extra. Bundle.getInt yields 0 when the key is absent.
     */
    private int mConventionId;
    private EzhibuMeetingDetailAdapter mAdapter;
    private TextView tvMeetingTitle;
    private TextView tvMeetingType;
    private TextView tvMeetingTime;
    private TextView tvMeetingPlace;
    private TextView tvMeetingDep;
    private TextView tvMeetingPublisher;
    private WebView webSummary;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_ezhibu_meeting_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no meeting to show, so the screen closes.
        if (bundle == null) {
            finish();
        } else {
            mConventionId = bundle.getInt("ConventionId");
        }
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("会议详情");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Inflated with the RecyclerView as parent but not attached (false), so layout params come
        // from the list while the adapter decides where the header goes.
        View header = LayoutInflater.from(mContext).inflate(R.layout.pb_header_meeting_detail, recyclerView, false);
        tvMeetingTitle = (TextView) header.findViewById(R.id.tv_meeting_title);
        tvMeetingType = (TextView) header.findViewById(R.id.tv_meeting_type);
        tvMeetingTime = (TextView) header.findViewById(R.id.tv_meeting_time);
        tvMeetingPlace = (TextView) header.findViewById(R.id.tv_meeting_place);
        tvMeetingDep = (TextView) header.findViewById(R.id.tv_meeting_dep);
        tvMeetingPublisher = (TextView) header.findViewById(R.id.tv_meeting_publisher);
        webSummary = (WebView) header.findViewById(R.id.web_summary);

        // The adapter is built over this shared static list, so rows left over from an earlier
        // detail screen are removed first.
        EzhibuMeetingDetail.ezhibuMeetingDetailList.clear();
        mAdapter = new EzhibuMeetingDetailAdapter(mContext, recyclerView, EzhibuMeetingDetail.ezhibuMeetingDetailList, R.layout.pb_item_adapter_meeting_user);
        mAdapter.addHeaderView(header);
        recyclerView.setAdapter(mAdapter);

        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("ConventionId", mConventionId);
        XUtils.Post(mContext, Config.urlApiConventionDetail, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                // The whole reply is mapped onto EzhibuMeetingDetail. When ResCode is not 1, the
                // error message is shown and the header and list stay empty.
                EzhibuMeetingDetail detail = new Gson().fromJson(result, new TypeToken<EzhibuMeetingDetail>() {
                }.getType());
                if (detail.getResCode() != 1) {
                    XToast.error(detail.getResErrorMsg());
                    return;
                }
                EzhibuMeetingDetail.ConventionInfoForApiBean info = detail.getConventionInfoForApi();
                if (info != null) {
                    tvMeetingTitle.setText(info.getCTitle());
                    tvMeetingType.setText(info.getCtName());
                    tvMeetingTime.setText(info.getFormatCTime());
                    tvMeetingPlace.setText(info.getCPlace());
                    tvMeetingDep.setText(info.getDepName());
                    // Name and publish time are joined with two spaces. A null name drops both the
                    // name and the spaces, and a null time adds nothing. For example, name A with
                    // time T gives "A  T", and a null name gives just "T".
                    tvMeetingPublisher.setText((info.getPublisherRealName() == null ? "" : info.getPublisherRealName() + "  ")
                            + (info.getFormatCPublishTime() == null ? "" : info.getFormatCPublishTime()));
                    // The image summary HTML is used unless it is null or only whitespace, in
                    // which case the plain summary is used. A null result is loaded as an empty
                    // page.
                    String summary = XEmptyUtils.isSpace(info.getCImgSummaryHtml()) ? info.getCSummary() : info.getCImgSummaryHtml();
                    webSummary.loadDataWithBaseURL(null, summary == null ? "" : summary, "text/html", "utf-8", null);
                }
                // Clearing before adding means a repeated response replaces the attendee rows
                // instead of appending to them.
                mAdapter.clear();
                if (detail.getConventionUserList() != null) {
                    mAdapter.addAll(detail.getConventionUserList());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Empties the shared static list so its rows do not outlive this screen.
        EzhibuMeetingDetail.ezhibuMeetingDetailList.clear();
        super.onDestroy();
    }
}
