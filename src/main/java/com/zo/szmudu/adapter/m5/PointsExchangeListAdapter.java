/*
 * Shows each exchange record with its thumbnail, title, formatted time and the total points, the
 * points always written with a leading minus.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.PointsExchangeListBean;

import java.util.List;

/**
 * [ 福利点兑换记录 ] 适配器
 */

public class PointsExchangeListAdapter extends XRecyclerViewAdapter<PointsExchangeListBean.MartExchRecInfoForListForApiListBean> {

    public PointsExchangeListAdapter(@NonNull RecyclerView recyclerView, List<PointsExchangeListBean.MartExchRecInfoForListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, PointsExchangeListBean.MartExchRecInfoForListForApiListBean info, int position) {
        ImageView img_item = (ImageView) holder.getView(R.id.img_item);
        XImage.getInstance().load(img_item, info.getRecThumbnailNetPath(), 2);

        holder.setText(R.id.txt_title, info.getRecTitle());
        holder.setText(R.id.txt_time, info.getFormatCreateTime());
        // The minus is prepended to the total in every case; a total of 300 shows "-300". No sign
        // or colour check is made here.
        holder.setText(R.id.txt_points, "-" + info.getRecTotalPoint());
    }
}
