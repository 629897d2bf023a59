/*
 * Fills each item of the given layout with one care-visit photo, loaded by xUtils from the bean's
 * network path. No text is bound and the position is not used.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.PartyLoverDetail;

import java.util.List;

import org.xutils.x;

public class PartyLoverDetailAdapter extends XRecyclerViewAdapter<PartyLoverDetail.PartyMemberCarePicDetailForApiListBean> {
    public PartyLoverDetailAdapter(@NonNull RecyclerView mRecyclerView, List<PartyLoverDetail.PartyMemberCarePicDetailForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, PartyLoverDetail.PartyMemberCarePicDetailForApiListBean bean, final int position) {
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        // No image options are passed, so placeholders and scaling follow xUtils defaults, unlike
        // the adapters here that build their own ImageOptions.
        x.image().bind(iv_pic, bean.getPicNetPath());

    }

}
