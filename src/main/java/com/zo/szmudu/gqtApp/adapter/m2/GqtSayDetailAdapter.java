/*
 * Shows a list of image URLs, one per row, loading each string into img_item through XImage, with
 * no text or click handling.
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

import java.util.List;

public class GqtSayDetailAdapter extends XRecyclerViewAdapter<String> {
    public GqtSayDetailAdapter(@NonNull RecyclerView recyclerView, List<String> list, @LayoutRes int layoutRes) {
        super(recyclerView, list, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder holder, String data, int position) {
        ImageView imgItem = holder.getView(R.id.img_item);

        // Each row's image is the string at its position, so the list order is the display order.
        XImage.getInstance().load(imgItem, data, 31);
    }
}
