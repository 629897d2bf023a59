/*
 * Displays sub-organisation names in a RecyclerView, one department name per row, using the list
 * and row layout held by the XRecyclerViewAdapter base.
 */
package com.zo.szmudu.adapter.m1;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m1.SubOrgBean;

import java.util.List;

public class SubOrgAdapter extends XRecyclerViewAdapter<SubOrgBean.FulianSubOrgInfoForListForApiListBean> {
    public SubOrgAdapter(@NonNull RecyclerView recyclerView, List<SubOrgBean.FulianSubOrgInfoForListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    /**
     * Only txt_name is set, from getDepName; any other views in the row layout keep what the
     * layout defines.
     */
    @Override
    protected void bindData(XViewHolder holder, SubOrgBean.FulianSubOrgInfoForListForApiListBean data, int position) {
        holder.setText(R.id.txt_name, data.getDepName());
    }

}
