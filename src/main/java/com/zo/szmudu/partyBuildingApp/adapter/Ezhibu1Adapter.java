/*
 * Shows notice titles. For notice types 1 and 2 it also puts a type-specific icon in iv_dot and
 * sizes it to 100 by 100 pixels.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu;

import java.util.List;

/**
 * 显示公告通知, 按类型显示不同图标
 */
public class Ezhibu1Adapter extends XRecyclerViewAdapter<Ezhibu.NoticeInfoForApiListBean> {

    public Ezhibu1Adapter(@NonNull RecyclerView recyclerView, List<Ezhibu.NoticeInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);

    }

    @Override
    protected void bindData(XViewHolder holder, Ezhibu.NoticeInfoForApiListBean item, int position) {
        holder.setText(R.id.tv_content, item.getTitle());
        int type = item.getType();
        ImageView ivQuan = (ImageView) holder.getView(R.id.iv_dot);
        // The existing layout params are changed in place and then reapplied with setLayoutParams,
        // so the view is laid out again at the new size.
        ViewGroup.LayoutParams params = ivQuan.getLayoutParams();
        // Other types keep whatever size and image iv_dot already had from the layout or from an
        // earlier bind of this reused row.
        if (type == 1){
            params.height = 100;
            params.width = 100;
            holder.setImageResource(R.id.iv_dot, R.mipmap.pb_icon_tz_jituan);
            ivQuan.setLayoutParams(params);

        }else if(type == 2){
            params.height = 100;
            params.width = 100;
            holder.setImageResource(R.id.iv_dot, R.mipmap.pb_icon_tz_qydw);
            ivQuan.setLayoutParams(params);
        }
    }
}
