/*
 * Binds one registered person per row: a circular avatar loaded by xUtils, the person's name and
 * department, and an attendance label chosen from getIsAttended(). Each attendance value sets the
 * visibility of both label views, so a reused row does not keep the previous person's attendance
 * state. The adapter works with whatever row layout the caller supplies, provided it contains
 * these ids.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.EventDetailCount;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 活动报名人员适配
 */
public class EventDetailCountAdapter extends XRecyclerViewAdapter<EventDetailCount.ActivityHasRegisterPersonInfoForApiListBean> {


    public EventDetailCountAdapter(@NonNull RecyclerView recyclerView, List<EventDetailCount.ActivityHasRegisterPersonInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, EventDetailCount.ActivityHasRegisterPersonInfoForApiListBean item, int position) {
        
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(true)//是否使用圆形图片
                .setIgnoreGif(false) //是否忽略GIF格式图片
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.mipmap.pb_ic_paihang_touxiang)//加载中显示的资源id
                .setFailureDrawableId(R.mipmap.pb_ic_paihang_touxiang)//加载失败显示的资源id
                .build();
        ImageView iv = (ImageView) holder.getView(R.id.iv_head);
        // The avatar request is tied to this ImageView and uses the shared circular-header options
        // from MyUtils.
        x.image().bind(iv, item.getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
        holder.setText(R.id.tv_name, item.getRealName());
        holder.setText(R.id.tv_DepName, item.getDepName());
        TextView tvJoinNo = (TextView) holder.getView(R.id.tv_join_no);
        TextView tvJoinYes = (TextView) holder.getView(R.id.tv_join_yes);
        // A value of 1 shows tv_join_yes, 0 shows tv_join_no, and any other value hides both.
        // Every branch sets both views, so nothing from an earlier bind stays visible.
        if (item.getIsAttended()==1){
            tvJoinYes.setVisibility(View.VISIBLE);
            tvJoinNo.setVisibility(View.GONE);
        }else if(item.getIsAttended()==0){
            tvJoinYes.setVisibility(View.GONE);
            tvJoinNo.setVisibility(View.VISIBLE);
        }else{
            tvJoinYes.setVisibility(View.GONE);
            tvJoinNo.setVisibility(View.GONE);
        }

    }
}
