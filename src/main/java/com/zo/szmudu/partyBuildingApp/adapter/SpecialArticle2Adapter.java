/*
 * Binds each grass-roots feature article to a row with its title, body text, creation time and an
 * optional picture. The picture view is removed when the image path is blank; otherwise xUtils
 * loads it with the shared default options from MyUtils.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.SpecialArticleBO;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;

import java.util.List;

import org.xutils.x;

///基层特色
public class SpecialArticle2Adapter extends XRecyclerViewAdapter<SpecialArticleBO.BasicLevelSpecialArticleInfoForApiListBean> {
    public SpecialArticle2Adapter(@NonNull RecyclerView mRecyclerView, List<SpecialArticleBO.BasicLevelSpecialArticleInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, SpecialArticleBO.BasicLevelSpecialArticleInfoForApiListBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getBodyTxt());
        holder.setText(R.id.tv_time, bean.getFormatCreateTime());
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);

        // When isSpace reports the path blank, the picture is set to GONE. The else branch must
        // set VISIBLE again because a recycled row may still be hidden from an earlier article
        // without an image.
        if (XEmptyUtils.isSpace(bean.getImageUrlNetPath())) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            x.image().bind(iv_pic, bean.getImageUrlNetPath(), MyUtils.xUtilsOptionsDefault);
        }
    }
}
