/*
 * Shows a list of image paths as small thumbnails, each with a delete icon, and reports taps on
 * that icon to a listener registered with setOnRecyclerViewListener. The listener is read when the
 * tap happens, not when the row is bound, so it can be set before or after the list is shown. The
 * adapter itself changes nothing in the list on a tap; whatever follows is up to the listener.
 */
package com.zo.szmudu.adapter.m3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MicroBlogAddAdapter extends XRecyclerViewAdapter<String> {

    /**
     * Receiver of delete taps; stays null until setOnRecyclerViewListener is called.
     */
    private OnRecyclerViewListener onRecyclerViewListener;
    private final Context mContext;

    public MicroBlogAddAdapter(Context context, @NonNull RecyclerView recyclerView, List<String> list, int res) {
        super(recyclerView, list, res);
        mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, String data, final int position) {
        ImageView img_pic = (ImageView) holder.getView(R.id.iv_pic);
        // Every path is loaded through xUtils with the same options: cropped to a 50 by 50 size
        // with a corner radius of 5.
        x.image().bind(img_pic, data, new ImageOptions.Builder().setCrop(true).setSize(50, 50).setRadius(5).build());
        ImageView img_delete = (ImageView) holder.getView(R.id.iv_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is registered does nothing; otherwise the position
                // captured when this row was bound is passed on.
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    //点击事件接口
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
