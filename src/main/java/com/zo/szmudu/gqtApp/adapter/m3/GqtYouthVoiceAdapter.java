/*
 * Binds each question row of a RecyclerView list: the asker's portrait, name, answer count and
 * question text, plus an optional answer block beneath. The answer block appears only when the
 * row's answer has a non-empty guid. Each of the two delete icons appears only when its own IsSelf
 * value equals "1". Both icons forward taps to the single listener set through
 * setOnRecyclerViewListener, which receives the tapped view and the row position and must tell the
 * icons apart by that view.
 */
package com.zo.szmudu.gqtApp.adapter.m3;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m3.GqtYouthVoiceBean;

import java.util.List;

public class GqtYouthVoiceAdapter extends XRecyclerViewAdapter<GqtYouthVoiceBean.DataBean.RowsBean> {

    /**
     * Stays null until setOnRecyclerViewListener is called; until then the null checks make delete
     * taps do nothing.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    /**
     * This adapter only calls onItemClick, from either delete icon; onItemLongClick is not invoked
     * by this class.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
    public GqtYouthVoiceAdapter(@NonNull RecyclerView recyclerView, List<GqtYouthVoiceBean.DataBean.RowsBean> listBean, @LayoutRes int layoutResId){
        super(recyclerView,listBean, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, GqtYouthVoiceBean.DataBean.RowsBean bean, final int position) {
        ImageView imgHeadMe = holder.getView(R.id.img_head_me);
        XImage.getInstance().load(imgHeadMe, bean.getPortraitNetPath(), 33);
        holder.setText(R.id.txt_name_me,bean.getUserName() );
        // The count gets the suffix 回答 appended, so a count of 3 displays as 3回答.
        holder.setText(R.id.txt_count, bean.getAnsCount()+"回答");
        holder.setText(R.id.txt_question,bean.getContent() );
        LinearLayout llAnswer = holder.getView(R.id.ll_answer);
        ImageView imgDelete = holder.getView(R.id.img_delete);
        ImageView imgDeleteAnswer = holder.getView(R.id.img_delete2);
        // An empty answer guid hides the whole answer block, and none of its views are filled for
        // that row.
        if(XEmptyUtils.isEmpty(bean.getAnswer().getGuid())){
            llAnswer.setVisibility(View.GONE);
        }else{
            llAnswer.setVisibility(View.VISIBLE);
            ImageView imgHeadOther = holder.getView(R.id.img_head_other);
            XImage.getInstance().load(imgHeadOther, bean.getAnswer().getPortraitNetPath(), 33);
            holder.setText(R.id.txt_name_other, bean.getAnswer().getUserName());
            holder.setText(R.id.txt_answer, bean.getAnswer().getContent());
            if(bean.getAnswer().getIsSelf().equals("1")){//当前登录用户的回答时，才显示删除图标
                imgDeleteAnswer.setVisibility(View.VISIBLE);
                imgDeleteAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerViewListener != null) {
                            onRecyclerViewListener.onItemClick(v, position);
                        }
                    }
                });
            }else{
                // Hidden explicitly because row views are reused while scrolling; without this, a
                // recycled row could keep a delete icon made visible for an earlier item.
                imgDeleteAnswer.setVisibility(View.GONE);
            }
        }
        if(bean.getIsSelf().equals("1")){//当前登录用户的提问，才显示删除图标
            imgDelete.setVisibility(View.VISIBLE);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(v, position);
                    }
                }
            });
        }else{
            imgDelete.setVisibility(View.GONE);
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
