/*
 * Binds one row of a review list from a headline record. The record's state picks a status icon,
 * and its title goes into txt_title. Each bind sets the icon's visibility first, so a reused row
 * does not keep another record's shown or hidden state.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;

import java.util.List;

public class GqtExamineAdapter extends XRecyclerViewAdapter<GqtHeadLineBean.DataBean.RowsBean> {
    public GqtExamineAdapter(@NonNull RecyclerView recyclerView, List<GqtHeadLineBean.DataBean.RowsBean> list, @LayoutRes int layoutRes) {
        super(recyclerView, list, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder holder, GqtHeadLineBean.DataBean.RowsBean data, int position) {
        ImageView imgState = holder.getView(R.id.img_state);

        // A blank state, as judged by XEmptyUtils.isSpace, hides the icon. States "0", "1" and "2"
        // each select their own mipmap. Any other non-blank state shows the icon without changing
        // its image.
        if (XEmptyUtils.isSpace(data.getState())) {
            imgState.setVisibility(View.GONE);
        } else {
            imgState.setVisibility(View.VISIBLE);
            if (data.getState().equals("0")) {
                imgState.setImageResource(R.mipmap.gqt_icon_qpb_jj);
            } else if (data.getState().equals("1")) {
                imgState.setImageResource(R.mipmap.gqt_icon_qpb_tg);
            } else if (data.getState().equals("2")) {
                imgState.setImageResource(R.mipmap.gqt_icon_qpb_dsh);
            }
        }

        holder.setText(R.id.txt_title, data.getTitle());
    }
}
