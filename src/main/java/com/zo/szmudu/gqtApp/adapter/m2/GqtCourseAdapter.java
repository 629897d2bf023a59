/*
 * Binds course records into list items with title, publish date, a completion label and an
 * optional online-test button. Completion and test status arrive as string codes, and each code is
 * mapped to text, colour and visibility. Tapping the test button starts
 * GqtCourseTestChoiceQuestionActivity with extras: the record's material id, plus its count, pass
 * and per-question values.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.activity.m2.GqtCourseTestChoiceQuestionActivity;
import com.zo.szmudu.gqtApp.bean.m2.GqtCourseBean;

import java.util.List;

public class GqtCourseAdapter extends XRecyclerViewAdapter<GqtCourseBean.DataBean.RecordsBean> {
	public GqtCourseAdapter(@NonNull RecyclerView recyclerView, List<GqtCourseBean.DataBean.RecordsBean> dataLists, int layoutId) {
		super(recyclerView, dataLists, layoutId);
	}

	@Override
	protected void bindData(XViewHolder holder, GqtCourseBean.DataBean.RecordsBean data, int position) {
		holder.setText(R.id.txt_title, data.getTitle());
		holder.setText(R.id.txt_time, data.getPublishDate());
		TextView txt_state = holder.getView(R.id.txt_state);
		View view_state = holder.getView(R.id.view_state);
		TextView txt_test=holder.getView(R.id.txt_test);
		// isCompleted "1" marks the row done in green and "0" not done in orange, with the label
		// and the strip sharing the colour; any other value leaves the holder's earlier state.
		// Because "1".equals is used below, a null isTest falls into the hidden branch instead of
		// throwing.
		if(data.getIsCompleted().equals("1")){
			txt_state.setText("已完成");
			txt_state.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_green));
			view_state.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_green));
		}else if(data.getIsCompleted().equals("0")){
			txt_state.setText("未完成");
			txt_state.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_orange));
			view_state.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_orange));
		}

		// 考试按钮 0不存在,1在线测试，2测试通过
		if("1".equals(data.getIsTest())){
			txt_test.setText("在线测试");
			txt_test.setVisibility(View.VISIBLE);

		}else if("2".equals(data.getIsTest())){
			txt_test.setText("测试通过");
			txt_test.setVisibility(View.VISIBLE);
			txt_test.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_green));
		}else{
			txt_test.setVisibility(View.GONE);
		}

		// The listener is attached even when the button is GONE, but a hidden view receives no
		// taps. The extras come from dataLists at the captured position, so they reflect whichever
		// record holds that index when the tap happens.
		txt_test.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), GqtCourseTestChoiceQuestionActivity.class);
				intent.putExtra("materialId",dataLists.get(position).getMaterialId());
				intent.putExtra("countValue",dataLists.get(position).getCountValue());
				intent.putExtra("passValue",dataLists.get(position).getPassValue());
				intent.putExtra("everyValue",dataLists.get(position).getEveryValue());

				getContext().startActivity(intent);

			}
		});


	}
}
