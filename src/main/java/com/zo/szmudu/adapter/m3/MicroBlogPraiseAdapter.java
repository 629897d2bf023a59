/*
 * Binds each LikeForLike entry to a row that shows the person's real name, the formatted creation
 * time and a portrait. Data only flows from the bean into the row's views, with no click handling
 * and no state kept between rows.
 */
package com.zo.szmudu.adapter.m3;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m3.MicroBlogPraiseBean;

import java.util.List;

public class MicroBlogPraiseAdapter extends XRecyclerViewAdapter<MicroBlogPraiseBean.LikeForLikeListForApiListBean> {

    public MicroBlogPraiseAdapter(@NonNull RecyclerView recyclerView, List<MicroBlogPraiseBean.LikeForLikeListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, MicroBlogPraiseBean.LikeForLikeListForApiListBean data, int position) {
        holder.setText(R.id.txt_name, data.getRealName());
        holder.setText(R.id.txt_time, data.getFormatCreateTime());
        ImageView imageView = (ImageView) holder.getView(R.id.img_head);
        // The portrait URL is loaded through XImage with the argument 1, matching the flower list
        // rows, so both lists look alike.
        XImage.getInstance().load(imageView, data.getPortraitNetPath(), 1);
    }
}
