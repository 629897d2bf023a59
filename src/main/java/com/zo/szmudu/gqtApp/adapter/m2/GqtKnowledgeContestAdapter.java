/*
 * Binds one knowledge-contest row. It shows the theme name as the title, the user's record as a
 * score line when there is one, and a colour strip chosen by row position. Visibility of txt_score
 * is set on both branches because rows are reused.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m2.GqtKnowledgeContestBean;
import com.zo.szmudu.utils.MyUtils;

import java.util.List;

public class GqtKnowledgeContestAdapter extends XRecyclerViewAdapter<GqtKnowledgeContestBean.DataBean.RecordBean> {

    public GqtKnowledgeContestAdapter(@NonNull RecyclerView recyclerView, List<GqtKnowledgeContestBean.DataBean.RecordBean> list, @LayoutRes int layoutRes) {
        super(recyclerView, list, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder holder, GqtKnowledgeContestBean.DataBean.RecordBean data, int position) {
        holder.setText(R.id.txt_title, data.getThemeName());
        // A record of -1 or lower means no score, and the score view is hidden.
        if (data.getMyRecord() > -1) {
            // The text is the score label, the number, then the points unit; a record of 85 shows
            // as 成绩:85分.
            holder.setText(R.id.txt_score, "成绩:" + data.getMyRecord() + "分");
            holder.setVisible(R.id.txt_score, true);
        } else {
            holder.setVisible(R.id.txt_score, false);
        }
        View viewState = holder.getView(R.id.view_state);
        // Positions for which MyUtils.isOdd returns true get the green strip and all others get
        // orange, so the colour follows list position, not the record.
        if (MyUtils.isOdd(position)) {
            viewState.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_green));
        } else {
            viewState.setBackgroundColor(XOutdatedUtils.getColor(R.color.gqt_orange));
        }
    }
}
