/*
 * Binds each learning-experience item into a list row. The title, formatted creation time and
 * author name go into text views. The author's portrait URL is loaded into the head image through
 * the xUtils image loader, using the shared circular header options held in MyUtils.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Xuexixinde;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XuexixindeAdapter extends XRecyclerViewAdapter<Xuexixinde.ExperienceInfoForApiBean> {
    public XuexixindeAdapter(@NonNull RecyclerView recyclerView, List<Xuexixinde.ExperienceInfoForApiBean> dataList, @LayoutRes int layoutRes) {
        super(recyclerView, dataList, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, Xuexixinde.ExperienceInfoForApiBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_time, item.getFormatCreateTime());
        viewHolder.setText(R.id.tv_name, item.getRealName());
        ImageView imageView = viewHolder.getView(R.id.iv_head);
        ImageOptions options = new ImageOptions.Builder().setFadeIn(true).setCircular(true).setCrop(true).setSize(200,200).setUseMemCache(false).build();
        // MyUtils.xUtilsOptionsHeaderCircular is also used for member portraits in
        // ZhibuMemberAdapter, so head images in both lists load with one shared setting.
        x.image().bind(imageView,item.getPortraitNetPath(),MyUtils.xUtilsOptionsHeaderCircular);
    }
}
