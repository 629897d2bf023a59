/*
 * Runs a timed choice-question quiz for one theme. onCreate reads themeId and title from the
 * intent extras, initView builds the list and starts the chronometer, and loadData and
 * requestMoreData fetch questions page by page into the adapter. Each successful question response
 * also updates the per-question score, pass mark and time limit, which the tick listener and
 * toSubmit read. toSubmit grades the answers held in mList, posts the correct question ids to the
 * exercise endpoint and opens the finish screen only on a status of "1". A
 * ChoiceQuestionRefushEvent restarts the quiz and raises the attempt counter.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.adapter.m2.GqtKnowledgeContstChoiceQuestionListAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m2.GqtKnowledgeContestChoiceQuestionBean;
import com.zo.szmudu.gqtApp.event.m2.ChoiceQuestionRefushEvent;
import com.zo.szmudu.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 功能： 学习资料--选择题（知识竞赛添加答卷）
 *
 */
public class GqtKnowledgeContestChoiceQuestionActivity extends BaseActivity {

    /**
     * currentPage is the next page to request; requestMoreData post-increments it, so it runs one
     * ahead of the last page asked for.
     */
    private int currentPage = 1;
    private int pageSize = 100;
    /**
     * nCount holds the total question count from the last response; before the first response it
     * is 0, which still lets page 1 load.
     */
    private int nCount = 0;
    /**
     * This is the list handed to the adapter; toSubmit reads the answer state from it.
     */
    private List<GqtKnowledgeContestChoiceQuestionBean.RecordBean> mList = new ArrayList<>();
    private GqtKnowledgeContstChoiceQuestionListAdapter mAdapter;
    private int mQuesCount;
    private int mRightCount;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_question_count)
    TextView txtQuestionCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.chronometer_knowledge)
    Chronometer chronometerKnowledge;

    //答题次数
    private int testCount = 1;
    /**
     * Rebuilt on each submit as one line per option marked right, e.g. "\n第3题 答案：B".
     */
    private String rightAnswers = "";
    private String themeId = "";
    private String title = "";
    //分值
    private int everyValue = 0, passValue = 0, countValue = 0, limitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_contest_choice_question);
        ButterKnife.bind(GqtKnowledgeContestChoiceQuestionActivity.this);
        //注册事件
        EventBus.getDefault().register(this);
        // Without extras the screen closes at once and initView is skipped, so the list, adapter
        // and timer are never set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            themeId = bundle.getString("themeId");
            title = bundle.getString("title");
            initView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(ChoiceQuestionRefushEvent event) {
        // Each restart counts as another attempt, and the count goes to the finish screen as
        // testCount.
        testCount++;
        chronometerKnowledge.setBase(SystemClock.elapsedRealtime());
        chronometerKnowledge.start();
        // Clearing the list and resetting currentPage to 1 makes the reload start from the first
        // page; loadData(1) also clears the list again on success.
        mAdapter.clear();
        mAdapter.isLoadMore(true);
        //开始加载数据
        currentPage = 1;
        loadData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //初始化布局
    private void initView() {
        txtBarTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12), 0, 0));
        mAdapter = new GqtKnowledgeContstChoiceQuestionListAdapter(GqtKnowledgeContestChoiceQuestionActivity.this, recyclerView, mList, R.layout.adapter_choice_question);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already advanced currentPage when it sent the request, so
                // stepping it back makes the retry ask for the same page.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Type 2 appends to the adapter without clearing it.
                loadData(2);
            }
        });
        //开始加载数据
        mAdapter.isLoadMore(true);
        //倒计时计圈器
        chronometerKnowledge.setBase(SystemClock.elapsedRealtime());
        chronometerKnowledge.start();
        chronometerKnowledge.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer ch) {
                // Elapsed time is parsed back from the chronometer's displayed text and compared
                // with limitTime; a limitTime of 0, as before the first response, means there is
                // no limit.
                long time = MyUtils.getSecondStudyDuration(ch.getText().toString());
                if (limitTime > 0 && time >= limitTime) {//倒计时结束停止计时
                    chronometerKnowledge.setTextColor(XOutdatedUtils.getColor(R.color.bg_red));
                    // toSubmit stops the chronometer, so ticks stop once the limit is reached.
                    toSubmit();
                }
            }
        });
    }

    //加载数据
    private void loadData(final int refushType) {
        // Runs after Config.TIME_HANDLER_DELAY on a Handler created on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // page counts full pages, and one more page is allowed for the remainder. With
                // nCount 250 and pageSize 100, page is 2, so pages 1 to 3 are requested; after
                // that showLoadComplete ends loading.
                int page = nCount / pageSize;
                if (currentPage <= (page + 1)) {
                    requestMoreData(refushType);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int recfushType) {
        Map<String, Object> map = new HashMap<>();
        // Sends the current page, then advances currentPage for the next call.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        map.put("themeId", themeId);
        XHttp.obtain().post(GqtKnowledgeContestChoiceQuestionActivity.this, Config.urlGqtknowledgeContestQuestionList, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                GqtKnowledgeContestChoiceQuestionBean questionBean = JSON.parseObject(result, GqtKnowledgeContestChoiceQuestionBean.class);
                if ("1".equals(questionBean.getStatus())) {
                    // The count arrives as a string and is parsed to an int.
                    mQuesCount = Integer.parseInt(questionBean.getData().getCount());
                    everyValue = questionBean.getData().getEveryValue();
                    passValue = questionBean.getData().getPassValue();
                    countValue = questionBean.getData().getCountValue();
                    limitTime = questionBean.getData().getLimitTime();
                    // The limit is shown in whole minutes, e.g. 1800 becomes 30, with any
                    // remainder dropped.
                    int iLimitTime = limitTime / 60;
                    // With no questions, the count line and submit bar are hidden.
                    if (mQuesCount> 0){
                        txtQuestionCount.setText("选择题（共" + mQuesCount + "题），答题时间：" + iLimitTime + "分钟");
                        txtQuestionCount.setVisibility(View.VISIBLE);
                        llSubmit.setVisibility(View.VISIBLE);
                    }else{
                        txtQuestionCount.setVisibility(View.GONE);
                        llSubmit.setVisibility(View.GONE);
                    }
                    nCount = Integer.parseInt(questionBean.getData().getCount());
                    // Type 1 (first load or restart) replaces the list; other types append to it.
                    if (recfushType == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(questionBean.getData().getList());
                } else {
                    txtQuestionCount.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.GONE);
                    XToast.error(questionBean.getMsg());
                    // On a status other than "1", the adapter shows its error state, and onRetry
                    // then steps currentPage back.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mAdapter.showLoadError();
            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.btn_submit://提交
                toSubmit();
                break;
        }
    }

    //提交
    private void toSubmit() {
        //已对题数
        int answer = 0;
        rightAnswers = "";
        //正确问题id
        String questionIds = "";
        //错误问题序号
        String wrongQuestionSns = "";
        // Wrong questions are recorded by 1-based position; e.g. wrong answers at positions 2 and
        // 5 give ",2,5".
        for (int i = 0; i < mList.size(); i++) {
            LogUtil.i(mList.get(i).getQuestionName() + "  对应答题情况：" + mList.get(i).isRight());
            if (!mList.get(i).isRight()) {
                wrongQuestionSns += "," + (i + 1);
            } else {
                // Each correct id gets a trailing comma, which is trimmed after the loop.
                questionIds += mList.get(i).getGuid() + ",";
                answer++;
            }
            int iCount = i + 1;
            // Options whose isRight is true are added to rightAnswers whether or not the user
            // answered that question correctly, so the finish screen can list the key.
            for (GqtKnowledgeContestChoiceQuestionBean.ResultVo vo : mList.get(i).getResultVoList()) {
                if (vo.isRight() == true) {
                    rightAnswers += "\n第" + iCount + "题 答案：" + vo.getResultName();
                }
            }
        }
        if (!questionIds.isEmpty()) {
            // Drops the trailing comma, e.g. "a1,b2," becomes "a1,b2"; an empty string means no
            // question was answered correctly.
            questionIds = questionIds.substring(0, questionIds.length() - 1);
        }
        if (!XEmptyUtils.isSpace(wrongQuestionSns)) {
            // Drops the leading comma, e.g. ",2,5" becomes "2,5".
            wrongQuestionSns = wrongQuestionSns.substring(1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("themeId", themeId);
        map.put("questionId", questionIds);
        //结束计时
        chronometerKnowledge.stop();
        // The intent is filled before the request, so its data reflects the answers at submit
        // time.
        final Intent intent = new Intent(GqtKnowledgeContestChoiceQuestionActivity.this, GqtKnowledgeContestFinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", title + " 答题结果");
        bundle.putString("errorSubject", wrongQuestionSns);
        bundle.putInt("QuesCount", mQuesCount);
        bundle.putInt("RightCount", mRightCount);
        bundle.putInt("answer", answer);
        bundle.putInt("testCount", testCount);
        bundle.putString("rightAnswers", rightAnswers);
        // The score is the correct count times the per-question value, e.g. 8 right at 5 points
        // gives "40"; passValue and countValue are not used here.
        bundle.putString("score", String.valueOf(answer * everyValue));
        intent.putExtras(bundle);
        // The result opens once the answer sheet is saved; a refusal shows the server's message.
        XHttp.obtain().post(GqtKnowledgeContestChoiceQuestionActivity.this, Config.urlGqtknowledgeContestExercise, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                GqtResponseBean responseBean = JSON.parseObject(result, GqtResponseBean.class);
                if ("1".equals(responseBean.getStatus())) {
                    startActivity(intent);
                } else {
                    // On refusal the finish screen is not opened, and the chronometer stays
                    // stopped.
                    XToast.error(responseBean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
