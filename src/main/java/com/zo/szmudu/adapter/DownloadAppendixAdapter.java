/*
 * Lists attachment downloads and lets the user pause and resume each one from its row. A row's
 * look follows the item's isFinish code: 0 waiting, 1 running with a progress wheel, 2 paused, 3
 * finished with the file's size and modification time. Tapping the control switches between 1 and
 * 2. Each switch keeps the xUtils database row, the in-memory item and the shared
 * MyApplication.dowmloadAppendixDBs list of running Cancelables in step.
 */
package com.zo.szmudu.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.utils.DownloadFile;
import com.zo.szmudu.utils.MyUtils;
import com.zo.szmudu.utils.ProgressWheel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class DownloadAppendixAdapter extends
		XRecyclerViewAdapter<DowmloadAppendixDB> {

	/**
	 * Used only to build a DownloadFile when a paused download is resumed.
	 */
	private final Context mContext;

	/**
	 * 已声明类构造
	 *
	 * @param recyclerView
	 *            recyclerView对象
	 * @param dataList
	 *            列表数据
	 * @param layoutReusable
	 *            item布局文件
	 */
	public DownloadAppendixAdapter(Context mContext,
								   @NonNull RecyclerView recyclerView, List<DowmloadAppendixDB> dataList,
								   @LayoutRes int layoutReusable) {
		super(recyclerView, dataList, layoutReusable);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(XViewHolder holder, final DowmloadAppendixDB data,
							final int position) {
		holder.setText(R.id.tv_item_title, data.getAttachmentName());
		final LinearLayout llayoutDownload = (LinearLayout) holder
				.getView(R.id.llayout_download);
		final ImageView imgStartOrStop = (ImageView) holder
				.getView(R.id.img_start_or_stop);
		ProgressWheel pgwhellDownload = (ProgressWheel) holder
				.getView(R.id.pgwhell_download);
		if (data.getIsFinish() == 1) {
			llayoutDownload.setVisibility(View.VISIBLE);
			imgStartOrStop.setImageResource(R.mipmap.ic_file_down_stop);
			holder.setText(R.id.tv_item_state, "正在下载中...");
			holder.setText(R.id.tv_item_time,
					MyUtils.formatSize(data.getCurrent()) + "/"
							+ MyUtils.formatSize(data.getTotal()));
			// The wheel spans 360 units, so the fraction done is scaled to degrees: 512 of 2048
			// bytes gives 0.25 * 360 = 90. A total of 0 takes the other branch and keeps the wheel
			// at 0 instead of dividing by it.
			long currentDanQian = data.getCurrent();
			long currentZongShu = data.getTotal();
			if (currentZongShu == 0) {
				pgwhellDownload.setProgress(0);
			} else {
				pgwhellDownload
						.setProgress((int) (((float) currentDanQian / (float) currentZongShu) * 360));
			}
		} else if (data.getIsFinish() == 2) {
			llayoutDownload.setVisibility(View.VISIBLE);
			imgStartOrStop.setImageResource(R.mipmap.ic_file_down_start);
			holder.setText(R.id.tv_item_state, "下载暂停");
			holder.setText(R.id.tv_item_time,
					MyUtils.formatSize(data.getCurrent()) + "/"
							+ MyUtils.formatSize(data.getTotal()));
		} else if (data.getIsFinish() == 3) {
			holder.setText(R.id.tv_item_state, "下载完成");
			// The size comes from available() on the file on disk and the time from its
			// last-modified stamp. A missing file raises FileNotFoundException, which is an
			// IOException, so the row shows the not-found text instead.
			File file = new File(data.getLocalPath());
			try {
				holder.setText(R.id.tv_item_time,
						MyUtils.formatSize(new FileInputStream(file).available())
								+ "      "
								+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
								.format(new Date(file.lastModified())));
			} catch (IOException e) {
				e.printStackTrace();
				holder.setText(R.id.tv_item_time, "文件不存在");
			}
			// Finished rows have no pause or resume control.
			llayoutDownload.setVisibility(View.GONE);
		} else if (data.getIsFinish() == 0) {
			holder.setText(R.id.tv_item_state, "准备下载中");
			holder.setText(R.id.tv_item_time, "");
		}
		llayoutDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The listener reads data's state at click time, not at bind time. Each branch
				// changes isFinish, so the next tap takes the other branch.
				if (data.getIsFinish() == 1) {
					try {
						// Pausing first stores isFinish = 2 for every row with this AttachmentUrl.
						// It then updates the row's icon and text in place, without rebinding.
						MyApplication.db.update(DowmloadAppendixDB.class,
								WhereBuilder.b().and("AttachmentUrl", "=",
										data.getAttachmentUrl()),
								new KeyValue("isFinish", 2));
					} catch (DbException e) {
						e.printStackTrace();
					}
					imgStartOrStop.setImageResource(R.mipmap.ic_file_down_start);
					holder.setText(R.id.tv_item_state, "下载暂停");
					// Every running download registered under the same URL has its Cancelable
					// cancelled and is removed from the shared list, so a later resume registers a
					// fresh one.
					for (int i = 0; i < MyApplication.dowmloadAppendixDBs.size(); i++) {
						if ((MyApplication.dowmloadAppendixDBs.get(i)
								.getAttachmentUrl())
								.equals(data.getAttachmentUrl())) {
							MyApplication.dowmloadAppendixDBs.get(i)
									.getCancelable().cancel();
							MyApplication.dowmloadAppendixDBs.remove(i);
						}
					}
					data.setIsFinish(2);
				} else if (data.getIsFinish() == 2) {
					data.setIsFinish(1);
					// Resuming starts a new download through DownloadFile and records its
					// Cancelable under the URL, so the pause branch can find it and cancel it.
					Callback.Cancelable cancelable = new DownloadFile(mContext)
							.downLoadFile(data.getAttachmentName(),
									data.getAttachmentUrl());
					MyApplication.dowmloadAppendixDBs.add(new DowmloadAppendixDB(
							data.getAttachmentUrl(), cancelable));
				}
			}
		});
	}
}
