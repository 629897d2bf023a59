/*
 * Shows learning materials in a RecyclerView, each row with title, publish time, an optional
 * thumbnail and an icon for completion state. bindData sets visibility and icon on every call
 * because RecyclerView reuses row views across entries.
 */
package com.zo.szmudu.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m2.LearningMetratalsBean;

import java.util.List;

public class LearningMetraisAdapter extends XRecyclerViewAdapter<LearningMetratalsBean.MaterialInfoForMaterialListForApiListBean> {
    public LearningMetraisAdapter(@NonNull RecyclerView recyclerView, List<LearningMetratalsBean.MaterialInfoForMaterialListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    @Override
    protected void bindData(XViewHolder holder, LearningMetratalsBean.MaterialInfoForMaterialListForApiListBean data, int position) {
        holder.setText(R.id.txt_title, data.getTitle());
        holder.setText(R.id.txt_time, data.getFormatMaterialPublishTime());

        ImageView img_item = holder.getView(R.id.img_item);
        // A thumbnail path that XEmptyUtils.isSpace reports hides img_item with GONE so the text
        // takes its space; otherwise the view is shown again and the image is loaded through
        // XImage.
        if(XEmptyUtils.isSpace(data.getThumbnailNetPath())){
            img_item.setVisibility(View.GONE);
        }else{
            img_item.setVisibility(View.VISIBLE);
            XImage.getInstance().load(img_item, data.getThumbnailNetPath(), 2);
        }

        ImageView img_type = holder.getView(R.id.img_type);
        // A value of 1 selects the completed icon and 0 the not-completed icon; any other value
        // leaves img_type as it was.
        if(data.getIsCompeleteMaterial()==1){//已完成
            img_type.setImageResource(R.mipmap.icon_xx_xxzl_ywc);
        }else if(data.getIsCompeleteMaterial()==0){//未完成
            img_type.setImageResource(R.mipmap.icon_xx_xxzl_wwc);
        }
    }

}
