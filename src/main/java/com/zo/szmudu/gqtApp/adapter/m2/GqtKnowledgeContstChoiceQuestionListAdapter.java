/*
 * Renders a quiz in which each outer row is one question with its own inner RecyclerView of
 * options. Tapping an option changes the selection flags on the option beans and then recomputes
 * the question's right flag on its record. Selection and correctness are kept in the data objects,
 * so the inner adapter redraws from them after each tap, and code that reads the records sees the
 * latest answer.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m2.GqtKnowledgeContestChoiceQuestionBean;

import java.util.List;

public class GqtKnowledgeContstChoiceQuestionListAdapter extends XRecyclerViewAdapter<GqtKnowledgeContestChoiceQuestionBean.RecordBean> {
    private final Context mContext;

    public GqtKnowledgeContstChoiceQuestionListAdapter(Context context, @NonNull RecyclerView recyclerView, List<GqtKnowledgeContestChoiceQuestionBean.RecordBean> list, @LayoutRes int layoutRes) {
        super(recyclerView, list, layoutRes);
        this.mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, GqtKnowledgeContestChoiceQuestionBean.RecordBean data, final int position) {
        // The title is the 1-based number, a type marker and the question text.
        // getIsMultipleChoice of 0 gives single-choice (单选题) and anything else gives
        // multiple-choice (多选题), so position 2 yields "3、(单选题) ...".
        holder.setText(R.id.txt_title, (position + 1) + (data.getIsMultipleChoice() == 0 ? "、(单选题) " : "、(多选题) ") + data.getQuestionName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Nested scrolling is off so that the options list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter and listener are built on every bind, so a reused row always shows
        // the options of the record now bound to it.
        final MyAdapter mAdapter = new MyAdapter(recyclerView, data.getResultVoList(), R.layout.adapter_choice_question_item);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For single-choice, all options are cleared before the toggle, so tapping an
                // option that is already selected clears it and then sets it again, and it stays
                // selected. Multiple-choice only flips the tapped option.
                if (data.getIsMultipleChoice() == 0) {
                    for (int i = 0; i < data.getResultVoList().size(); i++) {
                        data.getResultVoList().get(i).setSelect(false);
                    }
                }
                data.getResultVoList().get(position).setSelect(!data.getResultVoList().get(position).isSelect());
                mAdapter.notifyDataSetChanged();

                // The answer is right only if every option's selection matches whether it is right
                boolean allTure = false;
                // The scan stops at the first option whose selection differs from isRight, leaving
                // false. It ends true only if every option matches, and an empty list leaves it
                // false. With right options A and C, selecting A and C gives true, while selecting
                // only A stops at C with false.
                for (int i = 0; i < data.getResultVoList().size(); i++) {
                    if (data.getResultVoList().get(i).isRight()) {
                        if (!data.getResultVoList().get(i).isSelect()) {
                            allTure = false;
                        } else {
                            allTure = true;
                            continue;
                        }
                    } else {
                        if (data.getResultVoList().get(i).isSelect()) {
                            allTure = false;
                        } else {
                            allTure = true;
                            continue;
                        }
                    }
                    break;
                }
                data.setRight(allTure);
            }
        });
    }


    class MyAdapter extends XRecyclerViewAdapter<GqtKnowledgeContestChoiceQuestionBean.ResultVo> {
        public MyAdapter(@NonNull RecyclerView recyclerView, List<GqtKnowledgeContestChoiceQuestionBean.ResultVo> list, @LayoutRes int layoutRes) {
            super(recyclerView, list, layoutRes);
        }

        @Override
        protected void bindData(XViewHolder holder, GqtKnowledgeContestChoiceQuestionBean.ResultVo data, int position) {
            // Positions 0 to 6 get the letters A to G, and any later option is labelled 其他
            // (other).
            if (position == 0) {
                holder.setText(R.id.txt_option, "A");
            } else if (position == 1) {
                holder.setText(R.id.txt_option, "B");
            } else if (position == 2) {
                holder.setText(R.id.txt_option, "C");
            } else if (position == 3) {
                holder.setText(R.id.txt_option, "D");
            } else if (position == 4) {
                holder.setText(R.id.txt_option, "E");
            } else if (position == 5) {
                holder.setText(R.id.txt_option, "F");
            } else if (position == 6) {
                holder.setText(R.id.txt_option, "G");
            } else {
                holder.setText(R.id.txt_option, "其他");
            }
            holder.setText(R.id.txt_content, data.getResultName());
            ImageView imgSelect = holder.getView(R.id.img_select);
            // The background is set on both branches, so a reused option row always shows the
            // bean's current selection.
            if (data.isSelect()) {
                imgSelect.setBackgroundResource(R.mipmap.icon_xxzxcs_yx);
            } else {
                imgSelect.setBackgroundResource(R.mipmap.icon_xxzxcs_wx);
            }
        }
    }
}
