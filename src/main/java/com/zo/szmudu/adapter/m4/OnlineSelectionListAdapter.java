/*
 * Binds each vote question to a row with its text, an action button and a background image, both
 * chosen from whether the vote is over. For an open vote the button text also tells whether this
 * user has already voted. Nothing here handles clicks or keeps state between rows.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.OnlineSelectionListBean;

import java.util.List;

/**
 * 在线评选
 */

public class OnlineSelectionListAdapter extends XRecyclerViewAdapter<OnlineSelectionListBean.VoteQuesInfoForListForApiListBean> {

    public OnlineSelectionListAdapter(@NonNull RecyclerView recyclerView,
                                      List<OnlineSelectionListBean.VoteQuesInfoForListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, OnlineSelectionListBean.VoteQuesInfoForListForApiListBean data, int position) {
        holder.setText(R.id.txt_content, data.getQuesTxt());
        TextView txt_click = (TextView) holder.getView(R.id.txt_click);
        ImageView img_item = (ImageView) holder.getView(R.id.img_item);
        // A value of 1 means ended: the button reads 已结束 (ended) and the ended drawable and image
        // are used. A value of 0 sets the open look. Both branches set text, background and image,
        // so a recycled row takes on the full look of its new item.
        if (data.getIsVoteOver() == 1) {
            txt_click.setText("已结束");
            txt_click.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_online_selection_no));
            img_item.setImageResource(R.mipmap.bg_hd_zxpxno);
        } else if (data.getIsVoteOver() == 0) {
            txt_click.setText("参加评选");
            txt_click.setBackground(XOutdatedUtils.getDrawable(R.drawable.btn_online_selection_ok));
            img_item.setImageResource(R.mipmap.bg_hd_zxpx);
            // This overrides the text set just above, so an open vote this user has joined reads
            // 已参加评选 (already joined) and keeps the open background and image.
            if (data.getIsThisUserVote() == 1) {
                txt_click.setText("已参加评选");
            }
        }
    }
}
