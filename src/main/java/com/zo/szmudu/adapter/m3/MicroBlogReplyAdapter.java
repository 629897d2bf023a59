/*
 * Binds each reply entry to a row that shows the replier's real name, the formatted reply time,
 * the reply text and a portrait. Data only flows from the bean into the row's views, with no click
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
import com.zo.szmudu.bean.m3.MicroBlogReplyBean;

import java.util.List;

public class MicroBlogReplyAdapter extends XRecyclerViewAdapter<MicroBlogReplyBean.ReplyInfoForReplyListForApiListBean> {

    public MicroBlogReplyAdapter(@NonNull RecyclerView recyclerView, List<MicroBlogReplyBean.ReplyInfoForReplyListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, MicroBlogReplyBean.ReplyInfoForReplyListForApiListBean data, int position) {
        holder.setText(R.id.txt_name, data.getRealName());
        holder.setText(R.id.txt_time, data.getFormatCreateTime());
        holder.setText(R.id.txt_content, data.getReplyTxt());
        ImageView imageView = (ImageView) holder.getView(R.id.img_head);
        // The portrait URL is loaded through XImage with the argument 1, the same call the flower
        // and praise rows use.
        XImage.getInstance().load(imageView, data.getPortraitNetPath(), 1);
    }
}
