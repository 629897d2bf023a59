/*
 * Binds each study-material item into a list row and reports taps back to whoever owns the list.
 * bindData fills the title, time and topic name, shows the test button and thumbnail only when
 * they apply, styles the button from the completion flag and picks a state icon. Taps on the
 * button, thumbnail and title all go to the one listener stored through setOnRecyclerViewListener,
 * with the position captured at bind time. With no listener set, taps do nothing.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Xuexiziliao;

import java.util.List;

public class XuexiziliaoAdapter extends XRecyclerViewAdapter<Xuexiziliao.MaterialInfoForStudyMaterialListBean> {

    public XuexiziliaoAdapter(RecyclerView recyclerView, List<Xuexiziliao.MaterialInfoForStudyMaterialListBean> data) {
        super(recyclerView, data, R.layout.pb_item_adapter_xuexiziliao);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, Xuexiziliao.MaterialInfoForStudyMaterialListBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_time, item.getFormatCreateTime());
        Button btn_test = viewHolder.getView(R.id.btn_test);
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(v, position);
                }
            }
        });
        if (item.getChoiceQuestionCount() == 0) {//仅学习不考试
            btn_test.setVisibility(View.GONE);
        } else {
            btn_test.setVisibility(View.VISIBLE);
        }
        ImageView imgThumb = viewHolder.getView(R.id.iv_xxzl);
        // A URL that isSpace rejects hides the thumbnail. The other branch sets the view visible
        // again because a recycled row may have hidden it earlier.
        if (!XEmptyUtils.isSpace(item.getImageUrlNetPath())) {
            imgThumb.setVisibility(View.VISIBLE);
            XImage.getInstance().load(imgThumb, item.getImageUrlNetPath(), 4);
        } else {
            imgThumb.setVisibility(View.GONE);
        }
        imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(v, position);
                }
            }
        });
        TextView tvTitle = viewHolder.getView(R.id.tv_title);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(v, position);
                }
            }
        });
        // Android's setOnClickListener marks a view clickable, so setClickable must come after the
        // listener is attached, or a flag of 0 would not disable the button. Values other than 0
        // or 1 keep the styling the recycled row already had.
        int examIsPass = item.getThisUserIsCompelete();
        if (examIsPass == 0){//未完成考试
            viewHolder.setBackgroundRes (R.id.btn_test,R.drawable.pb_shape_btn_test_gray_nor);
            viewHolder.setTextColorRes (R.id.btn_test,R.color.pb_gray_font_9);
            btn_test.setClickable (false);
        }else if (examIsPass == 1){

            viewHolder.setBackgroundRes (R.id.btn_test,R.drawable.pb_selector_btn_test_red);
            viewHolder.setTextColorRes (R.id.btn_test,R.color.pb_red_bg);
            btn_test.setClickable (true);
        }
        // Sums the two flags. With 1 and 1 the sum is 2 and the completed icon shows; 1 and 0
        // gives 1 and the not-completed icon.
        int isStudyAndExamPass = item.getThisUserTestIsPass () +item.getThisUserIsCompelete ();
        int justLearn = item.getThisUserTestIsPass ();
        int examPass = item.getThisUserIsCompelete ();
        // For study-only material only the completion flag decides the icon, and the test flag is
        // ignored.
        if (item.getChoiceQuestionCount ()==0){//仅学习即为完成
            if (examPass==1){
                viewHolder.setImageResource (R.id.iv_state,R.mipmap.pb_ic_xxzl_yiwancheng);
            }else {
                viewHolder.setImageResource (R.id.iv_state,R.mipmap.pb_ic_xxzl_weiwancheng);
            }
        }else {//有考试
            if (isStudyAndExamPass==2){
                viewHolder.setImageResource (R.id.iv_state,R.mipmap.pb_ic_xxzl_yiwancheng);
            }else {
                viewHolder.setImageResource (R.id.iv_state,R.mipmap.pb_ic_xxzl_weiwancheng);
            }
        }
        int mustLearn = item.getIsMustLearn();
        ImageView iv = viewHolder.getView(R.id.iv_must_learn);
        // Only 0 hides and only 1 shows the must-learn mark; any other value keeps the visibility
        // the recycled view already had.
        if (mustLearn==0){
            iv.setVisibility(View.GONE);
        }else if(mustLearn==1){
            iv.setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.tv_topic_name,item.getTopicTitle());
    }

    /**
     * onItemClick receives the tapped view itself, so the receiver can tell the test button,
     * thumbnail and title apart by the view's id.
     */
    public interface OnRecyclerViewListener {
        public void onItemClick(View view, int position);

        public boolean onItemLongClick(View view, int position);
    }

    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
