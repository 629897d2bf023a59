/*
 * Lists download records. Each row shows the attachment name and a status label chosen from
 * getIsFinish(). For state 3 it also shows the local file's last-modified time, formatted as
 * yyyy-MM-dd HH:mm:ss.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DownloadAppendixAdapter extends XRecyclerViewAdapter<DowmloadAppendixDBpb> {


    public DownloadAppendixAdapter(@NonNull RecyclerView recyclerView, List<DowmloadAppendixDBpb> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, DowmloadAppendixDBpb item, int position) {
        holder.setText(R.id.tv_item_title, item.getAttachmentName());
        // Cleared first because rows are reused. Only state 3 writes a time back, so the other
        // states never show a leftover one.
        holder.setText(R.id.tv_item_time, "");
        if (item.getIsFinish() == 1) {
            holder.setText(R.id.tv_item_state, "正在下载中...");
        } else if (item.getIsFinish() == 2) {
            holder.setText(R.id.tv_item_state, "下载暂停");
        } else if (item.getIsFinish() == 3) {
            holder.setText(R.id.tv_item_state, "下载完成");
            // File.lastModified returns 0 when the file does not exist or cannot be read, and that
            // 0 is formatted like any other time.
            long time = new File(item.getLocalPath()).lastModified();
            // A new formatter is created on each bind and uses the device's default time zone and
            // locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(time);
            holder.setText(R.id.tv_item_time, simpleDateFormat.format(date));
        } else if (item.getIsFinish() == 0) {
            holder.setText(R.id.tv_item_state, "准备下载中");
        }
    }
}
