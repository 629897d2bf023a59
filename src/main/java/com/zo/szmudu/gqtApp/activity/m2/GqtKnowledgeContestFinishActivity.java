/*
 * Shows the result of a finished knowledge contest round and sends the user back to the contest
 * screen. It reads the question counts, score, attempt count and answer text from the launching
 * intent's extras and fills the bound views once. onCreate binds the views before reading the
 * extras because initView writes to those views; if there are no extras, the screen simply closes.
 * The back icon and the submit button both take the same return path, and the system back key is
 * ignored.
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

import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.event.m2.StudyMaterialRefushEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库练习 结果界面
 *
 */
public class GqtKnowledgeContestFinishActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_answer)
    TextView txtAnswer;
    private int mQuesCount;
    private int mRightCount;
    private int mErrorCount;
    private int answer;
    /**
     * Attempt count passed by the caller; from 3 on, the correct answers are shown.
     */
    private int testCount;
    private String mTitle = "知识竞赛";
    private String score = "";
    private String errorSubject;
    private String rightAnswers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_finish);
        ButterKnife.bind(GqtKnowledgeContestFinishActivity.this);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            // getInt returns 0 for a missing key, so any count the caller leaves out reads as
            // zero.
            mQuesCount = bundle.getInt("QuesCount");
            mRightCount = bundle.getInt("RightCount");

            answer = bundle.getInt("answer");

            testCount = bundle.getInt("testCount");
            errorSubject = bundle.getString("errorSubject");
            rightAnswers = bundle.getString("rightAnswers");
            // Errors are counted against answer, the number answered correctly, not against
            // RightCount. For example, QuesCount 10 and answer 7 give 3.
            mErrorCount = mQuesCount - answer;
            // Replaces the default title with the value the caller passed.
            mTitle = bundle.getString("mTitle");
            score = bundle.getString("score");
            initView();
        }
    }

    private void initView() {
        // Right answers are shown only from the third attempt on. With testCount 2, the answer
        // view is left untouched.
        if (testCount >= 3) {
            txtAnswer.setText(rightAnswers);
        }
        txtBarTitle.setText(mTitle);
        // Posts a StudyMaterialRefushEvent each time the result is set up, so subscribers are told
        // to refresh.
        EventBus.getDefault().post(new StudyMaterialRefushEvent());

        // The same state image is shown whatever the score.
        imgState.setImageResource(R.mipmap.ic_xxzl_cs_tg);
        btnSubmit.setText("返回");
        btnSubmit.setVisibility(View.VISIBLE);
        txtContent.setText("在本次答题中，您共答对" + answer + "题，得分：" + score + "分");
    }

    @OnClick({R.id.img_bar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                toSubmit();
                break;
            case R.id.btn_submit://返回
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        // CLEAR_TOP removes any screens stacked above an existing contest screen, so the question
        // screens left behind do not come back. finish then closes this screen.
        Intent intent = new Intent(GqtKnowledgeContestFinishActivity.this, GqtKnowledgeContestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty so the system back key does nothing; the back icon and the button are the only
     * ways out.
     */
    @Override
    public void onBackPressed() {
    }
}
