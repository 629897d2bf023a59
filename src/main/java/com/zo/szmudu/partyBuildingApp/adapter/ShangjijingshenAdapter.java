/*
 * Lists superior-spirit articles. Each row shows the creation time, title, body, source and
 * visitor count as text, plus a cover image that xUtils loads from the network with a fade-in.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Shangjijingshen;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ShangjijingshenAdapter extends XRecyclerViewAdapter<Shangjijingshen.SuperiorSpiritInfoForStudySuperiorSpiritListBean> {
    public ShangjijingshenAdapter(@NonNull RecyclerView mRecyclerView, List<Shangjijingshen.SuperiorSpiritInfoForStudySuperiorSpiritListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, Shangjijingshen.SuperiorSpiritInfoForStudySuperiorSpiritListBean bean, int position) {

        holder.setText(R.id.tv_time, bean.getFormatCreateTime());
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_body, bean.getBody());
        holder.setText(R.id.tv_source, bean.getArticleSource());
        // The visitor count is turned into text by concatenation, so 120 shows as "120".
        holder.setText(R.id.tv_visit_count, bean.getVisitorCount() + "");
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        // Only fade-in is configured, so loading and failure placeholders and scaling are left to
        // xUtils defaults. The options object is rebuilt on every bind.
        ImageOptions imageOptions = new ImageOptions.Builder()
                // 加载动画
                .setFadeIn(true)
                .build();
        x.image().bind(iv_pic, bean.getImageUrlNetPath(), imageOptions);

    }
}
