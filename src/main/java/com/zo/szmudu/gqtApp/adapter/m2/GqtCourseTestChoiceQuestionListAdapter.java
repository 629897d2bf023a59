/*
 * Shows an online test as a list of questions, each with its own nested RecyclerView of lettered
 * options, and records on each question whether the current selection is correct. For each
 * question, bindData builds an inner MyAdapter over that question's option beans. Tapping an
 * option toggles its select flag, first clearing the other options when the question is
 * single-choice, then redraws the options and stores the verdict with setRight. Selection is kept
 * in the beans, not the views, so it survives recycling and can be read back from the data list.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m2.GqtOnlineChoiceQuestionBean;

import java.util.List;

public class GqtCourseTestChoiceQuestionListAdapter extends XRecyclerViewAdapter<GqtOnlineChoiceQuestionBean.RecordBean> {
	private final Context mContext;

	public GqtCourseTestChoiceQuestionListAdapter(Context context, @NonNull RecyclerView recyclerView, List<GqtOnlineChoiceQuestionBean.RecordBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
		this.mContext = context;
	}

	@Override
	protected void bindData(XViewHolder holder, GqtOnlineChoiceQuestionBean.RecordBean data, int position) {
		// The question number is 1-based from the list position.
		holder.setText(R.id.txt_title, (position + 1) + (data.getIsMultipleChoice() == 0 ? "、(单选题) " : "、(多选题) ") + data.getQuestionName());



		RecyclerView recyclerView = holder.getView(R.id.recyclerView);
		// With nested scrolling off, the inner option list does not scroll on its own inside the
		// outer question list.
		recyclerView.setNestedScrollingEnabled(false);
		//设置布局管理器
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

		// A new inner adapter is made on each bind over the question's own option list, so taps
		// change those same beans.
		MyAdapter mAdapter = new MyAdapter(recyclerView, data.getResultVoList(), R.layout.adapter_choice_question_item);
		recyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int pos) {
				// 单选模式下只能选择一个
				if (data.getIsMultipleChoice() == 0) {
					for (int i = 0; i < data.getResultVoList().size(); i++) {
						data.getResultVoList().get(i).setSelect(false);
					}
				}

				// In single-choice mode, tapping the option that is already selected clears
				// everything and then toggles it back on, so it stays selected; in multiple-choice
				// mode a second tap deselects it.
				data.getResultVoList().get(pos).setSelect(!data.getResultVoList().get(pos).isSelect());

				// 刷新
				mAdapter.notifyDataSetChanged();

				// 主动去判断一下当前是否选择正确
				boolean right = false;
				// The loop stops with false at the first correct option left unselected or the
				// first wrong option selected, and otherwise ends true. For example, with codes
				// 1,0,1 and the first and third selected, the result is true; selecting the second
				// as well makes it false. Options coded neither "1" nor "0" are skipped, and if
				// all are skipped, right stays false.
				for (int i = 0; i < data.getResultVoList().size(); i++) {
					// 正确
					if ("1".equals(data.getResultVoList().get(i).getIsRight())) {
						// 这个选项没有选上
						if (!data.getResultVoList().get(i).isSelect()) {
							right = false;
							break;
						} else {
							right = true;
						}
					} else if ("0".equals(data.getResultVoList().get(i).getIsRight())) {
						// 这个选项选上了
						if (data.getResultVoList().get(i).isSelect()) {
							right = false;
							break;
						} else {
							right = true;
						}
					}
				}
				data.setRight(right);
			}
		});
	}

	class MyAdapter extends XRecyclerViewAdapter<GqtOnlineChoiceQuestionBean.ResultVo> {
		public MyAdapter(@NonNull RecyclerView recyclerView, List<GqtOnlineChoiceQuestionBean.ResultVo> dataLists, int layoutId) {
			super(recyclerView, dataLists, layoutId);
		}

		@Override
		protected void bindData(XViewHolder holder, GqtOnlineChoiceQuestionBean.ResultVo data, int position) {
			// 选项字母
			if (position == 0) {
				holder.setText(R.id.txt_option, "A");
			} else if (position == 1) {
				holder.setText(R.id.txt_option, "B");
			} else if (position == 2) {
				holder.setText(R.id.txt_option, "C");
			} else if (position == 3) {
				holder.setText(R.id.txt_option, "D");
			}else if (position == 4) {
				holder.setText(R.id.txt_option, "E");
			}else if (position == 5) {
				holder.setText(R.id.txt_option, "F");
			}else if (position == 6) {
				holder.setText(R.id.txt_option, "G");
			}else{
				holder.setText(R.id.txt_option, "其他");
			}
			holder.setText(R.id.txt_content, data.getResultName());

			ImageView img_select = holder.getView(R.id.img_select);

			// The icon is set from the bean's flag in both branches, so notifyDataSetChanged
			// redraws the whole selection after each tap.
			if (data.isSelect()) {
				img_select.setBackgroundResource(R.mipmap.icon_xxzxcs_yx);
			} else {
				img_select.setBackgroundResource(R.mipmap.icon_xxzxcs_wx);
			}
		}
	}
}
