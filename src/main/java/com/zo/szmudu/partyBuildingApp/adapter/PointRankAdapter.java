/*
 * Binds each point-ranking entry to a row of the given layout. The rank number, real name and
 * point total are all set as text, with the 分 suffix on the total.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.PointRank;

import java.util.List;

public class PointRankAdapter extends XRecyclerViewAdapter<PointRank.PointRankInfoForApiListBean> {
    public PointRankAdapter(@NonNull RecyclerView mRecyclerView, List<PointRank.PointRankInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, PointRank.PointRankInfoForApiListBean bean, int position) {
        // Each value is concatenated with "" or "分", so a rank of 5 and a total of 30 display as
        // "5" and "30分".
        holder.setText(R.id.tv_num, bean.getRankNum() + "");
        holder.setText(R.id.tv_name, bean.getRealName() + "");
        holder.setText(R.id.tv_sum, bean.getFormatPointNumSum()+"分");
    }
}
