/*
 * Binds blog posts into list items: avatar, author name, content, time, a nine-cell image grid, a
 * like icon, a delete icon and a line of names. Each grid entry pairs a full-size URL with the
 * thumbnail at the same index. Taps on the like and delete icons both go to the
 * OnRecyclerViewListener set through setOnRecyclerViewListener, with the tapped view and the bound
 * position. The type string given to the constructor decides whether the delete icon is shown.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m2.GqtBlogBean;

import java.util.ArrayList;
import java.util.List;

public class GqtBlogAdapter extends XRecyclerViewAdapter<GqtBlogBean.DataBean.RowsBean> {
	/**
	 * In bindData, "0" shows the delete icon and any other value hides it; the value must not be
	 * null, since equals is called on it.
	 */
	private  final String type;
	private final Context mContext;

	/**
	 * This adapter calls only onItemClick; it never calls onItemLongClick.
	 */
	public interface OnRecyclerViewListener {
		boolean onItemLongClick(View view, int position);	// 长点事件

		void onItemClick(View view, int position);			// 短点事件
	}

	private OnRecyclerViewListener onRecyclerViewListener;

	public GqtBlogAdapter(String type, Context context, @NonNull RecyclerView recyclerView, List<GqtBlogBean.DataBean.RowsBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
		this.mContext = context;
		this.type = type;
	}

	@Override
	protected void bindData(XViewHolder holder, GqtBlogBean.DataBean.RowsBean data, int position) {
		ImageView imgHead=holder.getView(R.id.img_head);
		ImageView iv_dianzan=holder.getView(R.id.iv_dianzan);
		ImageView imgDelete=holder.getView(R.id.img_delete);
		XImage.getInstance().load(imgHead,data.getImg(),33);
		holder.setText(R.id.txt_name, data.getUserName());
		holder.setText(R.id.txt_content, data.getContent());
		holder.setText(R.id.txt_time, data.getModTime());

		LinearLayout ll_names=holder.getView(R.id.ll_names);
		TextView txt_names=holder.getView(R.id.txt_names);

		NineGridView nineGridView = holder.getView(R.id.nineGrid);

		ArrayList<ImageInfo> imageInfo = new ArrayList<>();
		List<String> list = data.getFileUrls();


		// Index i is read from both lists, so there must be at least as many thumbnail URLs as
		// file URLs. For example, three file URLs need three thumbnails. An empty fileUrls list
		// leaves the grid without images.
		for (int i = 0; i < list.size(); i++) {
			ImageInfo info1 = new ImageInfo();
			info1.setThumbnailUrl(data.getThumbnailUrls().get(i));
			info1.setBigImageUrl(list.get(i));
			imageInfo.add(info1);
		}

		// A new click adapter is built on every bind, so the grid never shows a recycled row's
		// images.
		NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfo);
		nineGridView.setAdapter(adapter);

		// Flag "1" shows the pressed like icon and "0" the normal one; any other value leaves the
		// icon the recycled holder last showed.
		if(data.getFlag().equals("1")){
			iv_dianzan.setImageResource(R.mipmap.gqt_icon_qtz_dzpressed);
		}else if(data.getFlag().equals("0")){
			iv_dianzan.setImageResource(R.mipmap.gqt_icon_qtz_dznormal);
		}
		// The listener field is read when the tap happens, so registering it after binding still
		// works; with no listener, taps do nothing. position is the value captured at bind time.
		iv_dianzan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onRecyclerViewListener != null) {
					onRecyclerViewListener.onItemClick(v,position);
				}
			}
		});
		if(type.equals("0")){
			imgDelete.setVisibility(View.VISIBLE);
		}else{
			imgDelete.setVisibility(View.GONE);
		}
		imgDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onRecyclerViewListener != null) {
					onRecyclerViewListener.onItemClick(v,position);
				}
			}
		});

		List<String> nameList=data.getNameList();
		// Names are joined with a leading space each, so [A, B] becomes " A B"; an empty list
		// hides the whole names row.
		if(nameList.size()==0){
			ll_names.setVisibility(View.GONE);
		}else{
			ll_names.setVisibility(View.VISIBLE);
			String names="";
			for (int i = 0; i < nameList.size(); i++) {
				names=names+" "+nameList.get(i);
			}
			txt_names.setText(names);
		}

	}




	public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
		this.onRecyclerViewListener = onRecyclerViewListener;
	}

}
