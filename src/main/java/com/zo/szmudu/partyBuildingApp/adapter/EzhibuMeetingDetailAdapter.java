/*
 * Lists meeting participants with each person's real name and an attendance label. The label's
 * text and colour come from the record's attendance flag, and the context passed in is kept to
 * resolve colour resources while binding.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.EzhibuMeetingDetail;

import java.util.List;

public class EzhibuMeetingDetailAdapter extends XRecyclerViewAdapter<EzhibuMeetingDetail.ConventionUserListBean> {

    /**
     * Used by ContextCompat.getColor in bindData to turn colour resource ids into colour values.
     */
    private final Context mContext;

    public EzhibuMeetingDetailAdapter(Context context, @NonNull RecyclerView recyclerView, List<EzhibuMeetingDetail.ConventionUserListBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);
        this.mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, EzhibuMeetingDetail.ConventionUserListBean data, int position) {
        holder.setText(R.id.tv_name, data.getUserRealName());
        int isAttended = data.getIsAttended();

        // Flag 0 shows "未参会" (not attended) in pb_red_bg, and 1 shows "已参会" (attended) in
        // pb_gray_font_3. Any other value sets neither the text nor the colour of tv_join.
        if (isAttended == 0) {
            holder.setText(R.id.tv_join, "未参会");
            holder.setTextColor(R.id.tv_join, ContextCompat.getColor(mContext, R.color.pb_red_bg));

        } else if (isAttended == 1) {
            holder.setText(R.id.tv_join, "已参会");
            holder.setTextColor(R.id.tv_join, ContextCompat.getColor(mContext, R.color.pb_gray_font_3));

        }
    }


}
