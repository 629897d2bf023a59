/*
 * Fills each score record row with the item name, formatted creation time and formatted points.
 * All three strings are taken from the bean as they are, with no further formatting here.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.MyScore;

import java.util.List;

public class MyScoreAdapter extends XRecyclerViewAdapter<MyScore.PointInfoForApiListBean> {

    /**
     * The row layout must contain tv_content, tv_time and tv_score.
     */
    public MyScoreAdapter(@NonNull RecyclerView recyclerView, List<MyScore.PointInfoForApiListBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, MyScore.PointInfoForApiListBean data, int position) {
        holder.setText(R.id.tv_content, data.getPointName());
        holder.setText(R.id.tv_time, data.getFormatCreateTime());
        holder.setText(R.id.tv_score, data.getFormatPointNum());

    }

}
