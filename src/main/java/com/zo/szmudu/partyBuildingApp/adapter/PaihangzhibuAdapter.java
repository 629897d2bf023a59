/*
 * Binds each branch-ranking entry to a row, showing the name and points as text and hiding the
 * portrait. The rank is drawn as a medal image for the top three and as a plain number on a white
 * background otherwise.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Paihang;

import java.util.List;

public class PaihangzhibuAdapter extends XRecyclerViewAdapter<Paihang.StudyRankByDepInfoForApiListBean> {
    public PaihangzhibuAdapter(@NonNull RecyclerView mRecyclerView, List<Paihang.StudyRankByDepInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, Paihang.StudyRankByDepInfoForApiListBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getRealName() + "");
        holder.setText(R.id.tv_point, bean.getFormatPointNumSum()+"分");
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        // The row layout has a head image, but this list shows no portrait, so it is hidden on
        // every bind.
        iv_head.setVisibility(View.GONE);

        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        // Ranks are compared as strings, so only exactly "1", "2" and "3" get medals. For those
        // the text is cleared so a number does not draw over the image.
        if (bean.getRankNum().equals("1")) {
            tv_rank.setBackgroundResource(R.mipmap.pb_ic_paihang_first);
            tv_rank.setText("");
        } else if (bean.getRankNum().equals("2")) {
            tv_rank.setBackgroundResource(R.mipmap.pb_ic_paihang_second);
            tv_rank.setText("");
        } else if (bean.getRankNum().equals("3")) {
            tv_rank.setBackgroundResource(R.mipmap.pb_ic_paihang_third);
            tv_rank.setText("");
        } else {
            holder.setText(R.id.tv_rank, bean.getRankNum() + "");
            // Resetting the background is needed because rows are recycled: a view that last
            // showed a medal would otherwise keep it behind a rank such as "4".
            tv_rank.setBackgroundResource(R.color.white);
        }
    }
}
