/*
 * Binds each topic report item into one row of a RecyclerView list. The base adapter supplies the
 * view holder and the item. bindData copies the creation time, title, body, source and visitor
 * count into text views, then loads the item's network image into the picture view through the
 * xUtils image loader.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.TopicReport;

import java.util.List;

import org.xutils.x;

public class TopicReportAdapter extends XRecyclerViewAdapter<TopicReport.TopicReportInfoForApiListBean> {
    public TopicReportAdapter(@NonNull RecyclerView recyclerView, List<TopicReport.TopicReportInfoForApiListBean> dataList, @LayoutRes int layoutRes) {
        super(recyclerView, dataList, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, TopicReport.TopicReportInfoForApiListBean item, int position) {
        viewHolder.setText(R.id.tv_time, item.getFormatCreateTime());
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_body, item.getBody());
        viewHolder.setText(R.id.tv_source, item.getArticleSource());
        // The count is turned into a String first, so setText gets text rather than a number.
        viewHolder.setText(R.id.tv_visit_count, item.getVisitorCount() + "");
        ImageView imageView = viewHolder.getView(R.id.iv_pic);
        x.image().bind(imageView, item.getImageUrlNetPath());
    }
}
