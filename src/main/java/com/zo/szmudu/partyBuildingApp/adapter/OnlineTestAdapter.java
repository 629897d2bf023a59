/*
 * Binds each exam question to a row of up to eight options, shown as radio buttons for single
 * choice and check boxes for multiple choice, and keeps on the question a correctness flag for the
 * current answer. A single-choice answer is stored on the item model as a slot index plus the
 * chosen option's isRight value, and rebinding restores it from there. Multiple-choice ticks are
 * held in the adapter's map under the zero-based position and copied into a per-bind 0/1 array
 * that the box listeners share. A question whose option list is null only gets its radio group
 * cleared.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.OnlineTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 考试题目
 */

public class OnlineTestAdapter extends XRecyclerViewAdapter<OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean> {
    private Context mContext;
    private final List<OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean> mdataLists;
    /**
     * Ticks of multiple-choice questions by zero-based position, eight slots each; it is kept by
     * the adapter, so answers survive a row view being reused for another question.
     */
    private Map<Integer, boolean[]> map = new HashMap<>();

    public OnlineTestAdapter(Context mContext, RecyclerView recyclerView, List<OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean> data, @LayoutRes int layoutID) {
        super(recyclerView, data, layoutID);
        this.mContext = mContext;
        mdataLists = data;
    }

    /**
     * Position arrives zero-based, is shifted to one-based for the displayed number and shifted
     * back for keys and logs. Example: position 0 shows "1、…" and uses map key 0.
     */
    @Override
    protected void bindData(XViewHolder holder, OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean model, int position) {
        final RadioGroup rg_options = holder.getView(R.id.rg_options);
        // Cleared before any check call below, so restoring a saved choice on a recycled row does
        // not run an old listener that writes into another question's model.
        rg_options.setOnCheckedChangeListener(null);
        // Tagged with the zero-based position, before the shift to one-based.
        rg_options.setTag(position);

        final String question = model.getChoiceQuestionInfoForStudyChoiceList().getQuestion();
        int isMultipleChoice = model.getChoiceQuestionInfoForStudyChoiceList().getIsMultipleChoice();
        position = position + 1;
        final List<OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean.ChoiceOptionInfoForStudyChoiceListBean> choiceList = model.getChoiceOptionInfoForStudyChoiceList();
        final RadioButton[] radioButtons = {((RadioButton) holder.getView(R.id.rb_1)), ((RadioButton) holder.getView(R.id.rb_2))
                , ((RadioButton) holder.getView(R.id.rb_3)), ((RadioButton) holder.getView(R.id.rb_4))
                , ((RadioButton) holder.getView(R.id.rb_5)), ((RadioButton) holder.getView(R.id.rb_6))
                , ((RadioButton) holder.getView(R.id.rb_7)), ((RadioButton) holder.getView(R.id.rb_8))};
        final CheckBox cb_1 = holder.getView(R.id.cb_1);//多选题
        final CheckBox cb_2 = holder.getView(R.id.cb_2);
        final CheckBox cb_3 = holder.getView(R.id.cb_3);
        final CheckBox cb_4 = holder.getView(R.id.cb_4);
        final CheckBox cb_5 = holder.getView(R.id.cb_5);
        final CheckBox cb_6 = holder.getView(R.id.cb_6);
        final CheckBox cb_7 = holder.getView(R.id.cb_7);
        final CheckBox cb_8 = holder.getView(R.id.cb_8);

        // Each box may still carry the listener of the question it showed before; without this,
        // the setChecked restores below would record ticks against that earlier position.
        cb_1.setOnCheckedChangeListener(null);
        cb_2.setOnCheckedChangeListener(null);
        cb_3.setOnCheckedChangeListener(null);
        cb_4.setOnCheckedChangeListener(null);
        cb_5.setOnCheckedChangeListener(null);
        cb_6.setOnCheckedChangeListener(null);
        cb_7.setOnCheckedChangeListener(null);
        cb_8.setOnCheckedChangeListener(null);

        final CheckBox[] cbs = {cb_1, cb_2, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8};

        // With no option list, only the radio selection is cleared; the title, option visibility
        // and listeners stay as the previous bind left them.
        if (choiceList == null) {
            rg_options.clearCheck();
        } else {
            // 0 selects single choice and 1 multiple choice; other values match neither branch.
            if (isMultipleChoice == 0) {
                holder.setText(R.id.tv_title, position + "、" + question + " (单选题)");
                for (int i = 0; i < cbs.length; i++) {
                    cbs[i].setVisibility(View.GONE);
                }
                for (int j = 0; j < radioButtons.length; j++) {
                    radioButtons[j].setVisibility(View.GONE);
                }

                // Only as many radio buttons as options are shown, in list order; the layout holds
                // eight, so the list must not exceed eight.
                for (int i = 0; i < choiceList.size(); i++) {
                    radioButtons[i].setVisibility(View.VISIBLE);
                    radioButtons[i].setText(choiceList.get(i).getOptionContent());
                }
                // The model keeps the chosen slot as 0 to 7, and any other value clears the group.
                // Example: 5 checks rb_6.
                if (model.getRadioButtonChecked() == 0) {
                    rg_options.check(R.id.rb_1);
                } else if (model.getRadioButtonChecked() == 1) {
                    rg_options.check(R.id.rb_2);
                } else if (model.getRadioButtonChecked() == 2) {
                    rg_options.check(R.id.rb_3);
                } else if (model.getRadioButtonChecked() == 3) {
                    rg_options.check(R.id.rb_4);
                } else if (model.getRadioButtonChecked() == 4) {
                    rg_options.check(R.id.rb_5);
                } else if (model.getRadioButtonChecked() == 5) {
                    rg_options.check(R.id.rb_6);
                } else if (model.getRadioButtonChecked() == 6) {
                    rg_options.check(R.id.rb_7);
                } else if (model.getRadioButtonChecked() == 7) {
                    rg_options.check(R.id.rb_8);
                } else {
                    rg_options.clearCheck();
                }
                // Zero-based index captured for the listener's log line.
                final int finalPosition = position - 1;
                rg_options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                        // The button is found from the id passed to the callback; its text is
                        // matched against option content, and that option's isRight is copied onto
                        // the question, the last match winning when texts repeat.
                        final RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                        for (OnlineTest.EnhancedChoiceInfoForStudyChoiceListBean.ChoiceOptionInfoForStudyChoiceListBean optionInfoForApiListBean : choiceList) {
                            if (optionInfoForApiListBean.getOptionContent().equals(radioButton.getText().toString())) {
                                model.getChoiceQuestionInfoForStudyChoiceList().setIsRight(optionInfoForApiListBean.getIsRight());
                            }
                        }
                        LogUtil.e(model.getChoiceQuestionInfoForStudyChoiceList().getIsRight() +"#####单选答案,0错误1正确。#####"+ "position:" + finalPosition);
                        // Maps the radio id back to its slot index so the next bind can restore
                        // the same choice.
                        switch (i) {
                            case R.id.rb_1:
                                model.setRadioButtonChecked(0);
                                break;
                            case R.id.rb_2:
                                model.setRadioButtonChecked(1);
                                break;
                            case R.id.rb_3:
                                model.setRadioButtonChecked(2);
                                break;
                            case R.id.rb_4:
                                model.setRadioButtonChecked(3);
                                break;
                            case R.id.rb_5:
                                model.setRadioButtonChecked(4);
                                break;
                            case R.id.rb_6:
                                model.setRadioButtonChecked(5);
                                break;
                            case R.id.rb_7:
                                model.setRadioButtonChecked(6);
                                break;
                            case R.id.rb_8:
                                model.setRadioButtonChecked(7);
                                break;
                        }
                    }
                });
            } else if (isMultipleChoice == 1) {
                holder.setText(R.id.tv_title, position + "、" + question + " (多选题)");
                for (int j = 0; j < radioButtons.length; j++) {
                    radioButtons[j].setVisibility(View.GONE);
                }
                for (int i = 0; i < cbs.length; i++) {
                    cbs[i].setVisibility(View.GONE);
                }
                // Starts as the map's ticks for this question, or all 0 without an entry, and is
                // captured by every box listener below.
                final int[] answers = new int[choiceList.size()];
                for (int i = 0; i < choiceList.size(); i++) {
                    answers[i] = map.containsKey(position - 1) && map.get(position - 1)[i] ? 1 : 0;
                }

                for (int i = 0; i < choiceList.size(); i++) {
                    final int finalI = i;
                    final int finalPosition = position - 1;
                    cbs[i].setVisibility(View.VISIBLE);
                    cbs[i].setText(choiceList.get(i).getOptionContent());
                    // Restores each box from the map, or unticks it when this question has no
                    // entry yet.
                    if (map.containsKey(finalPosition)) {
                        boolean[] isCheck = map.get(finalPosition);
                        cbs[i].setChecked(isCheck[i]);
                    } else {
                        cbs[i].setChecked(false);
                    }
                    cbs[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // A tick creates this question's map entry on first use with only this
                            // slot true, or sets the slot in the existing array.
                            if (b) {
                                if (map.containsKey(finalPosition)) {
                                    boolean[] temp = map.get(finalPosition);
                                    temp[finalI] = true;
                                    // The array is modified in place, so the remove and put keep
                                    // the same array under the same key.
                                    map.remove(finalPosition);
                                    map.put(finalPosition, temp);
                                } else {
                                    boolean[] temp = new boolean[8];
                                    for (int i = 0; i < temp.length; i++) {
                                        if (i == finalI) {
                                            temp[i] = true;
                                        } else {
                                            temp[i] = false;
                                        }
                                    }
                                    map.put(finalPosition, temp);
                                }
                                // The answer slot is located by text rather than by finalI, so all
                                // options with the box's text change together.
                                for (int i = 0; i < choiceList.size(); i++) {
                                    if (choiceList.get(i).getOptionContent().equals(compoundButton.getText().toString())) {
                                        answers[i] = 1;
                                    }
                                }
                            } else {
                                // An untick clears the slot only when an entry exists; with no
                                // entry there is nothing recorded to clear.
                                if (map.containsKey(finalPosition)) {
                                    boolean[] temp = map.get(finalPosition);
                                    temp[finalI] = false;
                                    map.remove(finalPosition);
                                    map.put(finalPosition, temp);
                                }
                                for (int i = 0; i < choiceList.size(); i++) {
                                    if (choiceList.get(i).getOptionContent().equals(compoundButton.getText().toString())) {
                                        answers[i] = 0;
                                    }
                                }
                            }
                            // Correct only when each option's 0/1 answer equals its isRight: a
                            // match sets 1, and the first mismatch sets 0 and ends the loop.
                            // Example: isRight 0,1,1 with answers 0,1,1 ends at 1.
                            for (int i = 0; i < choiceList.size(); i++) {
                                if (answers[i] != choiceList.get(i).getIsRight()) {
                                    model.getChoiceQuestionInfoForStudyChoiceList().setIsRight(0);
                                    break;
                                } else {
                                    model.getChoiceQuestionInfoForStudyChoiceList().setIsRight(1);
                                }
                            }
                            LogUtil.e(model.getChoiceQuestionInfoForStudyChoiceList().getIsRight() + "*******多选答案*********");
                        }
                    });
                }
            }
        }

    }

}
