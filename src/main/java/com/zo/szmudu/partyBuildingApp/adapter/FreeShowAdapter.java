/*
 * Binds one free-show post per row: publisher name, text, time, the names of those who praised it,
 * a nine-grid of images and the avatar. It also sets a praise icon that reflects whether the
 * current user praised the post, and an audio bar that shows only when audio is attached. The
 * praise, delete, play and stop icons all report through the same onItemClick with the row
 * position, so the listener tells them apart by the view it receives. The type passed to the
 * constructor decides whether the delete icon appears.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Freeshow;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 自由展示列表
 */
public class FreeShowAdapter extends XRecyclerViewAdapter<Freeshow.EnhancedFreeShowInfoForApiListBean> {

    /**
     * A value of 1 hides the delete icon on every row and 2 shows it. Other values leave its
     * visibility as it is.
     */
    private final int mType;
    /**
     * Passed to NineGridViewClickAdapter for each row's picture grid.
     */
    private final Context mContent;
    /**
     * Until this is set, taps on the row icons are dropped, because every click handler checks it
     * first.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public FreeShowAdapter(int type, Context context, @NonNull RecyclerView recyclerView, List<Freeshow.EnhancedFreeShowInfoForApiListBean> datas, @LayoutRes int layoutId) {
        super(recyclerView, datas, layoutId);
        this.mContent = context;
        this.mType = type;
    }

    @Override
    protected void bindData(XViewHolder holder, Freeshow.EnhancedFreeShowInfoForApiListBean data, int position) {
        // The info part and the picture list come from the same list entry. The picture list is
        // iterated below, so a null list would throw.
        Freeshow.EnhancedFreeShowInfoForApiListBean.FreeShowInfoForApiBean freeShowInfoForApi = data.getFreeShowInfoForApi();
        List<Freeshow.EnhancedFreeShowInfoForApiListBean.FreeShowPictureInfoListForApiBean> freeShowPictureInfoListForApi = data.getFreeShowPictureInfoListForApi();

        holder.setText(R.id.tv_name, freeShowInfoForApi.getPublisherName());
        holder.setText(R.id.tv_content, freeShowInfoForApi.getFsContent());
        holder.setText(R.id.tv_time, freeShowInfoForApi.getFormatFsCreateTime());
        holder.setText(R.id.tv_names, freeShowInfoForApi.getPraiseManRealNames());

        //九宫格图片
        NineGridView nineGrid_xinde_map = holder.getView(R.id.nineGrid);

        // Each picture yields one ImageInfo, holding its thumbnail URL for the grid and its full
        // URL for preview. For example, three pictures give a three-cell grid, and an empty list
        // gives an empty grid.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (Freeshow.EnhancedFreeShowInfoForApiListBean.FreeShowPictureInfoListForApiBean fabuxindePic : freeShowPictureInfoListForApi) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(fabuxindePic.getThumbnailPicNetPath());
            info.setBigImageUrl(fabuxindePic.getPicNetPath());
            imageInfo.add(info);
        }
        nineGrid_xinde_map.setAdapter(new NineGridViewClickAdapter(mContent, imageInfo));
        //点赞按钮状态，是否点赞
        ImageView ivDianzan = holder.getView(R.id.iv_dianzan);
        // A value of 0 shows pb_btn_e_zan02 and 1 shows pb_btn_e_zan. Other values keep the image
        // already on the view.
        int thisUserIsPraised = freeShowInfoForApi.getThisUserIsPraised();
//        点赞状态：1:已点赞，0:未点赞
        if (thisUserIsPraised == 0) {
            ivDianzan.setImageResource(R.mipmap.pb_btn_e_zan02);
        } else if (thisUserIsPraised == 1) {
            ivDianzan.setImageResource(R.mipmap.pb_btn_e_zan);
        }

        //点赞按钮
        ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound, and a new handler is
                // attached on each bind.
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
        //展示点赞名称列表
        LinearLayout llNames = holder.getView(R.id.ll_names);
        // This is the same string shown in tv_names above. The names row is hidden when
        // XEmptyUtils.isSpace reports it blank, so a post with no praise shows no empty row.
        String praiseManRealNames = freeShowInfoForApi.getPraiseManRealNames();
        boolean b = XEmptyUtils.isSpace(praiseManRealNames);
        if (b == true) {
            llNames.setVisibility(View.GONE);

        } else {
            llNames.setVisibility(View.VISIBLE);

        }

        //删除按钮
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // The delete tap goes to the same onItemClick as the praise tap. The listener must use the
        // view's id to know which action was asked for.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
        if (mType == 1) {
            ivDelete.setVisibility(View.GONE);
        } else if (mType == 2) {
            ivDelete.setVisibility(View.VISIBLE);
        }

        // Builds a circular avatar, scaled to fit, with pb_ic_paihang_touxiang shown while loading
        // and on failure.
        ImageOptions options = new ImageOptions.Builder()
                .setCircular(true)
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                .setFailureDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                .build();
        ImageView ivHead = holder.getView(R.id.iv_head);
        x.image().bind(ivHead, data.getFreeShowInfoForApi().getPortraitNetPath(), options);
        //音频播放器
        LinearLayout llayoutAudio = holder.getView(R.id.llayout_audio);
        ImageView imgPlay = holder.getView(R.id.img_play);
        ImageView imgStop = holder.getView(R.id.img_stop);
        SeekBar seekBar = holder.getView(R.id.seekBar);

        // The audio bar shows whenever at least one audio entry exists. size() is called on this
        // list, so it must not be null.
        List<Freeshow.EnhancedFreeShowInfoForApiListBean.FreeShowAudioInfoForApiListBean> freeShowAudioInfoForApiList = data.getFreeShowAudioInfoForApiList();
        if (freeShowAudioInfoForApiList.size() == 0) {
            llayoutAudio.setVisibility(View.GONE);
        } else {
            llayoutAudio.setVisibility(View.VISIBLE);

        }
        //播放按钮
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play and stop also report through onItemClick, so the listener, not this
                // adapter, handles playback.
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
        //暂停按钮
        imgStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(view, position);
                }
            }
        });
    }


    /**
     * Replaces any earlier listener. Rows bound earlier use the new one too, because their
     * handlers read the field at click time.
     */
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Callback for taps on the row icons; it receives the tapped view and the row position.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
