/*
 * Shows branch news items by title in tv_content, using the row layout the caller passes in.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu3;

import java.util.List;

/**
 *
 * 显示支部新闻列表
 */
public class Ezhibu3Adapter extends XRecyclerViewAdapter<Ezhibu3.NewsListInEbranchInfoForApiListBean> {
    private List<Ezhibu3.NewsListInEbranchInfoForApiListBean> dataLists;

    /**
     * The given list is passed on to XRecyclerViewAdapter as the data set it displays.
     */
    public Ezhibu3Adapter(@NonNull RecyclerView recyclerView, List<Ezhibu3.NewsListInEbranchInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);
        this.dataLists = list;
    }

    @Override
    protected void bindData(XViewHolder holder, Ezhibu3.NewsListInEbranchInfoForApiListBean item, int position) {
        // Only the title is bound. The bean's other fields do not appear in the row.
        holder.setText(R.id.tv_content, item.getTitle());
    }
}
