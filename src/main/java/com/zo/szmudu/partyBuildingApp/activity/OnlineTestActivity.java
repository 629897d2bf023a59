/*
 * Runs one online multiple-choice test for a study material. It reads the material id, the pass
 * threshold and the question count from the launching intent. It then loads questions in pages of
 * 200 into the shared static OnlineTest.onlineTestList, which the recycler adapter displays, and
 * on submit it scores the answers held in that list. The score and pass flag are posted to the
 * server. On success the question list gives way to a result panel: a pass sends a local reload
 * broadcast, and a failure offers a retake that rebuilds everything through initView.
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
import com.zo.szmudu.partyBuildingApp.adapter.OnlineTestAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.OnlineTest;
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
 * 功    能:考试页面
 */
public class OnlineTestActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.listview_answer)
    ListView listviewAnswer;

    private OnlineTestAdapter mOnlineTestAdapter;
    private OnlineTestActivity mContext;
    private TextView totalSubject;
    /**
     * pageCount starts at 1 and is recomputed from the server's NCount after each page arrives;
     * load keeps fetching while currentPage does not exceed it.
     */
    private int pageCount = 1;//总页数
    private int currentPage = 1; // 当前页
    /**
     * Holds ResCode from the latest parsed question response; load shows a load error instead of
     * fetching when it is not 1.
     */
    private int resCode = 1;// 标识
    private int pageSize = 200;
    private int materialId; //专题id
    private int mPassRightCount;//及格分数
    private int mChoiceQuestionCount;//总数


    /**
     * Used to send the reload broadcast within this app's process after a passing submission.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the @BindView fields and wires ll_back and btn_pass to onViewClicked; every view
        // access below depends on this running first.
        ButterKnife.bind(this);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // finish only schedules closing, so the lines after this if still run, with the id and
        // both counts left at 0.
        if (bundle == null) {
            LogUtil.e(  "bundle == null");
            finish();
        } else {
            // getInt yields 0 for a missing key; with PassRightCount at 0, any number of correct
            // answers meets the pass check in setSubmitClick.
            materialId = bundle.getInt("MaterialId");
            mPassRightCount = bundle.getInt("PassRightCount");
            mChoiceQuestionCount = bundle.getInt("ChoiceQuestionCount");
        }
        // Starts in question mode, with the result panel hidden and the list shown.
        llPass.setVisibility(View.GONE);
        swipe.setVisibility(View.VISIBLE);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_online_test;
    }

    @Override
    public void initView() {
        tvTitle.setText("在线测试");
        swipe.setEnabled(false);//刷新
        // Clearing the shared static list first keeps a retake from appending a second copy of the
        // questions.
        OnlineTest.onlineTestList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View headerView = LayoutInflater.from(this).inflate(R.layout.pb_item_onlinetest_header,
                recyclerView, false);
        totalSubject = (TextView) headerView.findViewById(R.id.tv_total);
        // The header count comes from the intent extra, not from how many questions actually load;
        // it relies on initData having run.
        totalSubject.setText("选择题（共" + mChoiceQuestionCount + "题）");
        View footer = LayoutInflater.from(this).inflate(R.layout.pb_item_onlinetest_footer,
                recyclerView, false);
        Button btn_submit = (Button) footer.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubmitClick();
            }
        });
        mOnlineTestAdapter = new OnlineTestAdapter(mContext,recyclerView, OnlineTest.onlineTestList, R.layout.pb_item_adapter_onlinetest);
        mOnlineTestAdapter.addHeaderView(headerView);
        mOnlineTestAdapter.addFooterView(footer);
        // Load-more is switched off here and again after every page arrives, so the list shows
        // only what requestMoreData has appended.
        mOnlineTestAdapter.isLoadMore(false);
        mOnlineTestAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                load();
            }

            @Override
            public void onLoadMore() {
                load();
            }

        });
        recyclerView.setAdapter(mOnlineTestAdapter);
        // Fetches page 1 directly; this call does not advance currentPage.
        requestMoreData(1);

    }

    /**
     * Reused by every submission's answer adapter. answerCount counts submissions over the
     * activity's life, retakes included, because initView does not reset it.
     */
    ArrayList<String> mylistAnswer = new ArrayList<String>();
    private int answerCount = 0;
    /**
     * Scores from each question's isRight flag. 1 counts as correct, 0 appends the 1-based
     * position to a list such as "2,5,", and any other value counts as neither. With
     * PassRightCount 6 and 7 correct, pass is 1. The answer key is built before the server
     * replies.
     */
    private void setSubmitClick() {
        String strFalse = "";  //查找错误题目
        int istrue = 0;
        for (int i = 0; i < OnlineTest.onlineTestList.size(); i++) {
            int isRight = OnlineTest.onlineTestList.get(i).getChoiceQuestionInfoForStudyChoiceList().getIsRight();
            LogUtil.e(isRight + "");
            if (isRight == 1) {
                istrue++;
            } else if (isRight == 0) {
                strFalse += (i + 1) + ",";
            }
        }
        int pass = 0;
        if (mPassRightCount <= istrue) {
            pass = 1;
        }
        //提交答案，记录答题时间，是否通过等
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("MaterialId", materialId);
        map.put("SubmitDuration", 0);
        map.put("IsPass", pass);
        // Copied into finals so the callback can read them after this method has returned.
        final int finalIsTrue = istrue;
        final String finalStrFalse = strFalse;
        XUtils.Post(mContext, Config.urlApiChoiceTestRecord, map,
                new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LogUtil.e(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                            int ResCode = jsonObject.optInt("ResCode");
                            // Only ResCode 1 switches to the result panel; any other code shows
                            // the server message as a toast and leaves the questions on screen.
                            if (ResCode == 1) {
                                llPass.setVisibility(View.VISIBLE);
                                swipe.setVisibility(View.GONE);
                                if (mPassRightCount <= finalIsTrue) {
                                    ivPass.setImageResource(R.mipmap.pb_ic_xxzl_gongxi);
                                    btnPass.setVisibility(View.GONE);

                                    // Sent only on a pass, to receivers of
                                    // Config.XUEXIZILIAO_RELOAD_LOCAL_BROADCAST in this process.
                                    mLocalBroadcastManager.sendBroadcast(new Intent(Config.XUEXIZILIAO_RELOAD_LOCAL_BROADCAST));

                                    // substring drops the trailing comma, turning "2,5," into
                                    // "2,5"; the isSpace check skips it when nothing was wrong,
                                    // where length - 1 would be -1.
                                    if (XEmptyUtils.isSpace(finalStrFalse)) {
                                        tvContent.setText("恭喜你，在测试中答对" + finalIsTrue + "题（" + mPassRightCount + "题以上通过），通过考核！");
                                    } else {
                                        tvContent.setText("恭喜你，在测试中答对" + finalIsTrue + "题（" + mPassRightCount + "题以上通过），第" + finalStrFalse.substring(0, finalStrFalse.length() - 1) + "题错误，通过考核！");
                                    }
                                } else {
                                    ivPass.setImageResource(R.mipmap.pb_ic_xxzl_weitongguo);
                                    btnPass.setVisibility(View.VISIBLE);
                                    // The fail message trims the trailing comma the same way, and
                                    // it leaves out the wrong-question part when there is none.
                                    tvContent.setText("很遗憾，你在测试中答对" + finalIsTrue + "题（" + mPassRightCount + "题以上通过），" + (XEmptyUtils.isSpace(finalStrFalse) ? "" : "第" + finalStrFalse.substring(0, finalStrFalse.length() - 1) + "题错误，") + "未通过考核！");
                                }
                            } else {
                                XToast.error(ResErrorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Each line pairs the 1-based question number with that question's right option letters,
        // in list order.
        mylistAnswer.clear();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_expandable_list_item_1, mylistAnswer);
        for(int i=0;i<OnlineTest.onlineTestList.size();i++){
            mylistAnswer.add("第"+(i+1)+"题答案："+OnlineTest.onlineTestList.get(i).getChoiceQuestionInfoForStudyChoiceList().getRightOptionLetters());
            adapter.notifyDataSetChanged();
        }
        listviewAnswer.setAdapter(adapter);
        // With answerCount incremented first, submissions 1 and 2 hide the key and the third shows
        // it.
        answerCount++;
        //大于2次显示答案列表
        if (answerCount > 2) {
            listviewAnswer.setVisibility(View.VISIBLE);
        } else {
            listviewAnswer.setVisibility(View.GONE);
        }
    }


    // 计时获取时长
    private int getSecondStudyDuration() {
        // Stops the chronometer and parses its text: a 5-character "02:15" gives 2*60+15 = 135, a
        // 7-character "1:02:03" gives 3600+120+3 = 3723, and any other length gives 0.
        chronometer.stop();
        String time = chronometer.getText().toString();
        if (time.length() == 5) {
            String[] split1 = time.split(":");
            return Integer.parseInt(split1[0]) * 60 + Integer.parseInt(split1[1]);
        } else if (time.length() == 7) {
            String[] split1 = time.split(":");
            return Integer.parseInt(split1[0]) * 3600 + Integer.parseInt(split1[1]) * 60 + Integer.parseInt(split1[2]);
        }
        return 0;
    }
    /**
     * After Config.TIME_HANDLER_DELAY on the calling thread's looper, this requests currentPage
     * and then increments it. Past pageCount it ends load-more and shows no data.
     */
    private void load() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++);
                    } else {
                        mOnlineTestAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mOnlineTestAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }
    /**
     * 获取列表数据请求
     *
     * @param page
     */
    private void requestMoreData(int page) {
        // The callback appends returned questions to the shared list instead of replacing it, so
        // each page adds to earlier ones.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CurrentPage", page);
        map.put("PageSize", pageSize);
        map.put("MaterialId", materialId);
        XUtils.Post(mContext, Config.urlApiStudyChoiceList, map,
                new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LogUtil.e(result);
                        Gson gson = new Gson();
                        OnlineTest onLineTest = gson.fromJson(result, new TypeToken<OnlineTest>() {
                        }.getType());
                        // A null body or missing question list only stops the refresh indicator;
                        // resCode and pageCount keep their old values.
                        if (onLineTest == null || onLineTest.getEnhancedChoiceInfoForStudyChoiceList() == null) {
                            swipe.setRefreshing(false);
                            return;
                        }
                        onLineTest.getResErrorMsg();
                        resCode = onLineTest.getResCode();
                        int Ncount = onLineTest.getNCount();
                        List<OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean> list = onLineTest.getEnhancedChoiceInfoForStudyChoiceList();
                        for (int i = 0; i < list.size(); i++) {
                            OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean.ChoiceQuestionInfoForStudyChoiceListBean choiceQuestionInfoForStudyChoiceList = list.get(i).getChoiceQuestionInfoForStudyChoiceList();
                            List<OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean.ChoiceOptionInfoForStudyChoiceListBean> choiceOptionInfoForStudyChoiceList = list.get(i).getChoiceOptionInfoForStudyChoiceList();
                            // Each question is rewrapped in a new bean built from its question and
                            // options with -1 as the first argument before it joins the list the
                            // adapter reads.
                            OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean bean1 = new OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean(-1, choiceQuestionInfoForStudyChoiceList, choiceOptionInfoForStudyChoiceList);
                            OnlineTest.onlineTestList.add(bean1);
                        }
                        //刷新状态
                        mOnlineTestAdapter.notifyDataSetChanged();
                        //重新计算总页数
                        int pageSize1 = Ncount % pageSize;
                        // Ceiling division: NCount 450 gives 450 / 200 = 2, plus one for the
                        // remainder 50, so 3 pages. NCount 400 gives exactly 2.
                        int i = Ncount / pageSize;
                        if (pageSize1 > 0) {
                            pageCount = i + 1;
                        } else {
                            pageCount = i;
                        }
                        //隐藏刷新状态
                        swipe.setRefreshing(false);
                        //隐藏加载更多
                        mOnlineTestAdapter.isLoadMore(false);
                    }
                });
    }
    /**
     * Retake hides the result panel and reruns initView. That clears the shared list, builds a
     * fresh adapter with a new header and footer, and requests page 1 again.
     */
    @OnClick({R.id.ll_back, R.id.btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回
                finish();
                break;
            case R.id.btn_pass: //重新考试
                //RecyclerView列表、success图片和content隐藏和显示，下一步按钮显示和隐藏
                llPass.setVisibility(View.GONE);
                swipe.setVisibility(View.VISIBLE);
                //重新刷新列表
                initView();
                break;
        }
    }

}
