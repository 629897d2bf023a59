/*
 * Shows an online choice-question test for one theme, scores it and opens the result screen.
 * onCreate reads the theme id and scoring values from the launching extras. initView then sets up
 * a paged list whose load-more callback fetches pages of questions from the server into mList
 * through the adapter. A ChoiceQuestionRefushEvent from EventBus starts a new attempt by counting
 * it, clearing the list and reloading from page one. On submit, toSubmit walks mList to count
 * right answers, collect the wrong question numbers and the correct options, and decide a pass; a
 * pass is first reported to the server before the result screen opens.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.zo.szmudu.gqtApp.adapter.m2.GqtCourseTestChoiceQuestionListAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m2.GqtOnlineChoiceQuestionBean;
import com.zo.szmudu.gqtApp.event.m2.ChoiceQuestionRefushEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 *选择题
 */
public class GqtCourseTestChoiceQuestionActivity extends BaseActivity {


    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_question_count)
    TextView txtQuestionCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Question count shown in the header; it starts at 0 and is set from the server total on each
     * successful page.
     */
    private int mQuesCount;
    private int mRightCount;

    private GqtCourseTestChoiceQuestionListAdapter mAdapter;
    /**
     * Number of the next page to request; requestMoreData sends it and then increments it.
     */
    private int currentPage = 1; //分页默认页为1
    private int pageSize = 100; //默认分页大小
    /**
     * Total number of questions reported by the server, used by loadData to bound the page number.
     */
    private int totalCount = 0;


    /**
     * Backing list handed to the adapter in initView; toSubmit reads the answers from it.
     */
    private List<GqtOnlineChoiceQuestionBean.RecordBean> mList = new ArrayList<>();
    /**
     * Attempt number passed to the result screen; the first attempt is 1 and each refresh event
     * adds one.
     */
    private int testCount=1;
    private int countValue=0;
    private int passValue=0;
    /**
     * Points for each correctly answered question; together with passValue it decides isPass in
     * toSubmit.
     */
    private int everyValue=0;
    private String rightAnswers="";


    private String materialId = "";
    private boolean isPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_choice_question);
        ButterKnife.bind(this);
        // Registered before the extras check, so the unregister in onDestroy has a matching
        // registration even when the activity finishes at once.
        EventBus.getDefault().register(this);
        Bundle b = getIntent().getExtras();
        // Without extras there is no theme id to load questions for, so the screen closes.
        if (b == null) {
            finish();
        } else {
            materialId = b.getString("materialId");
            countValue = b.getInt("countValue");
            passValue = b.getInt("passValue");
            everyValue = b.getInt("everyValue");
            initView();
        }
    }
    /**
     * Clears the answered questions, re-enables load-more and reloads page 1 with refreshType 1,
     * so the list is replaced rather than appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(ChoiceQuestionRefushEvent event) {
        testCount++;
        mAdapter.clear();
        mAdapter.isLoadMore(true);
        currentPage=1;

        loadData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        txtBarTitle.setText("在线测试");
        txtQuestionCount.setText("选择题（共"+mQuesCount+"题）");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12.0F), 0, 0));
        mAdapter = new GqtCourseTestChoiceQuestionListAdapter(this,recyclerView,mList, R.layout.adapter_choice_question);
        recyclerView.setAdapter(mAdapter);

        // onRetry steps currentPage back by one, undoing the increment made when the failed page
        // was requested.
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        // initView requests nothing itself, so the first page arrives through the adapter's
        // load-more callback.
        mAdapter.isLoadMore(true);
    }


    // refreshType: 1 replaces the list, 2 appends the next page
    private void loadData(final int refreshType) {
        // The check and request run after Config.TIME_HANDLER_DELAY on a Handler bound to the
        // calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one: with totalCount 250 and pageSize 100, maxPage is 3.
                // Before the first response totalCount is 0, so maxPage is 1 and page 1 is still
                // requested.
                int maxPage = totalCount / pageSize + 1;
                // 检查是否有下一页
                if (currentPage <= maxPage) {
                    requestMoreData(refreshType);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int refreshType) {
        Map<String, Object> params = new HashMap<>();
        // Post-increment sends the current page and advances currentPage, e.g. page 1 is sent and
        // currentPage becomes 2.
        params.put("pageNumber", currentPage++);
        params.put("pageSize",pageSize);
        params.put("themeId",this.materialId);

        XHttp.obtain().post(this, Config.urlGqtgetQuestionList, params, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                GqtOnlineChoiceQuestionBean gqtOnlineChoiceQuestionBean = JSON.parseObject(result, GqtOnlineChoiceQuestionBean.class);

                // Status "1" marks success; any other status shows the server message and puts the
                // adapter in its load-error state.
                if("1".equals(gqtOnlineChoiceQuestionBean.getStatus())){
                    mQuesCount=gqtOnlineChoiceQuestionBean.getData().getTotal();

                    // The count and the submit button are shown only when the theme has at least
                    // one question.
                    if(mQuesCount>0){
                        txtQuestionCount.setText("选择题（共"+mQuesCount+"题）");
                        txtQuestionCount.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.VISIBLE);
                    }

                    totalCount = gqtOnlineChoiceQuestionBean.getData().getTotal();
                    // A refresh replaces what the adapter holds, while a load-more appends the new
                    // records after it.
                    if (refreshType == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(gqtOnlineChoiceQuestionBean.getData().getRecords());
                }else{
                    XToast.error(gqtOnlineChoiceQuestionBean.getMsg());
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String error) {
                mAdapter.showLoadError();
            }
        });
    }


    @OnClick({R.id.btn_submit,R.id.img_bar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                toSubmit();
                break;
            case R.id.img_bar_back:
                finish();
                break;
        }
    }
    private void toSubmit()
    {
        // Reset because submit can be pressed more than once; the answer text is rebuilt from
        // scratch each time.
        rightAnswers="";
        int answerCount=0;
        String errorSubject = "";
        String questionIds = "";
        for(int i=0;i<mList.size();i++){
            LogUtil.i(mList.get(i).getQuestionName()+"  对应答题情况："+mList.get(i).isRight());
            // A wrong question adds its 1-based position with a leading comma. A right one adds
            // its guid with a trailing comma and counts toward answerCount.
            if(!mList.get(i).isRight()) {
                errorSubject += "," + (i + 1);
            }else{
                questionIds+=mList.get(i).getGuid()+",";
                answerCount++;
            }

            // Every option flagged "1" is listed for its question whatever the user picked, so
            // rightAnswers holds the answer key for the whole test.
            for (GqtOnlineChoiceQuestionBean.ResultVo item : mList.get(i).getResultVoList()) {
                if("1".equals(item.getIsRight()))
                {
                    rightAnswers+="\n第"+(i+1)+"题 答案："+item.getResultName();
                }
            }
        }
        // Drops the trailing comma, e.g. "a,b," becomes "a,b"; this is skipped when no question
        // was right.
        if(!questionIds.isEmpty()){
            questionIds = questionIds.substring(0, questionIds.length()-1);
        }
        // Drops the leading comma, e.g. ",2,5" becomes "2,5" when questions 2 and 5 are wrong.
        if (!XEmptyUtils.isSpace(errorSubject)) {
            errorSubject = errorSubject.substring(1);
        }


        // A pass needs the earned score to reach the threshold, e.g. 7 right at 10 points each
        // gives 70, which passes a passValue of 60.
        isPass = answerCount * everyValue >= passValue;

        final Intent intent = new Intent(this, GqtCourseTestFinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("errorSubject", errorSubject);
        bundle.putInt("QuesCount",mQuesCount);
        bundle.putInt("RightCount",mRightCount);

        bundle.putInt("answer",answerCount);
        bundle.putInt("testCount",testCount);

        bundle.putString("rightAnswers",rightAnswers);
        bundle.putBoolean("isPass",isPass);
        intent.putExtras(bundle);

        // Only a pass is sent to the server, with the ids of the correctly answered questions; a
        // fail opens the result screen directly.
        if (isPass) {
            Map<String, Object> pros = new HashMap<>();
            pros.put("themeId", this.materialId);
            pros.put("questionId", questionIds);
            // A pass opens its result once the server has saved it; a refusal shows its message.
            XHttp.obtain().post(this, Config.urlGqtExercise, pros, new HttpCallBack<String>() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String s) {
                    GqtResponseBean responseBean = JSON.parseObject(s, GqtResponseBean.class);
                    if ("1".equals(responseBean.getStatus())) {
                        startActivity(intent);
                    } else {
                        XToast.error(responseBean.getMsg());
                    }
                }

                @Override
                public void onFailed(String s) {
                }
            });

        } else {
            startActivity(intent);
        }

    }

}
