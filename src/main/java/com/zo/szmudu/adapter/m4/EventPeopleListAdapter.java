/*
 * Binds each registered person to a row with portrait, real name, department name and a sign-in
 * label taken from an attendance flag. Nothing is clickable and no state is kept between rows.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.EventPeopleListBean;

import java.util.List;

/**
 * 报名人员
 */

public class EventPeopleListAdapter extends XRecyclerViewAdapter<EventPeopleListBean.RegInfoForRegListForApiListBean> {

    public EventPeopleListAdapter(@NonNull RecyclerView recyclerView, List<EventPeopleListBean.RegInfoForRegListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, EventPeopleListBean.RegInfoForRegListForApiListBean data, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_head);
        XImage.getInstance().load(imageView, data.getPortraitNetPath(), 1);
        holder.setText(R.id.txt_name, data.getRealName());
        holder.setText(R.id.txt_dep_name, data.getDepName());
        // Flag 1 writes 已签到 (signed in) and flag 0 writes 未签到 (not signed in); the label is
        // written only for these two values.
        if (data.getIsThisUSerAtt() == 1) {
            holder.setText(R.id.txt_is_sign, "已签到");
        } else if (data.getIsThisUSerAtt() == 0) {
            holder.setText(R.id.txt_is_sign, "未签到");
        }
    }
}
