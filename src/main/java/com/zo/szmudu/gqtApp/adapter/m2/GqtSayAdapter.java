/*
 * Binds one post row with the poster image, name, modified time and title. When the adapter is
 * built with type "0", it also shows a delete icon whose taps are passed to an
 * OnRecyclerViewListener. The listener is read from a field at tap time, so it can be set after
 * binding; until it is set, taps on the icon do nothing.
 */
package com.zo.szmudu.gqtApp.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;

import java.util.List;

public class GqtSayAdapter extends XRecyclerViewAdapter<GqtHeadLineBean.DataBean.RowsBean> {
    /**
     * Set once at construction. bindData calls equals on it for every row, so it must be non-null.
     */
    private final String type;
    private GqtSayAdapter.OnRecyclerViewListener onRecyclerViewListener;

    public GqtSayAdapter(String type, @NonNull RecyclerView recyclerView, List<GqtHeadLineBean.DataBean.RowsBean> list, @LayoutRes int layoutRes) {
        super(recyclerView, list, layoutRes);
        this.type = type;
    }

    @Override
    protected void bindData(XViewHolder holder, GqtHeadLineBean.DataBean.RowsBean data, final int position) {
        ImageView imgHead = holder.getView(R.id.img_head);

        XImage.getInstance().load(imgHead, data.getImg(), 33);

        holder.setText(R.id.txt_name, data.getUserName());
        holder.setText(R.id.txt_time, data.getModTime());
        holder.setText(R.id.txt_title, data.getTitle());

        ImageView imgDelete = holder.getView(R.id.img_delete);
        // Only type "0" shows the delete icon and gives it a click handler; all other types hide
        // the icon.
        if (type.equals("0")) {
            imgDelete.setVisibility(View.VISIBLE);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onRecyclerViewListener) {
                        // The position passed on is the one captured when this row was last bound.
                        onRecyclerViewListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            imgDelete.setVisibility(View.GONE);
        }


    }

    public void setOnRecyclerViewListener(GqtSayAdapter.OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * This adapter only ever calls onItemClick, from the delete icon; onItemLongClick is declared
     * but not called here.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
