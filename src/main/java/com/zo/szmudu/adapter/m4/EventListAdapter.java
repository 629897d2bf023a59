/*
 * Fills each event row with its title, begin time, place and organizing department, and picks a
 * status badge from the registration status code. The badge has an image only for codes 1 and 2;
 * any other code hides it.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.EventListBean;

import java.util.List;

/**
 * 活动
 */

public class EventListAdapter extends XRecyclerViewAdapter<EventListBean.EventInfoForEventListForApiListBean> {

    public EventListAdapter(@NonNull RecyclerView recyclerView, List<EventListBean.EventInfoForEventListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, EventListBean.EventInfoForEventListForApiListBean data, int position) {
        holder.setText(R.id.txt_item_title, data.getTitle());
        // The label is joined to the bean value as it comes, so a begin time string T appears as
        // 时间：T; the place and department lines follow the same pattern.
        holder.setText(R.id.txt_time, "时间：" + data.getFormatActBeginTime());
        holder.setText(R.id.txt_address, "地点：" + data.getPlace());
        holder.setText(R.id.txt_unit, "组织单位：" + data.getDepName());
//        报名状态：1报名中；2已结束
        ImageView imageView = (ImageView) holder.getView(R.id.img_state);
        // Made visible first on every bind because rows are recycled: a badge hidden for an
        // earlier item with an unknown code must show again when the view is reused for code 1 or
        // 2.
        imageView.setVisibility(View.VISIBLE);
        if (data.getRegTimeStatus() == 1) {
            imageView.setImageResource(R.mipmap.icon_hd_hxz);
        } else if (data.getRegTimeStatus() == 2) {
            imageView.setImageResource(R.mipmap.icon_hd_yjs);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
