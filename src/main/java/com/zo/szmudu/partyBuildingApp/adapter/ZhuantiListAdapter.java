/*
 * Binds each study topic into a row of the fixed pb_item_adapter_zhuanti_list layout. The title
 * goes to its text view, and the topic's network image loads into the background image view
 * through the xUtils image loader. No options are passed, so the loader's default settings apply.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.ZhuantiList;

import java.util.List;

import org.xutils.x;

public class ZhuantiListAdapter extends XRecyclerViewAdapter<ZhuantiList.TopicInfoForStudyTopicListBean> {
    public ZhuantiListAdapter(RecyclerView recyclerView, List<ZhuantiList.TopicInfoForStudyTopicListBean> data) {
        super(recyclerView, data, R.layout.pb_item_adapter_zhuanti_list);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, ZhuantiList.TopicInfoForStudyTopicListBean item, int position) {
        viewHolder.setText(R.id.tv_zhuanti_title,item.getTitle ());
        ImageView iv_zhuanti_bg = viewHolder.getView(R.id.iv_zhuanti_bg);
        x.image().bind(iv_zhuanti_bg,item.getImageUrlNetPath());
    }
}
