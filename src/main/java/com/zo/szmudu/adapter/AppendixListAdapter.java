/*
 * Shows a list of attachments in a RecyclerView, one text row per attachment of a detail record.
 * The base adapter, built from the list and the layout id, handles inflation and recycling, and
 * this class only fills each row with the attachment's name.
 */
package com.zo.szmudu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.InfoCommonDetailBean;

import java.util.List;

public class AppendixListAdapter extends XRecyclerViewAdapter<InfoCommonDetailBean.CommonInfoForApiDetailBean.AttachmentInfoForApiListBean> {

    /**
     * 已声明类构造
     *
     * @param recyclerView    recyclerView对象
     * @param dataList        列表数据
     * @param layoutReusable  item布局文件
     */
    public AppendixListAdapter(@NonNull RecyclerView recyclerView,
                               List<InfoCommonDetailBean.CommonInfoForApiDetailBean.AttachmentInfoForApiListBean> dataList, @LayoutRes int layoutReusable) {
        super(recyclerView, dataList, layoutReusable);
    }

    @Override
    protected void bindData(XViewHolder holder, InfoCommonDetailBean.CommonInfoForApiDetailBean.AttachmentInfoForApiListBean beanReusable, int position) {
        // Only the attachment name is bound, so the layout passed to the constructor must contain
        // a view with id txt_item.
        holder.setText(R.id.txt_item,beanReusable.getAttachmentName());
    }
}
