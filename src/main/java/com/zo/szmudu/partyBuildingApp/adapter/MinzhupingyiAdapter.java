/*
 * Lists appraisal items, each with its description, the required minimum as a count plus unit, and
 * the actual count. The actual count is coloured to show whether the minimum is met.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Minzhupingyi;

import java.util.List;

public class MinzhupingyiAdapter extends XRecyclerViewAdapter<Minzhupingyi.AppraisalPointInfoForApiListBean> {

    public MinzhupingyiAdapter(@NonNull RecyclerView recyclerView, List<Minzhupingyi.AppraisalPointInfoForApiListBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);

    }

    @Override
    protected void bindData(XViewHolder holder, Minzhupingyi.AppraisalPointInfoForApiListBean data, int position) {
        holder.setText(R.id.tv_content1, data.getApDesc());
        // Built by string concatenation; for example, count 3 and unit 次 give "（不少于3次)".
        holder.setText(R.id.tv_content2, "（不少于" + data.getApCount() + data.getApUnit() + ")");
//        apCount评议数目
//        actualCount实际参会数目
        TextView tvContent3 = holder.getView(R.id.tv_content3);
        // Concatenation with the unit turns the count into text; for example, actual count 2 and
        // unit 次 give "2次".
        tvContent3.setText(data.getActualCount() + data.getApUnit());
        // The first colour is used when the actual count reaches or exceeds the required count,
        // e.g. required 3 and actual 3. Actual 2 against a required 3 gets the second colour.
        if (data.getApCount() <= data.getActualCount()) {
            tvContent3.setTextColor(0xFF4FB666);

        } else
            tvContent3.setTextColor(0xFFD5302C);
    }


}
