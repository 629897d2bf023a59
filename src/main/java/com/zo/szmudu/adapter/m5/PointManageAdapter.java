/*
 * Lists welfare-point records with title and formatted time, and shows the formatted point amount
 * signed and coloured by the increase or decrease flag.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.PointManageBean;

import java.util.List;

/**
 * [ 福利点管理 ] 适配器
 */

public class PointManageAdapter extends XRecyclerViewAdapter<PointManageBean.FulianPointContentInfoForListForApiListBean> {

    public PointManageAdapter(@NonNull RecyclerView recyclerView, List<PointManageBean.FulianPointContentInfoForListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, PointManageBean.FulianPointContentInfoForListForApiListBean info, int position) {
        holder.setText(R.id.txt_name, info.getTitle());
        holder.setText(R.id.txt_time, info.getFormatCreateTime());

        TextView txt_count = (TextView) holder.getView(R.id.txt_count);
        // Flag 1 shows red "+amount" and flag 2 shows green "-amount", using the already formatted
        // point string. For example, flag 1 with "20" shows "+20". For any other flag value,
        // neither the text nor the colour is set.
        if (info.getIncOrDec() == 1) {
            txt_count.setTextColor(XOutdatedUtils.getColor(R.color.bg_red));
            txt_count.setText("+" + info.getFormatPointNum());
        } else if (info.getIncOrDec() == 2) {
            txt_count.setTextColor(XOutdatedUtils.getColor(R.color.bg_green));
            txt_count.setText("-" + info.getFormatPointNum());
        }
    }
}
