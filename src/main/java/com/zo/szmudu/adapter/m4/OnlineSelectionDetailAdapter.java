/*
 * Binds each vote option to a row with a rounded thumbnail, option text, vote count and a vote
 * icon showing whether this user has voted for it. Both the thumbnail and the vote icon report
 * taps through the same onItemClick call with the same position. The listener can therefore tell
 * them apart only by the View it receives, for example by its id. The listener is read at tap
 * time, so it can be set after rows are bound.
 */
package com.zo.szmudu.adapter.m4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XDensityUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m4.OnlineSelectionDetailBean;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 评选详情
 */

public class OnlineSelectionDetailAdapter extends XRecyclerViewAdapter<OnlineSelectionDetailBean.VoteQuesInfoForDetailForApiBean.VoteOptInfoForApiListBean> {

    /**
     * Shared receiver for both thumbnail and vote icon taps; null until setOnRecyclerViewListener
     * is called.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public OnlineSelectionDetailAdapter(@NonNull RecyclerView recyclerView,
                                        List<OnlineSelectionDetailBean.VoteQuesInfoForDetailForApiBean.VoteOptInfoForApiListBean> list, int res) {
        super(recyclerView, list, res);
    }

    @Override
    protected void bindData(XViewHolder holder,
                            OnlineSelectionDetailBean.VoteQuesInfoForDetailForApiBean.VoteOptInfoForApiListBean data, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_item);
        // A new options object is built on every bind. While loading and on failure it shows the
        // same default image, stretched with FIT_XY like the loaded image. The corner radius is
        // dp2px(4), so it follows screen density rather than a fixed pixel count.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY).setRadius(XDensityUtils.dp2px(4))
                .build();

        x.image().bind(imageView, data.getThumbnailNetPath(), imageOptions);
        // A tap on the thumbnail goes to onItemClick with the thumbnail as the view; nothing
        // happens while no listener is set.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
        holder.setText(R.id.txt_title, data.getOptTxt());
        // Joining to an empty string turns the int count into text, so 12 votes show as "12".
        holder.setText(R.id.txt_count, "" + data.getHasVoteCount());
        ImageView img_vote = (ImageView) holder.getView(R.id.img_vote);
        // A flag of 1 shows the voted icon and 0 shows the not-voted icon; the image is changed
        // only for these two values.
        if (data.getIsThisUserHasVote() == 1) {
            img_vote.setImageResource(R.mipmap.icon_xx_mrdaxp);
        } else if (data.getIsThisUserHasVote() == 0) {
            img_vote.setImageResource(R.mipmap.icon_xx_mrdax);
        }
        // The vote icon reports through the same onItemClick as the thumbnail, so the receiver
        // must check the view to tell a vote tap from a thumbnail tap.
        img_vote.setOnClickListener(new View.OnClickListener() {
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

    //点击事件接口
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
