/*
 * Binds each media entry to a row with its title, body text, type name and a QR code thumbnail,
 * and makes the thumbnail tappable. A tap on the thumbnail reports the row position to the
 * listener set with setOnRecyclerViewListener. The listener is read at tap time, so it may be
 * registered after binding.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.NewMediaBean;

import java.util.List;

public class NewMediaAdapter extends XRecyclerViewAdapter<NewMediaBean.MediaMatrixContentInfoForListForApiListBean> {

    /**
     * Receiver of thumbnail taps; null until setOnRecyclerViewListener is called.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public NewMediaAdapter(@NonNull RecyclerView recyclerView, List<NewMediaBean.MediaMatrixContentInfoForListForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder, NewMediaBean.MediaMatrixContentInfoForListForApiListBean data, final int position) {
        holder.setText(R.id.txt_name, data.getTitle());
        holder.setText(R.id.txt_phone, data.getBodyTxt());
        holder.setText(R.id.txt_type, data.getTypeName());
        ImageView imageView = (ImageView) holder.getView(R.id.img_qr_code);
        // The thumbnail is loaded with the argument 3, unlike the portrait rows, which pass 1.
        XImage.getInstance().load(imageView, data.getQcThumbnailNetPath(), 3);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped while no listener is set; otherwise the position captured at
                // bind time is passed to onItemClick, together with the thumbnail view that was
                // tapped.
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
