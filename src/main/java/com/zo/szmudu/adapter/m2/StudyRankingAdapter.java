/*
 * Renders a study-points leaderboard in a RecyclerView: each row shows name, formatted point
 * total, portrait and a rank badge. bindData picks the badge from getRankNum and resets both text
 * and background in every branch, since row views are reused.
 */
package com.zo.szmudu.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m2.StudyRankingBean;

import java.util.List;

public class StudyRankingAdapter extends XRecyclerViewAdapter<StudyRankingBean.RankInfoForListForApiListBean> {
    public StudyRankingAdapter(@NonNull RecyclerView recyclerView, List<StudyRankingBean.RankInfoForListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    @Override
    protected void bindData(XViewHolder holder, StudyRankingBean.RankInfoForListForApiListBean data, int position) {
        holder.setText(R.id.txt_name, data.getRealName());
        holder.setText(R.id.txt_points, data.getFormatTotalPointSum());

        ImageView head = holder.getView(R.id.img_head);
        XImage.getInstance().load(head, data.getPortraitNetPath(), 1);

        TextView txt_rank = holder.getView(R.id.txt_rank);
        // Ranks 1 to 3 show a medal image as background with empty text; any other rank, e.g. 7,
        // shows the text "7" on the bg_white color, which replaces a medal left by a reused row.
        if(data.getRankNum() == 1){
            txt_rank.setText("");
            txt_rank.setBackgroundResource(R.mipmap.icon_xx_xxph_1);
        }else if(data.getRankNum() == 2){
            txt_rank.setText("");
            txt_rank.setBackgroundResource(R.mipmap.icon_xx_xxph_2);
        }else if(data.getRankNum() == 3){
            txt_rank.setText("");
            txt_rank.setBackgroundResource(R.mipmap.icon_xx_xxph_3);
        }else{
            // Concatenating with an empty string turns the int rank into its decimal text.
            txt_rank.setText(""+data.getRankNum());
            txt_rank.setBackgroundColor(XOutdatedUtils.getColor(R.color.bg_white));
        }

    }

}
