/*
 * Binds each question to a row with the asker's portrait, real name, answer count and question
 * text. It also previews at most one answer. When the question's answer list is empty the preview
 * block is hidden; otherwise it shows the first answer's portrait, name and text.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.HelpQaListBean;

import java.util.List;

/**
 * 在线问答
 */

public class HelpQaListAdapter extends XRecyclerViewAdapter<HelpQaListBean.QuizQuesInfoForListForApiListBean> {

    public HelpQaListAdapter(@NonNull RecyclerView recyclerView, List<HelpQaListBean.QuizQuesInfoForListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, HelpQaListBean.QuizQuesInfoForListForApiListBean data, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_head_me);
        XImage.getInstance().load(imageView, data.getPortraitNetPath(), 1);
        holder.setText(R.id.txt_name_me, data.getRealName());
        // The count is joined to the word 回答 (answers), so an ansCount of 3 shows as 3回答.
        holder.setText(R.id.txt_count, data.getAnsCount() + "回答");
        holder.setText(R.id.txt_question, data.getQuesContent());
        LinearLayout ll_answer = (LinearLayout) holder.getView(R.id.ll_answer);
        // The answer list must not be null here, since size() is called on it directly; an empty
        // list hides the whole preview block.
        if (data.getQuizAnsInfoForListForApiList().size() == 0) {
            ll_answer.setVisibility(View.GONE);
        } else {
            // Set to visible again explicitly because a recycled row may have been hidden for an
            // earlier question with no answers. Only index 0 is shown, so a question with five
            // answers still previews just one.
            ll_answer.setVisibility(View.VISIBLE);
            ImageView img_head_other = (ImageView) holder.getView(R.id.img_head_other);
            XImage.getInstance().load(img_head_other, data.getQuizAnsInfoForListForApiList().get(0).getPortraitNetPath(), 1);
            holder.setText(R.id.txt_name_other, data.getQuizAnsInfoForListForApiList().get(0).getRealName());
            holder.setText(R.id.txt_answer, data.getQuizAnsInfoForListForApiList().get(0).getAnsContent());
        }
    }
}
