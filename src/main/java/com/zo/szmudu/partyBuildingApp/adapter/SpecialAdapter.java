/*
 * Shows each special topic as a single background image, loaded by xUtils from the topic's network
 * path. No text is bound and the position is not used.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Special;

import java.util.List;

import org.xutils.x;

public class SpecialAdapter extends XRecyclerViewAdapter<Special.SpecialTopicInfoForApiListBean> {
    public SpecialAdapter(@NonNull RecyclerView mRecyclerView, List<Special.SpecialTopicInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, Special.SpecialTopicInfoForApiListBean data, int position) {
        ImageView iv_zhuanti_bg = (ImageView) holder.getView(R.id.iv_zhuanti_bg);
        // No options are passed, so placeholders and scaling follow xUtils defaults. The path goes
        // to the loader without the blank check the article adapters make first.
        x.image().bind(iv_zhuanti_bg, data.getImageUrlNetPath());
    }
}
