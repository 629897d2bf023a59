/*
 * Lists the user's own study experiences in a RecyclerView with a delete icon on each row;
 * bindData fills title, time, name and portrait, and wires the icon to an optional
 * OnRecyclerViewListener. The listener lives in a field set through setOnRecyclerViewListener, and
 * the click handler reads that field only when tapped, so the listener may be set or replaced
 * after rows are bound.
 */
package com.zo.szmudu.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m2.ExperiencePersonalBean;

import java.util.List;

public class ExperiencePersonalAdapter extends XRecyclerViewAdapter<ExperiencePersonalBean.StudyFulianExperienceInfoForExpListForApiListBean> {



    public ExperiencePersonalAdapter(@NonNull RecyclerView recyclerView, List<ExperiencePersonalBean.StudyFulianExperienceInfoForExpListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }


    @Override
    protected void bindData(XViewHolder holder, ExperiencePersonalBean.StudyFulianExperienceInfoForExpListForApiListBean data, final int position) {
        holder.setText(R.id.txt_title, data.getTitle());
        holder.setText(R.id.txt_time, data.getFormatCreateTime());
        holder.setText(R.id.txt_name, data.getBriefName());

        ImageView head = holder.getView(R.id.img_item);
        XImage.getInstance().load(head, data.getPortraitNetPath(), 1);

        // The delete icon is made visible on every bind and its click reports the bound position
        // to onItemClick; position is final so the anonymous listener can capture it.
        ImageView img_delete = holder.getView(R.id.img_delete);
        img_delete.setVisibility(View.VISIBLE);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the delete icon does nothing.
                if(onRecyclerViewListener !=null){
                    onRecyclerViewListener.onItemClick(v,position);
                }
            }
        });
    }


    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
