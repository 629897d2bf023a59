/*
 * Lists organizations by department name and paints each row's state strip in one of two colours
 * according to its list position.
 */
package com.zo.szmudu.gqtApp.adapter.m1;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m1.GqtOrganizationBean;
import com.zo.szmudu.utils.MyUtils;

import java.util.List;

public class GqtOrganizationAdapter extends XRecyclerViewAdapter<GqtOrganizationBean.DataBean.RowsBean> {
	public GqtOrganizationAdapter(@NonNull RecyclerView recyclerView, List<GqtOrganizationBean.DataBean.RowsBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
	}

	@Override
	protected void bindData(XViewHolder holder, GqtOrganizationBean.DataBean.RowsBean data, int position) {
		holder.setText(R.id.txt_title, data.getDepartName());
		View view_state = holder.getView(R.id.view_state);
		// Positions where MyUtils.isOdd is true get green and all others orange; both branches set
		// a colour, so a recycled holder never keeps the previous row's strip.
		if (MyUtils.isOdd(position)) {
			view_state.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_green));
		} else {
			view_state.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_orange));
		}
	}
}
