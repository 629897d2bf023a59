/*
 * Binds each care-type entry to a row of the given layout, showing the type name and the number
 * recorded for that type. Only these two bean fields are read, and the row position plays no part.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.PartyLoveAddType;

import java.util.List;

public class PartyLoveAddTypeAdapter extends XRecyclerViewAdapter<PartyLoveAddType.PartyMemberCareTypeInfoForListForApiListBean> {
    public PartyLoveAddTypeAdapter(@NonNull RecyclerView mRecyclerView, List<PartyLoveAddType.PartyMemberCareTypeInfoForListForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, PartyLoveAddType.PartyMemberCareTypeInfoForListForApiListBean bean, final int position) {
        holder.setText(R.id.tv_content, bean.getTypeName());
        // The count becomes text by concatenation, so a count of 3 displays "3".
        holder.setText(R.id.tv_num, bean.getTypeNum()+"");

    }

}
