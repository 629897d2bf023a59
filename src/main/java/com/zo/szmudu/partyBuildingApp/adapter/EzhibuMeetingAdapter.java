/*
 * Fills each meeting row with one meeting record's title, formatted time, place and department
 * name. The XRecyclerViewAdapter base takes the list and the row layout, then calls bindData for
 * each position it shows.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.EzhibuMeeting;

import java.util.List;

public class EzhibuMeetingAdapter extends XRecyclerViewAdapter<EzhibuMeeting.ConventionInfoForApiBean> {

    /**
     * The layout id must contain tv_title, tv_time, tv_address and tv_unit, since bindData writes
     * to all four.
     */
    public EzhibuMeetingAdapter(@NonNull RecyclerView recyclerView, List<EzhibuMeeting.ConventionInfoForApiBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, EzhibuMeeting.ConventionInfoForApiBean data, int position) {

        holder.setText(R.id.tv_title, data.getCTitle());
        holder.setText(R.id.tv_time, data.getFormatCTime());
        holder.setText(R.id.tv_address, data.getCPlace());
        holder.setText(R.id.tv_unit, data.getDepName());

    }


}
