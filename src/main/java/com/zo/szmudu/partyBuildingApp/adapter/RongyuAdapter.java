/*
 * Binds each honour record to a row, showing when it was achieved and the honour's name. Nothing
 * else from the bean is read, and the position is not used.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Rongyu;

import java.util.List;

public class RongyuAdapter extends XRecyclerViewAdapter<Rongyu.HonorPalaceInfoForApiListBean> {
    public RongyuAdapter(@NonNull RecyclerView mRecyclerView, List<Rongyu.HonorPalaceInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, Rongyu.HonorPalaceInfoForApiListBean bean, int position) {
        // Both values come already formatted from the bean and are set directly, without ""
        // conversion.
        holder.setText(R.id.tv_time, bean.getFormatAchieveTime());
        holder.setText(R.id.tv_content, bean.getHonorName());

    }
}
