/*
 * Shows one quiz question parsed from the JSON in the "DailyAnswer" extra and lets the user answer
 * it, with up to ten check boxes when isMultipleChoice is 1 or up to eight radio buttons when it
 * is 0. The answer is checked on the device: a radio choice stores its option's isRight in tempRb,
 * and check box changes write "1" or "0" into answerArray, which toSubmit compares with the
 * expected pattern in answerRightArray built during initView. Only a correct answer is posted to
 * the server with the question id; response code 1 returns result 2 and closes the screen, any
 * other code shows the server message.
 */
package com.zo.szmudu.activity.m2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m2.DailyAnswerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 *  每日答题
 */
public class DailyAnswerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_context)
    TextView txtContext;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.cb5)
    CheckBox cb5;
    @BindView(R.id.cb6)
    CheckBox cb6;
    @BindView(R.id.cb7)
    CheckBox cb7;
    @BindView(R.id.cb8)
    CheckBox cb8;
    @BindView(R.id.cb9)
    CheckBox cb9;
    @BindView(R.id.cb10)
    CheckBox cb10;
    @BindView(R.id.ll_checkbox)
    LinearLayout llCheckbox;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rb6)
    RadioButton rb6;
    @BindView(R.id.rb7)
    RadioButton rb7;
    @BindView(R.id.rb8)
    RadioButton rb8;
    @BindView(R.id.rb_group)
    RadioGroup rbGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Raw JSON of one question, taken from the "DailyAnswer" extra and parsed in initView.
     */
    private String mDailyAnswer;
    /**
     * Parsed question; toSubmit reads its choice type and requestData its id.
     */
    private DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean mBean;
    /**
     * Options in display order: index 0 is shown by cb1 or rb1, index 1 by cb2 or rb2, and so on.
     */
    private List<DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean.BaseStudyCommonChoiceOptInfoForApiListBean> list;
    /**
     * isRight flag of the last chosen radio option; it stays 0 until a radio button is checked, so
     * submitting a single-choice question with nothing chosen counts as wrong.
     */
    private int tempRb;
    /**
     * One slot per check box, "1" when checked and "0" when not, written by onCheckedChanged.
     */
    private String[] answerArray = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Expected check box pattern built from each option's isRight; slots past the last option stay
     * "0", so their boxes must stay unchecked. Example: three options with isRight 1, 0, 1 give
     * "1","0","1" then seven "0", so only cb1 and cb3 may be checked.
     */
    private String[] answerRightArray = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_answer);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no question to show, so the screen closes before initView.
        if (extras == null) {
            finish();
        } else {
            mDailyAnswer = extras.getString("DailyAnswer");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("每日答题");
        // The extra is parsed directly into the single-question bean, not the outer
        // DailyAnswerBean.
        mBean = JSON.parseObject(mDailyAnswer, DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean.class);
        txtContext.setText(mBean.getQuestion());
        // A value other than 0 or 1 leaves the button's visibility as the layout sets it.
        if (mBean.getIsCompelete() == 1) {  //是否已答题 0：未答题，1：已答题
            btnSubmit.setVisibility(View.GONE);
        } else if (mBean.getIsCompelete() == 0) {
            btnSubmit.setVisibility(View.VISIBLE);
        }
        list = mBean.getBaseStudyCommonChoiceOptInfoForApiList();
        if (mBean.getIsMultipleChoice() == 1) { //是否是多选题 1：是，0：否
            llCheckbox.setVisibility(View.VISIBLE);
            rbGroup.setVisibility(View.GONE);
            // answerRightArray has ten slots and there are ten check boxes, so this branch expects
            // at most ten options.
            for (int i = 0; i < list.size(); i++) {
                // Adding "" turns the integer flag into the same "0" or "1" text the check box
                // listener writes, so equals can compare slots; this holds only while isRight is 0
                // or 1.
                answerRightArray[i] = list.get(i).getIsRight() + "";
                if (i == 0) {
                    cb1.setVisibility(View.VISIBLE);
                    // Check box labels join mark and text directly, while radio labels put "、"
                    // between them.
                    cb1.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 1) {
                    cb2.setVisibility(View.VISIBLE);
                    cb2.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 2) {
                    cb3.setVisibility(View.VISIBLE);
                    cb3.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 3) {
                    cb4.setVisibility(View.VISIBLE);
                    cb4.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 4) {
                    cb5.setVisibility(View.VISIBLE);
                    cb5.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 5) {
                    cb6.setVisibility(View.VISIBLE);
                    cb6.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 6) {
                    cb7.setVisibility(View.VISIBLE);
                    cb7.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 7) {
                    cb8.setVisibility(View.VISIBLE);
                    cb8.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 8) {
                    cb9.setVisibility(View.VISIBLE);
                    cb9.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                } else if (i == 9) {
                    cb10.setVisibility(View.VISIBLE);
                    cb10.setText(list.get(i).getOptMark() + list.get(i).getOptTxt());
                }
            }
        } else if (mBean.getIsMultipleChoice() == 0) {
            // Single choice offers eight radio buttons, so options after the eighth are not shown.
            llCheckbox.setVisibility(View.GONE);
            rbGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    rb1.setVisibility(View.VISIBLE);
                    rb1.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());
                } else if (i == 1) {
                    rb2.setVisibility(View.VISIBLE);
                    rb2.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());
                } else if (i == 2) {
                    rb3.setVisibility(View.VISIBLE);
                    rb3.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());

                } else if (i == 3) {
                    rb4.setVisibility(View.VISIBLE);
                    rb4.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());

                } else if (i == 4) {
                    rb5.setVisibility(View.VISIBLE);
                    rb5.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());

                } else if (i == 5) {
                    rb6.setVisibility(View.VISIBLE);
                    rb6.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());
                } else if (i == 6) {
                    rb7.setVisibility(View.VISIBLE);
                    rb7.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());

                } else if (i == 7) {
                    rb8.setVisibility(View.VISIBLE);
                    rb8.setText(list.get(i).getOptMark() + "、" + list.get(i).getOptTxt());
                }
            }
        }
        // Maps the checked button to its option index and keeps only that option's isRight; an id
        // not in the cases, such as -1 when the group is cleared, leaves tempRb unchanged.
        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        tempRb = list.get(0).getIsRight();
                        break;
                    case R.id.rb2:
                        tempRb = list.get(1).getIsRight();
                        break;
                    case R.id.rb3:
                        tempRb = list.get(2).getIsRight();
                        break;
                    case R.id.rb4:
                        tempRb = list.get(3).getIsRight();
                        break;
                    case R.id.rb5:
                        tempRb = list.get(4).getIsRight();
                        break;
                    case R.id.rb6:
                        tempRb = list.get(5).getIsRight();
                        break;
                    case R.id.rb7:
                        tempRb = list.get(6).getIsRight();
                        break;
                    case R.id.rb8:
                        tempRb = list.get(7).getIsRight();
                        break;
                }
            }
        });
        // All ten boxes share this activity's listener, including boxes whose slots no option
        // fills.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        cb5.setOnCheckedChangeListener(this);
        cb6.setOnCheckedChangeListener(this);
        cb7.setOnCheckedChangeListener(this);
        cb8.setOnCheckedChangeListener(this);
        cb9.setOnCheckedChangeListener(this);
        cb10.setOnCheckedChangeListener(this);

    }

    /**
     * Back closes the screen without a result; submit runs the local answer check.
     */
    @OnClick({R.id.img_bar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.btn_submit:
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        LogUtil.i("tempRb:" + tempRb);
        // Single choice is correct only when the chosen option's isRight is 1.
        if (mBean.getIsMultipleChoice() == 0) {
            if (tempRb == 1) {
                LogUtil.i("xxxxxx");
                requestData();
            } else {
                // A wrong answer only shows a message; the user can change the choice and submit
                // again.
                XToast.error("答错了");
            }
        } else if (mBean.getIsMultipleChoice() == 1) {
            // All ten slots must match, so leaving out a right option or checking a wrong one both
            // fail; with expected "1","0","1", checking cb1 alone gives "1","0","0" and fails at
            // the third slot.
            boolean isRight = true;
            for (int i = 0; i < 10; i++) {
                LogUtil.i(answerArray[i] + "   " + answerRightArray[i]);
                if (!answerArray[i].equals(answerRightArray[i])) {
                    isRight = false;
                }
            }
            // A mismatch does not stop the loop; it only clears isRight, so every slot is still
            // logged.
            if (isRight) {
                LogUtil.i("dddd" + answerArray.length + "    " + answerRightArray.length);
                requestData();
            } else {
                XToast.error("答错了");
            }
        }
    }

    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        // Only the question id is sent; the correctness check happens before this call.
        params.put("ChoiceQuesId", mBean.getChoiceQuesId());
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyAddChoiceDayRecInfo, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // This local mBean is the parsed response and hides the question field of the same
                // name inside this callback.
                SimpleBean mBean = JSON.parseObject(json, SimpleBean.class);
                int resCode = mBean.getResCode();
                if (mBean.getResCode() == 1) {
                    // Result code 2 without data tells the caller the question was answered.
                    setResult(2);
                    finish();
                } else {
                    XToast.error(mBean.getResMsg());
                }
            }

            // A transport failure shows nothing and leaves the screen open for another submit.
            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box writes the slot one below its number, e.g. checking cb3 sets answerArray[2] to
        // "1" and unchecking sets it back to "0".
        switch (buttonView.getId()) {
            case R.id.cb1:
                if (isChecked) {
                    answerArray[0] = "1";
                } else {
                    answerArray[0] = "0";
                }
                break;
            case R.id.cb2:
                if (isChecked) {
                    answerArray[1] = "1";
                } else {
                    answerArray[1] = "0";
                }
                break;
            case R.id.cb3:
                if (isChecked) {
                    answerArray[2] = "1";
                } else {
                    answerArray[2] = "0";
                }
                break;
            case R.id.cb4:
                if (isChecked) {
                    answerArray[3] = "1";
                } else {
                    answerArray[3] = "0";
                }
                break;
            case R.id.cb5:
                if (isChecked) {
                    answerArray[4] = "1";
                } else {
                    answerArray[4] = "0";
                }
                break;
            case R.id.cb6:
                if (isChecked) {
                    answerArray[5] = "1";
                } else {
                    answerArray[5] = "0";
                }
                break;
            case R.id.cb7:
                if (isChecked) {
                    answerArray[6] = "1";
                } else {
                    answerArray[6] = "0";
                }
                break;
            case R.id.cb8:
                if (isChecked) {
                    answerArray[7] = "1";
                } else {
                    answerArray[7] = "0";
                }
                break;
            case R.id.cb9:
                if (isChecked) {
                    answerArray[8] = "1";
                } else {
                    answerArray[8] = "0";
                }
                break;
            case R.id.cb10:
                if (isChecked) {
                    answerArray[9] = "1";
                } else {
                    answerArray[9] = "0";
                }
                break;
        }
    }
}
