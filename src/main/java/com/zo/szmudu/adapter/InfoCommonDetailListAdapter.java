/*
 * Shows information grouped by category. Each outer row holds a category title, a nested list of
 * that category's entries and a more link. Binding an outer row builds a fresh inner adapter over
 * the category's entry list. Tapping an entry opens CommonWebDataActivity with that entry's fields
 * in a Bundle, and tapping more opens UseGuideDetailListActivity for the category's TypeNum.
 */
package com.zo.szmudu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.CommonWebDataActivity;
import com.zo.szmudu.activity.m5.UseGuideDetailListActivity;
import com.zo.szmudu.bean.InfoCommonDetailListBean;

import java.util.List;

public class InfoCommonDetailListAdapter extends XRecyclerViewAdapter<InfoCommonDetailListBean.ClassifiedInfoForListForApiListBean> {

    /**
     * Needed to build the inner layout managers and to start activities from the click handlers.
     */
    private final Context mContext;

    /**
     * 已声明类构造
     *
     * @param recyclerView    recyclerView对象
     * @param dataList        列表数据
     * @param layoutReusable  item布局文件
     */
    public InfoCommonDetailListAdapter(Context context,@NonNull RecyclerView recyclerView, List<InfoCommonDetailListBean.ClassifiedInfoForListForApiListBean> dataList, int layoutReusable) {
        super(recyclerView, dataList, layoutReusable);
        this.mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, final InfoCommonDetailListBean.ClassifiedInfoForListForApiListBean beanReusable, int position) {
        holder.setText(R.id.txt_title,beanReusable.getTypeName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new LinearLayoutManager and a new adapter are set on each bind, because the holder and
        // its inner RecyclerView may be recycled from another category.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so scroll gestures are handled by the enclosing scrolling
        // parent rather than by the inner list.
        recyclerView.setNestedScrollingEnabled(false);
        final MyAdapter adapter = new MyAdapter(recyclerView,beanReusable.getBaseCommonInfoForListForApiList(),R.layout.adapter_use_guide_option);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(mContext, CommonWebDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("InfoId", beanReusable.getBaseCommonInfoForListForApiList().get(position).getInfoId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", beanReusable.getBaseCommonInfoForListForApiList().get(position).getTitle());
                bundle.putString("url", beanReusable.getBaseCommonInfoForListForApiList().get(position).getPageNetPath());
                bundle.putInt("AttachmentCount", beanReusable.getBaseCommonInfoForListForApiList().get(position).getAttachmentCount());
                // The values for fromWhere and type are fixed, so every entry opened from here is
                // loaded by URL and carries the same origin text.
                bundle.putString("fromWhere", "使用帮助");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        LinearLayout llMore = (LinearLayout) holder.getView(R.id.ll_more);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UseGuideDetailListActivity.class);
                Bundle bundle = new Bundle();
                // Only the category's TypeNum is passed to the full list screen.
                bundle.putInt("TypeNum",beanReusable.getTypeNum());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Inner adapter for one category's entries. It shows only each entry's title, and its clicks
     * are handled by the listener set in the outer bindData.
     */
    class MyAdapter extends XRecyclerViewAdapter<InfoCommonDetailListBean.ClassifiedInfoForListForApiListBean.BaseCommonInfoForListForApiListBean> {
        /**
         * 已声明类构造
         *
         * @param recyclerView   recyclerView对象
         * @param dataList       列表数据
         * @param layoutReusable item布局文件
         */
        public MyAdapter(@NonNull RecyclerView recyclerView, List<InfoCommonDetailListBean.ClassifiedInfoForListForApiListBean.BaseCommonInfoForListForApiListBean> dataList, int layoutReusable) {
            super(recyclerView, dataList, layoutReusable);
        }

        @Override
        protected void bindData(XViewHolder holder, InfoCommonDetailListBean.ClassifiedInfoForListForApiListBean.BaseCommonInfoForListForApiListBean beanReusable, int position) {
            holder.setText(R.id.txt_content,beanReusable.getTitle());
        }
    }
}
