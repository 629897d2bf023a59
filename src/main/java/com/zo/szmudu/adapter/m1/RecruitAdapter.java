/*
 * Lists job postings in a RecyclerView: the base adapter owns the list and row layout, and
 * bindData writes four text fields of one posting into each row.
 */
package com.zo.szmudu.adapter.m1;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m1.RecruitBean;

import java.util.List;

public class RecruitAdapter extends XRecyclerViewAdapter<RecruitBean.RecruitContentInfoForListForApiListBean> {
    public RecruitAdapter(@NonNull RecyclerView recyclerView, List<RecruitBean.RecruitContentInfoForListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    /**
     * Title, company name, salary and the list-formatted update time go to txt_title, txt_content,
     * txt_price and txt_time; salary and time are shown exactly as the bean formats them.
     */
    @Override
    protected void bindData(XViewHolder holder, RecruitBean.RecruitContentInfoForListForApiListBean data, int position) {
        holder.setText(R.id.txt_title, data.getTitle());
        holder.setText(R.id.txt_content, data.getEnterpriceName());
        holder.setText(R.id.txt_price, data.getSalary());
        holder.setText(R.id.txt_time, data.getFormatUpdateTimeForList());
    }

}
