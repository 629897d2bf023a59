/*
 * Binds people entries, which reuse the headline row type, into list items: name, the title as
 * content, the type as a sign label, modification time, and an avatar only when an image URL is
 * present.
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

public class GqtPeopleAdapter extends XRecyclerViewAdapter<GqtHeadLineBean.DataBean.RowsBean> {
	public GqtPeopleAdapter(@NonNull RecyclerView recyclerView, List<GqtHeadLineBean.DataBean.RowsBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
	}

	@Override
	protected void bindData(XViewHolder holder, GqtHeadLineBean.DataBean.RowsBean data, int position) {
		ImageView imgHead=holder.getView(R.id.img_head);
		// Visibility is reset in both branches because holders are recycled; a blank URL hides the
		// avatar instead of trying to load it.
		if(XEmptyUtils.isSpace(data.getImg())) {
			imgHead.setVisibility(View.GONE);
		}else{
			imgHead.setVisibility(View.VISIBLE);
			XImage.getInstance().load(imgHead,data.getImg(),32);
		}
		holder.setText(R.id.txt_name, data.getName());
		// This layout fills its content and sign views from the headline bean's title and type
		// fields.
		holder.setText(R.id.txt_content, data.getTitle());
		holder.setText(R.id.txt_sign, data.getType());
		holder.setText(R.id.txt_time, data.getModTime());
	}
}
