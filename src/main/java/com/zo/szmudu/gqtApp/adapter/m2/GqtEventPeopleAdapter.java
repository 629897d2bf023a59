/*
 * Binds one attendee row of an event. It loads the portrait URL into img_head, writes the name and
 * department into their text views, and turns the check-in flag into a status label.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m2.GqtEventPeopleBean;

import java.util.List;

public class GqtEventPeopleAdapter extends XRecyclerViewAdapter<GqtEventPeopleBean.DataBean.RowsBean> {
    public GqtEventPeopleAdapter(@NonNull RecyclerView recyclerView, List<GqtEventPeopleBean.DataBean.RowsBean> list, @LayoutRes int layoutRes) {
        super(recyclerView, list, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder holder, GqtEventPeopleBean.DataBean.RowsBean data, int position) {
        ImageView imgHead = holder.getView(R.id.img_head);

        XImage.getInstance().load(imgHead, data.getPortraitUrl(), 33);

        holder.setText(R.id.txt_name, data.getUserName());
        holder.setText(R.id.txt_dep_name, data.getDepartmentName());

        // A flag of "1" shows 已签到 (signed in) and "0" shows 未签到 (not signed in). Any other value
        // leaves txt_is_sign as it was, so a reused row keeps its earlier label.
        if (data.getIsCheckIn().equals("1")) {
            holder.setText(R.id.txt_is_sign, "已签到");
        } else if (data.getIsCheckIn().equals("0")) {
            holder.setText(R.id.txt_is_sign, "未签到");
        }
    }
}
