/*
 * Binds event rows with title, time, place, organizing unit and a sign-up count, plus a status
 * icon chosen from the event's expiry code.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m2.GqtEventBean;

import java.util.List;

public class GqtEventAdapter extends XRecyclerViewAdapter<GqtEventBean.DataBean.RowsBean> {
	public GqtEventAdapter(@NonNull RecyclerView recyclerView, List<GqtEventBean.DataBean.RowsBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
	}

	@Override
	protected void bindData(XViewHolder holder, GqtEventBean.DataBean.RowsBean data, int position) {
		holder.setText(R.id.txt_title, data.getTitle());
		holder.setText(R.id.txt_time, "时间："+data.getDate());
		holder.setText(R.id.txt_address, "地点："+data.getSite());
		holder.setText(R.id.txt_unit, "组织单位："+data.getDepartName());
		// Shown as signed up over maximum, so hasSign 12 with max 30 gives 报名：12/30.
		holder.setText(R.id.txt_sign, "报名："+data.getHasSign()+"/"+data.getMax());
 		ImageView img_state= holder.getView(R.id.img_state);
		// isExpire "0" and "1" each pick one of two status icons; any other value leaves the icon
		// the recycled holder already had, and a null value throws.
		if(data.getIsExpire().equals("0")){
			img_state.setImageResource(R.mipmap.gqt_icon_zyzm_jxz);
		}else if(data.getIsExpire().equals("1")){
			img_state.setImageResource(R.mipmap.gqt_icon_zyzm_yjs);
		}
	}
}
