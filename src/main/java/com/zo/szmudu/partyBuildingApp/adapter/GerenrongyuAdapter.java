/*
 * Lists personal honours with their achievement time and content, each row carrying an edit icon
 * and a delete icon. Both icons send the tapped view and the row position to the same onItemClick,
 * so the registered listener decides between edit and delete from the view it gets.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.GerenRongyu;

import java.util.List;

public class GerenrongyuAdapter extends XRecyclerViewAdapter<GerenRongyu.IndividualHonorForApiListBean> {
    /**
     * Stays null until setOnRecyclerViewListener is called, and taps before then are ignored.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public GerenrongyuAdapter(@NonNull RecyclerView recyclerView, List<GerenRongyu.IndividualHonorForApiListBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, GerenRongyu.IndividualHonorForApiListBean data, int position) {
        holder.setText(R.id.tv_time, data.getAchieveTime());
        holder.setText(R.id.tv_content, data.getHonorContent());
        // The row layout must provide iv_xiugai and iv_shanchu.
        ImageView ivEdit = holder.getView(R.id.iv_xiugai);
        ImageView ivDelete = holder.getView(R.id.iv_shanchu);

        // A new handler is attached on every bind, so the captured position matches the row this
        // reused view currently shows.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });


        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Receives the tapped icon and the honour's position in the list.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
