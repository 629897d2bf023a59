/*
 * Shows the images of one study-experience entry, one picture per row, loaded by xUtils from each
 * image's network path. It uses fit-center scaling, allows GIFs, and has separate placeholder
 * images for loading and failure.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.StudyExperienceDetail;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class StudyExperienceDetailAdater extends XRecyclerViewAdapter<StudyExperienceDetail.ExperienceImageInfoForApiListBean> {
    public StudyExperienceDetailAdater(@NonNull RecyclerView mRecyclerView, List<StudyExperienceDetail.ExperienceImageInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, StudyExperienceDetail.ExperienceImageInfoForApiListBean bean, int position) {
        // pb_bg_loading shows while the request runs and pb_bg_loading_sb replaces it if loading
        // fails, so a failed load looks different from one still in progress. The options are
        // rebuilt on every bind.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.mipmap.pb_bg_loading)
                .setFailureDrawableId(R.mipmap.pb_bg_loading_sb)
                .build();
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        x.image().bind(iv_pic, bean.getExperienceImageNetPath(), imageOptions);

    }
}
