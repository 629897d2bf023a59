/*
 * Binds one message per row: its title, body text and formatted creation time, plus a read-state
 * label. The wording and colour of that label depend on the message's read flag.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.MessageCenterBean;

import java.util.List;

/**
 * [ 我的-消息中心 ] 适配器
 */

public class MessageCenterAdapter extends XRecyclerViewAdapter<MessageCenterBean.MsgInfoForMsgListForApiListBean> {

    public MessageCenterAdapter(@NonNull RecyclerView recyclerView, List<MessageCenterBean.MsgInfoForMsgListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, MessageCenterBean.MsgInfoForMsgListForApiListBean info, int position) {
        holder.setText(R.id.txt_item_title, info.getTitle());      // 消息标题
        holder.setText(R.id.txt_item_content, info.getBodyTxt());  // 消息内容
        holder.setText(R.id.txt_time, info.getFormatCreateTime()); // 发布时间

        // The cast view is needed only for the colour change; the label text itself is set through
        // the holder. A read flag other than 1 or 0 matches neither branch, so the label is left
        // as it was.
        TextView txt_is_read = (TextView) holder.getView(R.id.txt_is_read);  // 阅读状态
        if (info.getIsReadMsg() == 1) {                                      // 已读
            holder.setText(R.id.txt_is_read, "已读");
            txt_is_read.setTextColor(XOutdatedUtils.getColor(R.color.gray9));
        } else if (info.getIsReadMsg() == 0) {                               // 未读
            holder.setText(R.id.txt_is_read, "未读");
            txt_is_read.setTextColor(XOutdatedUtils.getColor(R.color.bg_red));
        }
    }
}
