/*
 * Shows the pictures picked for a post as small rounded thumbnails, each with a delete icon. The
 * adapter reads the caller's list through the reference it was given, so the item count and
 * binding follow whatever the caller adds or removes. Each holder remembers the position it was
 * last bound to, and a tap on its delete icon is passed to the registered listener with that
 * position.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.FabuxindePic;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 发布心得 添加图片列表
 */
public class FabuxindePicAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, as assigned in the constructor. The caller must notify the adapter after
     * changing this list so that the positions stored in the holders stay in step.
     */
    private List<FabuxindePic> fabuxindePicList;
    private OnRecyclerViewListener onRecyclerViewListener;

    public FabuxindePicAdapter(List<FabuxindePic> fabuxindePicList) {
        this.fabuxindePicList = fabuxindePicList;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pb_item_adapter_fabutupian_pic, null);
        return new MyViewHolder(listView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Stored so the click handler can report which list entry the delete icon belongs to. It
        // is refreshed on every bind because holders are reused for other rows.
        myViewHolder.position = position;
        String path = fabuxindePicList.get(position).getPath();
        // xUtils loads the image at this path into the view, cropped to 50 by 50 with a corner
        // radius of 5.
        x.image().bind(myViewHolder.ivPic, path, new ImageOptions.Builder().setCrop(true).setSize(50, 50).setRadius(5).build());
    }

    @Override
    public int getItemCount() {
        return fabuxindePicList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {
        private ImageView ivPic;
        private ImageView ivDelete;
        public int position;

        public MyViewHolder(View listView) {
            super(listView);
            ivPic = listView.findViewById(R.id.iv_pic);
            ivDelete = listView.findViewById(R.id.iv_delete);
            // Only the delete icon gets a click listener, so onClick fires for delete taps.
            ivDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, the tap is ignored.
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                return onRecyclerViewListener.onItemLongClick(v, position);
            }
            return false;
        }

    }

    /**
     * Set through setOnRecyclerViewListener; it receives the tapped view and the position stored
     * in its holder.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }

}
