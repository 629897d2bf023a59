/*
 * Shows each to-do reminder as a single line of text from getMsg(), placed in tv_content of the
 * caller's row layout.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Ezhibu2;

import java.util.List;

/**
 *显示待办提醒
 */
public class Ezhibu2Adapter extends XRecyclerViewAdapter<Ezhibu2.TodoRemindingInfoForApiListBean> {

    public Ezhibu2Adapter(@NonNull RecyclerView recyclerView, List<Ezhibu2.TodoRemindingInfoForApiListBean> list, @LayoutRes int layoutResId) {
        super(recyclerView, list, layoutResId);
    }

    @Override
    protected void bindData(XViewHolder holder, Ezhibu2.TodoRemindingInfoForApiListBean item, int position) {
        // The message is shown as given, so any wording or formatting comes from the bean.
        holder.setText(R.id.tv_content, item.getMsg());
    }
}
