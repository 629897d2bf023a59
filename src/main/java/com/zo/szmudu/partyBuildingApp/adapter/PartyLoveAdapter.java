/*
 * Binds each party-member care record to a row of the given layout. It shows the cared person's
 * name and the formatted visit time; the position parameter is not used.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.PartyLove;

import java.util.List;

public class PartyLoveAdapter extends XRecyclerViewAdapter<PartyLove.PartyMemberCareInfoForApiListBean> {
    public PartyLoveAdapter(@NonNull RecyclerView mRecyclerView, List<PartyLove.PartyMemberCareInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, PartyLove.PartyMemberCareInfoForApiListBean bean, final int position) {
        // Unlike the ranking adapters, both values are passed to setText exactly as the bean
        // returns them, with no "" concatenation.
        holder.setText(R.id.tv_name1, bean.getCaredManName());
        holder.setText(R.id.tv_time, bean.getFormatVisitTime());

    }

}
