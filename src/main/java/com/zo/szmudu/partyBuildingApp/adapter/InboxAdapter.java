/*
 * Lists inbox messages with the source, publish time, title, the author's circular avatar and a
 * read-state label. Each row is bound only from its own record, and this adapter attaches no click
 * handlers.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Inbox;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class InboxAdapter extends XRecyclerViewAdapter<Inbox.InboxMsgInfoForApiListBean> {

    public InboxAdapter(@NonNull RecyclerView recyclerView, List<Inbox.InboxMsgInfoForApiListBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, Inbox.InboxMsgInfoForApiListBean data, int position) {
        holder.setText(R.id.tv_name, data.getSource());
        holder.setText(R.id.tv_time, data.getFormatPublishTime());
        holder.setText(R.id.tv_content, data.getTitle());

        // Loaded asynchronously by xUtils from the author's portrait URL.
        ImageView ivHead = holder.getView(R.id.iv_head);

        // The avatar shows pb_ic_paihang_touxiang while loading and if the load fails, and is
        // scaled to fit and clipped to a circle.
        ImageOptions options = new ImageOptions.Builder()
                .setCircular(true)
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                .setFailureDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                .build();

        x.image().bind(ivHead, data.getAuthorPortraitNetPath(), options);

        //1:已读 0:未读
        int thisUserReadMsgOrNot = data.getThisUserReadMsgOrNot();
        // A value of 1 gives "(已读)" (read), 0 gives "(未读)" (unread), and any other value gives
        // "-". This way every row's label is written even when the view is reused.
        if (thisUserReadMsgOrNot == 1) {
            holder.setText(R.id.tv_read, "(已读)");

        } else if (thisUserReadMsgOrNot == 0) {
            holder.setText(R.id.tv_read, "(未读)");

        } else
            holder.setText(R.id.tv_read, "-");


    }


}
