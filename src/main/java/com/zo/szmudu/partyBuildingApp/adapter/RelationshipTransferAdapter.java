/*
 * Shows each membership transfer record as its formatted time plus one sentence naming the old and
 * new branch. The two names are coloured differently through HTML font tags, which MyHtml parses
 * into styled text.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.RelationshipTransfer;
import com.zo.szmudu.partyBuildingApp.utils.MyHtml;

import java.util.List;

public class RelationshipTransferAdapter extends XRecyclerViewAdapter<RelationshipTransfer.ModifyDepRecordInfoForApiListBean> {
    public RelationshipTransferAdapter(@NonNull RecyclerView mRecyclerView, List<RelationshipTransfer.ModifyDepRecordInfoForApiListBean> mDatas, @LayoutRes int layoutId) {
        super(mRecyclerView, mDatas, layoutId);
    }

    @Override
    protected void bindData(XViewHolder holder, RelationshipTransfer.ModifyDepRecordInfoForApiListBean bean, int position) {
        holder.setText(R.id.tv_time, bean.getFormatModifyTime());
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        // The sentence reads 由 "old" 转移至 "new" ("transferred from old to new"). The old branch
        // name is wrapped in #4fb666 and the new one in #d5302c, and both names are placed into
        // the markup as-is.
        String html="由 “<font color=\"#4fb666\">" + bean.getOldDepName()+"</font>” 转移至 “<font color=\"#d5302c\">" + bean.getNewDepName()+"</font>”";
        // toStr turns the markup into a Spanned so the TextView renders the colours instead of the
        // raw tags.
        Spanned spanned = new MyHtml().toStr(html);
        tv_content.setText(spanned);

    }
}
