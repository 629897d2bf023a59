/*
 * Runs one online test identified by the OtId passed in the launching intent. It fetches the
 * test's choice questions into the static OnlineTest2.onlineTestList2 list and shows them with a
 * header giving the question count and a footer submit button. Submitting grades the answers
 * locally by counting questions whose IsRight is 1, compares that count with the pass threshold
 * from the intent, and posts the pass or fail record to the server. On a successful reply it
 * replaces the question list with a result panel and, on a pass, sends an in-app reload broadcast.
 * The retake button restores the list and calls initView again, which clears the shared question
 * list and fetches it afresh.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.OnlineTest2Adapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.OnlineTest2;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 每月一测
 */
public class OnlineTest2Activity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.listview_answer)
    ListView listviewAnswer;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    private OnlineTest2Activity mContext;
    private OnlineTest2Adapter mOnlineTest2Adapter;
    private int pageCount = 1;
    private int currentPage = 1;
    private int resCode = 1;
    /**
     * One request asks for up to 200 questions, and load-more stays off, so only page 1 is
     * fetched.
     */
    private int pageSize = 200;
    private int mOtId;
    /**
     * Minimum number of correct answers needed to pass, taken from the launching intent.
     */
    private int mPassRightCount;
    private int mChoiceQuestionCount;

    /**
     * Text lines for the answer list built on each submit; the ArrayAdapter shows this list.
     */
    ArrayList<String> mylistAnswer = new ArrayList<>();
    /**
     * Counts submits over the life of this activity; initView does not reset it, so retakes keep
     * adding to it.
     */
    private int answerCount=0;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_online_test2;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);

        mContext = this;

        Bundle bundle2 = getIntent().getExtras();
        // Without extras the test id and thresholds are unknown, so the screen closes; otherwise
        // missing keys read as 0.
        if (bundle2 == null) {
            LogUtil.e("bundle == null");
            finish();
        } else {
            mOtId = bundle2.getInt("OtId");
            mPassRightCount = bundle2.getInt("PassRightCount");
            mChoiceQuestionCount = bundle2.getInt("ChoiceQuestionCount");
        }

        // Starts on the question list with the result panel hidden; a successful submit swaps the
        // two.
        llPass.setVisibility(View.GONE);
        swipe.setVisibility(View.VISIBLE);

        //实例化LocalBroadcastManager
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        tvTitle.setText("在线测试");

        /**
         * 禁用下拉刷新
         */
        swipe.setEnabled(false);
        // Clears the static question list shared with the adapter, so a retake starts empty before
        // requestMoreData(1) fills it.
        OnlineTest2.onlineTestList2.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(OnlineTest2Activity.this));

        View headerView = LayoutInflater.from(OnlineTest2Activity.this).inflate(R.layout.pb_item_onlinetest_header, recyclerView, false);

        //初始化选择题总数
        totalSubject = (TextView) headerView.findViewById(R.id.tv_total);
        totalSubject.setText("选择题（共" + mChoiceQuestionCount + "题）");

        final View footerView = LayoutInflater.from(OnlineTest2Activity.this).inflate(R.layout.pb_item_onlinetest_footer, recyclerView, false);

        footerView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting grades and posts right away; the code here does not check whether
                // every question has been answered.
                setSubmitClick();
            }
        });

        mOnlineTest2Adapter = new OnlineTest2Adapter(mContext, recyclerView, OnlineTest2.onlineTestList2, R.layout.pb_item_adapter_onlinetest);
        mOnlineTest2Adapter.addHeaderView(headerView);
        mOnlineTest2Adapter.addFooterView(footerView);
        // Load-more is off, so the listener below calling load() does not fire.
        mOnlineTest2Adapter.isLoadMore(false);
        mOnlineTest2Adapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                load();
            }

            @Override
            public void onLoadMore() {
                load();
            }
        });
        recyclerView.setAdapter(mOnlineTest2Adapter);

        // Fetches the first (and only) page of questions directly, without going through load().
        requestMoreData(1);
    }

    private TextView totalSubject;

    /**
     * Grades the questions in the list, posts the result, and builds the answer list. Example:
     * PassRightCount 8 with 9 questions right and questions 2 and 5 wrong gives isTrue 9, strFalse
     * "2,5,", and IsPass 1.
     */
    private void setSubmitClick() {

        int isTrue = 0;
        String strFalse = "";
        //考试中--对每一道题进行获取，算出正确题数
        for (int i = 0; i < OnlineTest2.onlineTestList2.size(); i++) {
            int isRight = OnlineTest2.onlineTestList2.get(i).getOnlineTestQuestionInfoForApi().getIsRight();
            LogUtil.e("" + isRight);
            if (isRight == 1) {
                isTrue++;
            } else if (isRight == 0) {
                strFalse += (i + 1) + ",";
            }
        }

        final int IsPass;
        // Passing needs at least mPassRightCount correct answers, so equal counts pass.
        if (mPassRightCount <= isTrue) {
            IsPass = 1;// 通过
        } else {
            IsPass = 0;// 未通过
        }

        Map<String, Object> mapRawQuality = new HashMap<>();
        mapRawQuality.put("OtId", mOtId);
        // SubmitDuration is sent as 0.
        mapRawQuality.put("SubmitDuration", 0);
        mapRawQuality.put("IsPass", IsPass);

        final String finalStrFalse = strFalse;
        final int finalIsTrue = isTrue;
        XUtils.Post(mContext, Config.urlApiOnlineTestRecord, mapRawQuality, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final String resErrorMsg = jsonObject.optString("ResErrorMsg");

                    final int resCode = jsonObject.optInt("ResCode");
                    if (resCode == 1) { //成功
                        llPass.setVisibility(View.VISIBLE);
                        swipe.setVisibility(View.GONE);

                        // Re-tests the same threshold with the captured count, matching the IsPass
                        // sent to the server.
                        if (mPassRightCount <= finalIsTrue) {  //通过考试
                            ivPass.setImageResource(R.mipmap.pb_ic_xxzl_gongxi);
                            btnPass.setVisibility(View.GONE);

                            //发送广播通知月一测更新
                            mLocalBroadcastManager.sendBroadcast(new Intent(Config.MEIYUEYICE_RELOAD_LOCAL_BROADCAST));

                            if (XEmptyUtils.isSpace(finalStrFalse)) {
                                tvContent.setText("恭喜你，在测试中答对" + finalIsTrue + "题（" + mPassRightCount + "题以上通过），通过考核！");
                            } else {
                                // The substring drops the trailing comma, so "2,5," is shown as
                                // "2,5".
                                tvContent.setText("恭喜你，在测试中答对" + finalIsTrue + "题（" + mPassRightCount + "题以上通过），第" + finalStrFalse.substring(0, finalStrFalse.length() - 1) + "题错误，通过考核！");
                            }
                        } else { //未通过考试
                            ivPass.setImageResource(R.mipmap.pb_ic_xxzl_weitongguo);
                            // The retake button appears only after a fail.
                            btnPass.setVisibility(View.VISIBLE);
                            tvContent.setText("很遗憾，你在测试中答对" + finalIsTrue + "题（" + mPassRightCount + "题以上通过），" + (XEmptyUtils.isSpace(finalStrFalse) ? "" : "第" + finalStrFalse.substring(0, finalStrFalse.length() - 1) + "题错误，") + "未通过考核！");
                        }
                    } else {
                        XToast.error(resErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        //点击提交后把正确答案显示在一起
        mylistAnswer.clear();

        // The answer list is built right after the request is sent, before the server replies,
        // whatever the result.
        ArrayAdapter<String> myarrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_expandable_list_item_1, mylistAnswer);

        //答案显示
        for (int i=0;i<OnlineTest2.onlineTestList2.size();i++){
            mylistAnswer.add("第"+(i+1)+"题答案："+OnlineTest2.onlineTestList2.get(i).getOnlineTestQuestionInfoForApi().getRightOptionLetters());
            myarrayAdapter.notifyDataSetChanged();
        }

        listviewAnswer.setAdapter(myarrayAdapter);
        answerCount++;
            // The correct-answer list becomes visible only from the third submit onward
            // (answerCount 3 or more); earlier submits keep it hidden.
            if (answerCount>2){
                listviewAnswer.setVisibility(View.VISIBLE);
            }else{
                listviewAnswer.setVisibility(View.GONE);
            }
    }

    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Stops the chronometer and converts its text to seconds: "01:30" (length 5) gives 60 + 30 =
     * 90, and "1:02:03" (length 7) gives 3600 + 120 + 3 = 3723; any other text length returns 0.
     */
    private int getSecondStudyDuration() {

        chronometer.stop();//暂停

        int SubmitDuration = 0;
        String studyDuration = chronometer.getText().toString();

        if (studyDuration.length() == 5) {
            //00:00
            String[] split1 = studyDuration.split(":");
            int minute = Integer.parseInt(split1[0]) * 60;
            int second = Integer.parseInt(split1[1]);
            SubmitDuration = minute + second;

        } else if (studyDuration.length() == 7) {
            // 00:00:00
            String[] split1 = studyDuration.split(":");
            int hour = Integer.parseInt(split1[0]) * 3600;
            int minute = Integer.parseInt(split1[1]) * 60;
            int second = Integer.parseInt(split1[2]);
            SubmitDuration = hour + minute + second;
        }

        return SubmitDuration;
    }

    /**
     * Same delayed paging check as in the notice list: it requests the next page while resCode is
     * 1 and pages remain, shows no data when they run out, and shows a load error otherwise.
     */
    private void load() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //数据的加载
                if (resCode == 1) { //成功
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++);
                    } else { //没有数据

                        mOnlineTest2Adapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }

                } else { //失败
                    //加载错误，显示错误信息，并且可以点击重新加载
                    mOnlineTest2Adapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * The request carries OtId with the paging fields so the server returns this test's questions.
     */
    private void requestMoreData(final int page) {
        Map<String, Object> mapDetails = new HashMap<>();
        mapDetails.put("CurrentPage", page);
        mapDetails.put("PageSize", pageSize);
        mapDetails.put("OtId", mOtId);

        XUtils.Post(OnlineTest2Activity.this, Config.urlApiOnlineTestChoicesList, mapDetails, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                OnlineTest2 resultObject = new Gson().fromJson(result, new TypeToken<OnlineTest2>() {
                }.getType());

                // A missing body or question list stops the refresh indicator and returns, leaving
                // resCode and pageCount unchanged.
                if (resultObject == null || resultObject.getEnhancedOnlineTestQuestionInfoForApiList() == null) {
                    swipe.setRefreshing(false);
                    return;
                }
                resultObject.getResErrorMsg();

                resCode = resultObject.getResCode();
                int nCount = resultObject.getNCount();

                List<OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean> enhancedOnlineTestQuestionInfoForApiList = resultObject.getEnhancedOnlineTestQuestionInfoForApiList();
                for (int i = 0; i < enhancedOnlineTestQuestionInfoForApiList.size(); i++) {
                    final OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean.OnlineTestQuestionInfoForApiBean onlineTestQuestionInfoForApi = enhancedOnlineTestQuestionInfoForApiList.get(i).getOnlineTestQuestionInfoForApi();
                    final List<OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean.OnlineTestOptionInfoForApiListBean> onlineTestOptionInfoForApiList = enhancedOnlineTestQuestionInfoForApiList.get(i).getOnlineTestOptionInfoForApiList();
                    // Each question is copied into a new bean whose first argument is -1, and the
                    // copy is appended to the shared static list that the adapter displays.
                    OnlineTest2.onlineTestList2.add(new OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean(-1, onlineTestQuestionInfoForApi, onlineTestOptionInfoForApiList));
                }

                mOnlineTest2Adapter.notifyDataSetChanged();

                // Rounds nCount / 200 up. Example: 15 questions give quotient 0 and remainder 15,
                // so pageCount is 1.
                int yushu = nCount % pageSize;
                int shang = nCount / pageSize;
                if (yushu > 0)
                    pageCount = shang + 1;
                else
                    pageCount = shang;

                swipe.setRefreshing(false);
                mOnlineTest2Adapter.isLoadMore(false);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_pass:
                //再次考试
                llPass.setVisibility(View.GONE);
                swipe.setVisibility(View.VISIBLE);

                initView();
                break;
        }
    }
}
