/*
 * Binds a feed of short posts: author portrait, name, time, text, a nine-grid of photos and counts
 * of replies, flowers and likes. The reply, flower, like and delete areas all call the same
 * OnRecyclerViewListener.onItemClick with the tapped view and the row position, so the listener
 * tells the actions apart by the view. The type given at construction decides whether the delete
 * icon appears.
 */
package com.zo.szmudu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.MicroBlogBean;

import java.util.ArrayList;
import java.util.List;

public class MicroBlogAdapter extends XRecyclerViewAdapter<MicroBlogBean.CommonMicroBlogForApiListBean> {

    private final Context mContext;
    /**
     * This listener is optional. Each click handler checks it at tap time, so taps made before it
     * is set are ignored.
     */
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * A value of 1 shows the delete icon on every row, and any other value hides it.
     */
    private final int type;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * onItemLongClick is declared, but this adapter calls only onItemClick.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    /**
     * 已声明类构造
     *
     * @param recyclerView   recyclerView对象
     * @param dataList       列表数据
     * @param layoutReusable item布局文件
     */
    public MicroBlogAdapter(int type,Context context, @NonNull RecyclerView recyclerView, List<MicroBlogBean.CommonMicroBlogForApiListBean> dataList, int layoutReusable) {
        super(recyclerView, dataList, layoutReusable);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void bindData(XViewHolder holder, MicroBlogBean.CommonMicroBlogForApiListBean beanReusable, final int position) {
        ImageView imgHead = (ImageView) holder.getView(R.id.img_head);
        XImage.getInstance().load(imgHead, beanReusable.getPortraitNetPath(), 1);
        holder.setText(R.id.txt_name, beanReusable.getRealName());
        holder.setText(R.id.txt_time, beanReusable.getFormatCreateTime());
        holder.setText(R.id.txt_content, beanReusable.getSayTxt());
        NineGridView nineGridView = (NineGridView) holder.getView(R.id.nineGrid);
        // Each photo becomes an ImageInfo that carries its thumbnail URL for the grid and its full
        // photo URL for the larger view. A new NineGridViewClickAdapter is set on each bind
        // because the holder may be recycled.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (MicroBlogBean.CommonMicroBlogForApiListBean.BaseMicroBlogCommonPhotoInfoForSayListForApiListBean photoBean : beanReusable.getBaseMicroBlogCommonPhotoInfoForSayListForApiList()) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(photoBean.getThumbnailNetPath());
            info.setBigImageUrl(photoBean.getPhotoNetPath());
            imageInfo.add(info);
        }
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        LinearLayout llReply = (LinearLayout) holder.getView(R.id.ll_reply);
        LinearLayout llFlowers = (LinearLayout) holder.getView(R.id.ll_flowers);
        LinearLayout llPraise = (LinearLayout) holder.getView(R.id.ll_praise);
        // The counts are turned into text by joining them with an empty string.
        holder.setText(R.id.txt_reply_count, "" + beanReusable.getReplyCount());
        holder.setText(R.id.txt_flowers_count, "" + beanReusable.getFlowerCount());
        holder.setText(R.id.txt_praise_count, "" + beanReusable.getLikeCount());
        // All three handlers share one callback. The view argument, not a separate method,
        // identifies which area was tapped.
        llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null)
                    onRecyclerViewListener.onItemClick(view, position);
            }
        });
        llFlowers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null)
                    onRecyclerViewListener.onItemClick(view, position);
            }
        });
        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null)
                    onRecyclerViewListener.onItemClick(view, position);
            }
        });
        ImageView imgPraise = (ImageView) holder.getView(R.id.img_praise);
        // Only a value of 1 shows the pressed like icon, and any other value shows the plain one.
        // Both branches set the icon, which resets recycled rows.
        if(beanReusable.getIsCurrentUserLike()==1){
            imgPraise.setImageResource(R.mipmap.icon_ssp_dz_pressed);
        }else{
            imgPraise.setImageResource(R.mipmap.icon_ssp_dz);
        }
        ImageView imgDelete = (ImageView) holder.getView(R.id.img_delete);
        // The delete icon calls the same onItemClick as the other actions.
        if (type == 1) {
            imgDelete.setVisibility(View.VISIBLE);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerViewListener != null)
                        onRecyclerViewListener.onItemClick(view, position);
                }
            });
        } else {
            imgDelete.setVisibility(View.GONE);
        }
    }

}
