/*
 * Fills an activity row with the title, start time, place, organizing department and
 * registered/maximum count, then picks a status image from getIsDistanceDeadline().
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Event;

import java.util.List;

/**
 * 活动信息适配
 */
public class EventAdapter extends XRecyclerViewAdapter<Event.ActivityInfoForListForApiListBean> {


    public EventAdapter(@NonNull RecyclerView recyclerView, List<Event.ActivityInfoForListForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);
    }

    @Override
    protected void bindData(XViewHolder holder, Event.ActivityInfoForListForApiListBean item, int position) {
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_time, "时间：" + item.getFormatActivityBeginTime());
        holder.setText(R.id.tv_address, "地点：" + item.getPlace());
        holder.setText(R.id.tv_unit, "组织单位：" + item.getDepName());
        // Example: 12 registered out of 30 allowed is shown as 12/30.
        holder.setText(R.id.tv_count, "报名:" + item.getHasRegisterCount() + "/" + item.getMaxRegisterCount());
        ImageView ivState = (ImageView) holder.getView(R.id.iv_state);
        int stae = item.getIsDistanceDeadline();
        // Only 1 and 0 set an image. Any other value leaves the ImageView with whatever the layout
        // or a reused row last gave it.
        if (stae == 1) {
            ivState.setImageResource(R.mipmap.pb_hd_jxz);
        } else if (stae == 0) {
            ivState.setImageResource(R.mipmap.pb_hd_yjs);
        }
    }
}
