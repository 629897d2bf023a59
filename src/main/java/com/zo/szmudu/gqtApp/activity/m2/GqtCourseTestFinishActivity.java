/*
 * Shows the result of a course test from values passed in the launching intent: a pass or fail
 * icon, a summary of right and wrong counts, and the correct answers from the third attempt on. On
 * a pass it posts an event so the study material can refresh. Leaving by either the retry button
 * or the bar back icon posts a refresh event for the question screen. After a pass it also returns
 * to the course list.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.event.m2.ChoiceQuestionRefushEvent;
import com.zo.szmudu.gqtApp.event.m2.StudyMaterialRefushEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 测试完成页
 */
public class GqtCourseTestFinishActivity extends BaseActivity {


    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_state)
    ImageView imgState;

    @BindView(R.id.txt_content) TextView txtContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_answer) TextView txtAnswer;


    private String mTitle = "在线测试";

    private int mQuesCount;
    private int mRightCount;
    private int mErrorCount;



    private String errorSubject;
    private String rightAnswers;

    private int answer;
    private boolean isPass=false;
    private  int testCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_finish);
        ButterKnife.bind(this);
        // Without extras there is nothing to show, so the screen closes and initView is skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            mQuesCount = bundle.getInt("QuesCount");
            mRightCount = bundle.getInt("RightCount");

            answer=bundle.getInt("answer");
            testCount=bundle.getInt("testCount");

            errorSubject = bundle.getString("errorSubject");

            rightAnswers=bundle.getString("rightAnswers");
            // The wrong count is the total minus the answer extra: with QuesCount 10 and answer 7,
            // the summary reports 3 wrong.
            mErrorCount = mQuesCount - answer;
            // Falls back to the default title when the intent carries no mTitle value.
            mTitle=bundle.getString("mTitle", mTitle);

            isPass=bundle.getBoolean("isPass");

            initView();
        }
    }

    /**
     * Left empty so the system back key does nothing, and the user must leave through toSubmit,
     * which posts the refresh event first.
     */
    @Override
    public void onBackPressed() {

    }


    private void initView() {

        // 第三次及以后的测试显示正确答案
        if(testCount>=3)
        {
            txtAnswer.setText(rightAnswers);
        }
        txtBarTitle.setText(mTitle);


        if (isPass) {
            EventBus.getDefault().post(new StudyMaterialRefushEvent());
            imgState.setImageResource(R.mipmap.ic_xxzl_cs_tg);
            btnSubmit.setVisibility(View.GONE);
            // On a pass, the summary names the wrong question numbers only when errorSubject holds
            // non-blank text. The fail text always includes it.
            if (XEmptyUtils.isSpace(errorSubject)) {
                txtContent.setText("恭喜您，在"+mQuesCount+"道测试题中，您答对"+answer+"题，答错"+mErrorCount+"题，通过测试");
            } else {
                txtContent.setText("恭喜您，在"+mQuesCount+"道测试题中，您答对"+answer+"题，答错"+mErrorCount+"题，第"+ errorSubject + "题错误，通过测试");
            }
        } else {
            imgState.setImageResource(R.mipmap.ic_xxzl_cs_wtg);
            btnSubmit.setVisibility(View.VISIBLE);
            txtContent.setText("很遗憾，在"+mQuesCount+"道测试题中，您答对"+answer+"题，答错"+mErrorCount+"题，第"+ errorSubject + "题错误，未通过测试");
        }
    }

    @OnClick({R.id.btn_submit,R.id.img_bar_back})
    public void onViewClicked(View view) {
        // Both ids take the same path, so the bar back icon behaves exactly like the submit
        // button.
        switch (view.getId()) {
            case R.id.btn_submit:
            toSubmit();
                break;
            case R.id.img_bar_back:
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        // Posted before finishing, so listeners receive it before this screen goes away.
        EventBus.getDefault().post(new ChoiceQuestionRefushEvent());
        // 未通过：回到已刷新的测试页重新测试；通过：回到原课程列表（重建以显示测试结果），不再叠加新列表
        if (isPass) {
            // CLEAR_TOP removes the activities stacked above an existing GqtCourseActivity in the
            // task instead of starting another on top.
            startActivity(new Intent(this, GqtCourseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }
}
