/*
 * Lists shared study experiences in a RecyclerView: the base adapter holds the list and row
 * layout, and bindData fills each row with title, creation time, author name and portrait.
 */
package com.zo.szmudu.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m2.StudyExperienceBean;

import java.util.List;

public class StudyExperienceAdapter extends XRecyclerViewAdapter<StudyExperienceBean.ExpInfoForExpListForApiListBean> {
    public StudyExperienceAdapter(@NonNull RecyclerView recyclerView, List<StudyExperienceBean.ExpInfoForExpListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    /**
     * Same row fields as ExperiencePersonalAdapter but with no delete icon or click listener; the
     * portrait is loaded from its network path by the XImage singleton.
     */
    @Override
    protected void bindData(XViewHolder holder, StudyExperienceBean.ExpInfoForExpListForApiListBean data, int position) {
        holder.setText(R.id.txt_title, data.getTitle());
        holder.setText(R.id.txt_time, data.getFormatCreateTime());
        holder.setText(R.id.txt_name, data.getBriefName());

        ImageView head = holder.getView(R.id.img_item);
        XImage.getInstance().load(head, data.getPortraitNetPath(), 1);
    }

}
