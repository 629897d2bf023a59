/*
 * Binds each branch member into a list row. The name, phone number, member type name and the 微承诺
 * text fill the text views, and the portrait loads through xUtils with the shared circular header
 * options. Taps on the phone number and on the whole row container both go to the listener set
 * through setOnRecyclerViewListener, with the position captured when the row was bound. The
 * receiver must check the passed view to tell the two apart.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Zhibumember;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;

import java.util.List;

import org.xutils.x;

public class ZhibuMemberAdapter extends XRecyclerViewAdapter<Zhibumember.UserInfoForApiDepUserListBean>{
    public ZhibuMemberAdapter(@NonNull RecyclerView recyclerView, List<Zhibumember.UserInfoForApiDepUserListBean> dataList, @LayoutRes int layoutRes) {
        super(recyclerView, dataList, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, Zhibumember.UserInfoForApiDepUserListBean item, int position) {
        viewHolder.setText(R.id.tv_name, item.getRealName());
        viewHolder.setText(R.id.tv_tel,item.getTelNum());
        viewHolder.setText(R.id.tv_unit,item.getPartyMemberTypeName());
        TextView tv_tel = viewHolder.getView(R.id.tv_tel);
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(v, position);
                }
            }
        });
        //头像
        ImageView imageView = viewHolder.getView(R.id.iv_head);
        x.image().bind(imageView,item.getPortraitNetPath(),MyUtils.xUtilsOptionsHeaderCircular);
        // The label is joined in code, so a null signature shows as the text "null" after it.
        viewHolder.setText(R.id.tv_wcn,"微承诺："+item.getMicroSignature());
        LinearLayout ll_list_item = viewHolder.getView(R.id.ll_list_item);
        ll_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface OnRecyclerViewListener {
        public void onItemClick(View view, int position);

        public boolean onItemLongClick(View view, int postion);
    }

    /**
     * The handlers read this field when tapped, not when bound, so a listener set after binding
     * still receives clicks. While the field is null, taps are ignored.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
