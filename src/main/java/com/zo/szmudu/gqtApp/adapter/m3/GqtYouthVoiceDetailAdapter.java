/*
 * Binds each answer row of a RecyclerView list with the answerer's portrait, name and answer text.
 * The delete icon is shown only when the row's IsSelf value equals "1". A tap on it is passed,
 * with the row position captured at bind time, to the listener set through
 * setOnRecyclerViewListener.
 */
package com.zo.szmudu.gqtApp.adapter.m3;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m3.GqtYouthVoiceDetailBean;

import java.util.List;

public class GqtYouthVoiceDetailAdapter extends XRecyclerViewAdapter<GqtYouthVoiceDetailBean.DataBean.RowsBean> {

    /**
     * Null until setOnRecyclerViewListener is called, and while null, delete taps do nothing.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    /**
     * Only onItemClick is called by this adapter, from the delete icon.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public GqtYouthVoiceDetailAdapter(@NonNull RecyclerView recyclerView, List<GqtYouthVoiceDetailBean.DataBean.RowsBean> listBean, @LayoutRes int layoutResId) {
        super(recyclerView, listBean, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, GqtYouthVoiceDetailBean.DataBean.RowsBean bean, final int position) {
        ImageView imgHeadOther = holder.getView(R.id.img_head_other);
        XImage.getInstance().load(imgHeadOther, bean.getPortraitNetPath(), 33);
        holder.setText(R.id.txt_name_other, bean.getUserName());
        holder.setText(R.id.txt_answer, bean.getContent());

        ImageView imgDelete = holder.getView(R.id.img_delete);
        if (bean.getIsSelf().equals("1")) {//当前登录用户的回答时，才显示删除图标
            imgDelete.setVisibility(View.VISIBLE);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            // Hiding here matters because row views are reused, so an icon made visible for an
            // earlier item would otherwise remain.
            imgDelete.setVisibility(View.GONE);
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
