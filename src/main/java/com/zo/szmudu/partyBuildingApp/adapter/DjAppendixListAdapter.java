/*
 * Shows notice attachments by name like AppendixListAdapter, but writes into txt_item, so it suits
 * row layouts that use that id.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu;

import java.util.List;

/**
 *
 * 通知附件
 */
public class DjAppendixListAdapter extends XRecyclerViewAdapter<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> {

    public DjAppendixListAdapter(@NonNull RecyclerView recyclerView, List<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean item, int position) {
        // The row layout given to the constructor must contain txt_item, and nothing else in the
        // row is changed.
        holder.setText(R.id.txt_item, item.getAttachmentName());
    }
}
