/*
 * Binds each individual study-ranking entry to a row of the given layout. The rank, name and point
 * total are set as text, and a round portrait is loaded from the network by xUtils.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Paihang;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PaihangAdapter extends XRecyclerViewAdapter<Paihang.StudyRankInfoForApiListBean> {
    public PaihangAdapter(@NonNull RecyclerView mRecyclerView, List<Paihang.StudyRankInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, Paihang.StudyRankInfoForApiListBean bean, int position) {
        // Concatenating with "" turns the rank into text whatever its type; a null value shows as
        // "null" rather than throwing.
        holder.setText(R.id.tv_rank, bean.getRankNum() + "");
        holder.setText(R.id.tv_name, bean.getRealName() + "");
        // The suffix 分 (points) follows the value from getFormatPointNumSum, so a total of 12.5
        // shows as "12.5分".
        holder.setText(R.id.tv_point, bean.getFormatPointNumSum() +"分");
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        // The options are rebuilt on every bind. Circular cropping gives the round avatar, and the
        // same head icon is shown while loading and on failure, so a row with a bad portrait path
        // still shows a head.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(true)
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                .setFailureDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                .build();
        x.image().bind(iv_head, bean.getPortraitNetPath(), imageOptions);
    }
}
