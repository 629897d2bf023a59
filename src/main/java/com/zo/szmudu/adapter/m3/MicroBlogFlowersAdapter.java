/*
 * Binds each LikeForFlower entry to a row that shows the person's real name, the formatted
 * creation time and a portrait. Data only flows from the bean into the row's views, with no click
 * handling and no state kept between rows.
 */
package com.zo.szmudu.adapter.m3;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m3.MicroBlogflowersBean;

import java.util.List;

public class MicroBlogFlowersAdapter extends XRecyclerViewAdapter<MicroBlogflowersBean.LikeForFlowerListForApiListBean> {

    public MicroBlogFlowersAdapter(@NonNull RecyclerView recyclerView, List<MicroBlogflowersBean.LikeForFlowerListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, MicroBlogflowersBean.LikeForFlowerListForApiListBean data, int position) {
        holder.setText(R.id.txt_name, data.getRealName());
        holder.setText(R.id.txt_time, data.getFormatCreateTime());
        ImageView imageView = (ImageView) holder.getView(R.id.img_head);
        // The portrait URL is loaded through XImage with the argument 1, the same value the
        // praise, reply, people and help adapters pass.
        XImage.getInstance().load(imageView, data.getPortraitNetPath(), 1);
    }
}
