/*
 * Binds each online-test question to a row that offers up to eight options: radio buttons for a
 * single-choice question, check boxes for a multiple-choice one. It also keeps a correctness flag
 * on the question that follows the user's current answer. For single choice, the chosen slot index
 * and the matching option's isRight value are written onto the item model, so a recycled row
 * restores its selection from there. For multiple choice, ticks live in the adapter's map under
 * the zero-based position, and each box listener updates that map, a per-bind answer array and the
 * flag. Every bind detaches old listeners before restoring checked state.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.OnlineTest2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class OnlineTest2Adapter extends XRecyclerViewAdapter<OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean> {
    private final Context mContext;
    /**
     * Ticked boxes of multiple-choice questions, keyed by zero-based adapter position, with eight
     * slots per array, one per check box; it belongs to the adapter, so it outlives any recycled
     * row view.
     */
    private Map<Integer, boolean[]> map = new HashMap<>();


    public OnlineTest2Adapter(Context mContext,@NonNull RecyclerView recyclerView, List<OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean> data, @LayoutRes int layoutID) {
        super(recyclerView, data, layoutID);
        this.mContext = mContext;
    }

    /**
     * Position arrives zero-based, is shifted to one-based for the title and shifted back for the
     * map key. Example: the first item binds with position 0, shows "1、…" and reads map key 0.
     */
    @Override
    protected void bindData(XViewHolder holder, OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean model,int position) {
        final RadioButton[] radioButtons = {((RadioButton) holder.getView(R.id.rb_1)), ((RadioButton) holder.getView(R.id.rb_2))
                , ((RadioButton) holder.getView(R.id.rb_3)), ((RadioButton) holder.getView(R.id.rb_4))
                , ((RadioButton) holder.getView(R.id.rb_5)), ((RadioButton) holder.getView(R.id.rb_6))
                , ((RadioButton) holder.getView(R.id.rb_7)), ((RadioButton) holder.getView(R.id.rb_8))};
        final CheckBox cb_1 = holder.getView(R.id.cb_1);
        final CheckBox cb_2 = holder.getView(R.id.cb_2);
        final CheckBox cb_3 = holder.getView(R.id.cb_3);
        final CheckBox cb_4 = holder.getView(R.id.cb_4);
        final CheckBox cb_5 = holder.getView(R.id.cb_5);
        final CheckBox cb_6 = holder.getView(R.id.cb_6);
        final CheckBox cb_7 = holder.getView(R.id.cb_7);
        final CheckBox cb_8 = holder.getView(R.id.cb_8);

        final CheckBox[] cbs = {cb_1, cb_2, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8};
        // The views are recycled, so a listener left from an earlier row would fire on the
        // setChecked calls below and write that row's map entry instead of this one's.
        cb_1.setOnCheckedChangeListener(null);
        cb_2.setOnCheckedChangeListener(null);
        cb_3.setOnCheckedChangeListener(null);
        cb_4.setOnCheckedChangeListener(null);
        cb_5.setOnCheckedChangeListener(null);
        cb_6.setOnCheckedChangeListener(null);
        cb_7.setOnCheckedChangeListener(null);
        cb_8.setOnCheckedChangeListener(null);
        final RadioGroup rg_options = holder.getView(R.id.rg_options);
        // Detached so the check or clearCheck restore below does not run the listener and
        // overwrite the model's saved slot or correctness flag.
        rg_options.setOnCheckedChangeListener(null);

        String question = model.getOnlineTestQuestionInfoForApi().getQuestion();
        int isMultipleChoice = model.getOnlineTestQuestionInfoForApi().getIsMultipleChoice();
        position = position+1;
        final List<OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean.OnlineTestOptionInfoForApiListBean> choiceList = model.getOnlineTestOptionInfoForApiList();
        // 0 means single choice and 1 multiple choice; any other value matches neither branch and
        // leaves the title and option views as the previous bind left them.
        if (isMultipleChoice==0){
            holder.setText(R.id.tv_title,position+"、"+question+" (单选题)");
            for (int i=0;i<cbs.length;i++){
                cbs[i].setVisibility(View.GONE);
            }
            for (int j=0;j<radioButtons.length;j++){
                radioButtons[j].setVisibility(View.GONE);
            }

            // Every slot was hidden first, so only as many radio buttons as options show, in list
            // order; the layout has eight, so the list must hold at most eight.
            for(int i=0;i<choiceList.size();i++){
                radioButtons[i].setVisibility(View.VISIBLE);
                radioButtons[i].setText(choiceList.get(i).getOptionContent());
            }
            // The model keeps the chosen slot as 0 to 7, and any other value clears the group.
            // Example: 2 checks rb_3.
            if (model.getRadioButtonChecked()==0){
                rg_options.check(R.id.rb_1);
            }else if (model.getRadioButtonChecked()==1){
                rg_options.check(R.id.rb_2);
            }else if (model.getRadioButtonChecked()==2){
                rg_options.check(R.id.rb_3);
            }else if (model.getRadioButtonChecked()==3){
                rg_options.check(R.id.rb_4);
            }else if (model.getRadioButtonChecked()==4){
                rg_options.check(R.id.rb_5);
            }else if (model.getRadioButtonChecked()==5){
                rg_options.check(R.id.rb_6);
            }else if (model.getRadioButtonChecked()==6){
                rg_options.check(R.id.rb_7);
            }else if (model.getRadioButtonChecked()==7){
                rg_options.check(R.id.rb_8);
            }else {
                rg_options.clearCheck();
            }
            rg_options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    // The checked button's text is compared with each option's content, and the
                    // matching option's isRight is copied onto the question; if two options share
                    // text, the later one wins.
                    final RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    for (OnlineTest2.EnhancedOnlineTestQuestionInfoForApiListBean.OnlineTestOptionInfoForApiListBean optionInfoForApiListBean : choiceList) {
                        if (optionInfoForApiListBean.getOptionContent().equals(radioButton.getText().toString())) {
                            model.getOnlineTestQuestionInfoForApi().setIsRight(optionInfoForApiListBean.getIsRight());
                        }
                    }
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
        }else if (isMultipleChoice==1){
            holder.setText(R.id.tv_title,position+"、"+question+" (多选题)");
            for (int j=0;j<radioButtons.length;j++){
                radioButtons[j].setVisibility(View.GONE);
            }
            for (int i=0;i<cbs.length;i++){
                cbs[i].setVisibility(View.GONE);
            }
            // Per-bind 0/1 record of which options are ticked, seeded from the map; all box
            // listeners created below share and update it.
            final int[] answers = new int[choiceList.size()];
            for(int i=0;i<choiceList.size();i++){
                answers[i]=map.containsKey(position-1)&&map.get(position-1)[i]?1:0;
            }

            for(int i=0;i<choiceList.size();i++){
                final int finalI = i;
                final int finalPosition = position-1;
                cbs[i].setVisibility(View.VISIBLE);
                cbs[i].setText(choiceList.get(i).getOptionContent());
                if(map.containsKey(finalPosition)){
                    boolean[] isCheck = map.get(finalPosition);
                    cbs[i].setChecked(isCheck[i]);
                }else {
                    cbs[i].setChecked(false);
                }
                cbs[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // On a tick, this question's map entry is created on first use with only
                        // this slot set, or otherwise updated.
                        if(b){
                            if(map.containsKey(finalPosition)){
                                boolean[] temp  = map.get(finalPosition);
                                temp[finalI] = true;
                                // The array is changed in place, so the remove and put leave the
                                // same array under the same key.
                                map.remove(finalPosition);
                                map.put(finalPosition,temp);
                            }else{
                                boolean[] temp = new boolean[8];
                                for(int i = 0;i<temp.length;i++){
                                    if(i==finalI){
                                        temp[i] = true;
                                    }else{
                                        temp[i] = false;
                                    }
                                }
                                map.put(finalPosition,temp);
                            }
                            // The answer slot is found by matching the box text to option content,
                            // so with duplicate texts every matching slot changes.
                            for(int i=0;i<choiceList.size();i++){
                                if(choiceList.get(i).getOptionContent().equals(compoundButton.getText().toString())){
                                    answers[i]=1;
                                }
                            }
                        }else{
                            if(map.containsKey(finalPosition)){
                                boolean[] temp = map.get(finalPosition);
                                temp[finalI] = false;
                                map.remove(finalPosition);
                                map.put(finalPosition,temp);
                            }
                            for(int i=0;i<choiceList.size();i++){
                                if(choiceList.get(i).getOptionContent().equals(compoundButton.getText().toString())){
                                    answers[i]=0;
                                }
                            }
                        }
                        // The answer is correct only when every option's 0/1 answer equals its
                        // isRight: each match sets 1, and the first mismatch sets 0 and stops.
                        // Example: isRight 1,0,1 with answers 1,0,0 sets 1, 1, then 0.
                        for(int i=0;i<choiceList.size();i++){
                            if(answers[i]!=choiceList.get(i).getIsRight()){
                                model.getOnlineTestQuestionInfoForApi().setIsRight(0);
                                break;
                            }else {
                                model.getOnlineTestQuestionInfoForApi().setIsRight(1);
                            }
                        }
                        LogUtil.e(model.getOnlineTestQuestionInfoForApi().getIsRight() +"****************");
                    }
                });
            }
        }
    }

}
