/*
 * Shows each flower record's type name and formatted creation time. It also shows the flower count
 * with a sign and colour taken from the record's increase or decrease flag.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.FlowersManageBean;

import java.util.List;

/**
 * [ 鲜花管理 ] 适配器
 */

public class FlowersManageAdapter extends XRecyclerViewAdapter<FlowersManageBean.FlowerRecContentInfoForListForApiListBean> {

    public FlowersManageAdapter(@NonNull RecyclerView recyclerView, List<FlowersManageBean.FlowerRecContentInfoForListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, FlowersManageBean.FlowerRecContentInfoForListForApiListBean info, int position) {
        holder.setText(R.id.txt_name, info.getTypeName());
        holder.setText(R.id.txt_time, info.getFormatCreateTime());

        TextView txt_count = (TextView) holder.getView(R.id.txt_count);
        // A flag of 1 gives red "+n" and 2 gives green "-n"; for example, a count of 5 with flag 2
        // shows "-5". For any other flag value, neither the text nor the colour of the count is
        // set.
        if (info.getIncOrDec() == 1) {
            txt_count.setTextColor(XOutdatedUtils.getColor(R.color.bg_red));
            txt_count.setText("+" + info.getFlowerCount());
        } else if (info.getIncOrDec() == 2) {
            txt_count.setTextColor(XOutdatedUtils.getColor(R.color.bg_green));
            txt_count.setText("-" + info.getFlowerCount());
        }
    }
}
