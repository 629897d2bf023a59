/*
 * Binds hotline list entries into RecyclerView rows: the XRecyclerViewAdapter base holds the list
 * and row layout given to the constructor and calls bindData for each visible row.
 */
package com.zo.szmudu.adapter.m1;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m1.HotlineBean;

import java.util.List;

public class HotlineAdapter extends XRecyclerViewAdapter<HotlineBean.HotlineContentInfoForListForApiListBean> {
    public HotlineAdapter(@NonNull RecyclerView recyclerView, List<HotlineBean.HotlineContentInfoForListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    /**
     * Fills the row's txt_content with the entry title and txt_phone with its phone number, both
     * passed straight to setText.
     */
    @Override
    protected void bindData(XViewHolder holder, HotlineBean.HotlineContentInfoForListForApiListBean data, int position) {
        holder.setText(R.id.txt_content, data.getTitle());
        holder.setText(R.id.txt_phone, data.getPhone());
    }

}
