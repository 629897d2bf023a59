/*
 * Binds each big-group feature article to a row showing its title, body text and creation time. A
 * picture appears only when the article has a non-blank image path, loaded by xUtils with the
 * shared MyUtils default options.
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

//大组特色
public class SpecialArticleAdapter extends XRecyclerViewAdapter<SpecialArticleBO.BigGroupSpecialArticleInfoForApiListBean> {
    public SpecialArticleAdapter(@NonNull RecyclerView mRecyclerView, List<SpecialArticleBO.BigGroupSpecialArticleInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, SpecialArticleBO.BigGroupSpecialArticleInfoForApiListBean bean, int position) {

        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getBodyTxt());
        holder.setText(R.id.tv_time, bean.getFormatCreateTime());
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);

        // A blank path removes the picture from the layout. Setting VISIBLE in the other branch
        // undoes that for recycled rows, so the next article with an image is not left hidden.
        if (XEmptyUtils.isSpace(bean.getImageUrlNetPath())) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            x.image().bind(iv_pic, bean.getImageUrlNetPath(), MyUtils.xUtilsOptionsDefault);
        }
    }
}
