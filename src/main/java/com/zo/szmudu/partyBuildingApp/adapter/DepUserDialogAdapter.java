/*
 * Fills a caller-chosen row layout with one point-type summary per row: the type name in tv_item1
 * and its total in tv_item2.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.DepUserDialogBO;

import java.util.List;

/**
 *
 * 按类型显示积分合计
 */
public class DepUserDialogAdapter extends XRecyclerViewAdapter<DepUserDialogBO.PointSumByTypeInfoForApiListBean> {

    public DepUserDialogAdapter(@NonNull RecyclerView recyclerView, List<DepUserDialogBO.PointSumByTypeInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, DepUserDialogBO.PointSumByTypeInfoForApiListBean item, int position) {
        holder.setText(R.id.tv_item1, item.getPointTypeName());
        // The total arrives from the bean already formatted as text, so no number formatting
        // happens here.
        holder.setText(R.id.tv_item2, item.getFormatPointNumSumByType());
    }
}
