/*
 * Binds headline rows into RecyclerView items through XRecyclerViewAdapter: title, source and
 * modification time, plus a thumbnail only when the row has an image URL.
 */
package com.zo.szmudu.gqtApp.adapter.m1;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;

import java.util.List;

public class GqtHeadLineAdapter extends XRecyclerViewAdapter<GqtHeadLineBean.DataBean.RowsBean> {
	public GqtHeadLineAdapter(@NonNull RecyclerView recyclerView, List<GqtHeadLineBean.DataBean.RowsBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
	}

	@Override
	protected void bindData(XViewHolder holder, GqtHeadLineBean.DataBean.RowsBean data, int position) {
		ImageView imgItem=holder.getView(R.id.img_item);
		// Visibility is set in both branches because holders are recycled: a row whose URL
		// XEmptyUtils.isSpace reports blank hides the image with GONE, which frees its space,
		// while any other row shows the image again and loads it.
		if(XEmptyUtils.isSpace(data.getImg())) {
			imgItem.setVisibility(View.GONE);
		}else{
			imgItem.setVisibility(View.VISIBLE);
			XImage.getInstance().load(imgItem,data.getImg(),32);
		}
		holder.setText(R.id.txt_title, data.getTitle());
		holder.setText(R.id.txt_source, data.getSource());
		holder.setText(R.id.txt_time, data.getModTime());
	}
}
