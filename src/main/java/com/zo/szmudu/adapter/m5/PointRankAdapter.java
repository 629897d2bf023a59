/*
 * Binds one ranking row: name, formatted point total, and a portrait loaded through XImage. The
 * rank cell turns ranks 1 to 3 into image badges and shows any other rank as plain text.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.PointRankBean;

import java.util.List;

/**
 * [ 福利点排行 ] 适配器
 */

public class PointRankAdapter extends XRecyclerViewAdapter<PointRankBean.FulianPointRankInfoForListForApiListBean> {

    public PointRankAdapter(@NonNull RecyclerView recyclerView, List<PointRankBean.FulianPointRankInfoForListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, PointRankBean.FulianPointRankInfoForListForApiListBean info, int position) {
        holder.setText(R.id.txt_name, info.getRealName());
        holder.setText(R.id.txt_points, info.getFormatPointNumSum());

        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        XImage.getInstance().load(img_head, info.getPortraitNetPath(), 1);

        TextView txt_rank = (TextView) holder.getView(R.id.txt_rank);
        // For ranks 1, 2 and 3 the text is cleared and a rank-specific image becomes the
        // background. A reused row therefore never shows a leftover number on top of the badge.
        if (info.getRankNum() == 1) {
            txt_rank.setText("");
            txt_rank.setBackgroundResource(R.mipmap.icon_xx_xxph_1);
        } else if (info.getRankNum() == 2) {
            txt_rank.setText("");
            txt_rank.setBackgroundResource(R.mipmap.icon_xx_xxph_2);
        } else if (info.getRankNum() == 3) {
            txt_rank.setText("");
            txt_rank.setBackgroundResource(R.mipmap.icon_xx_xxph_3);
        } else {
            // Appending an empty string turns the rank into text; rank 7 shows "7". The white
            // background colour replaces any badge image a reused row held from an earlier
            // top-three bind.
            txt_rank.setText(info.getRankNum() + "");
            txt_rank.setBackgroundColor(XOutdatedUtils.getColor(R.color.bg_white));
        }
    }
}
