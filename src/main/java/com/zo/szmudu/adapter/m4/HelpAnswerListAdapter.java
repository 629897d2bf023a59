/*
 * Binds each answer to a question to a row showing the answerer's portrait, real name and answer
 * text. Data only flows from the bean into the views.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.HelpAnswerListBean;

import java.util.List;

/**
 * 问答详情
 */

public class HelpAnswerListAdapter extends XRecyclerViewAdapter<HelpAnswerListBean.QuizAnsInfoForListForApiListBean> {

    public HelpAnswerListAdapter(@NonNull RecyclerView recyclerView, List<HelpAnswerListBean.QuizAnsInfoForListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, HelpAnswerListBean.QuizAnsInfoForListForApiListBean data, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_head_other);
        // The head, name and answer views use the "other" ids, so the layout passed as res must
        // contain img_head_other, txt_name_other and txt_answer.
        XImage.getInstance().load(imageView, data.getPortraitNetPath(), 1);
        holder.setText(R.id.txt_name_other, data.getRealName());
        holder.setText(R.id.txt_answer, data.getAnsContent());
    }
}
