/*
 * Binds each notice attachment into a row layout chosen by the caller, showing only the attachment
 * name.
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
public class AppendixListAdapter extends XRecyclerViewAdapter<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> {

    public AppendixListAdapter(@NonNull RecyclerView recyclerView, List<Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, Ezhibu.NoticeInfoForApiListBean.NoticeAttachmentInfoForApiListBean item, int position) {
        // The layout passed to the constructor must contain a tv_item view, the only view set for
        // each row.
        holder.setText(R.id.tv_item, item.getAttachmentName());
    }
}
