/*
 * Fills each recycled address row with the contact person, phone and address, and shows whether
 * the entry is the default address through an icon and a label. The adapter handles none of the
 * row actions itself. Taps on edit, delete, the select icon and the select label each post an
 * AddressListEvent to the default EventBus, carrying the tapped view and the row position. A
 * subscriber elsewhere must tell the four actions apart by that view.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.AddressListBean;
import com.zo.szmudu.event.m5.AddressListEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * [ 地址管理 ] 适配器
 */

public class AddressListAdapter extends XRecyclerViewAdapter<AddressListBean.MartRevAddrInfoForRevAddrListForApiListBean> {

    public AddressListAdapter(@NonNull RecyclerView recyclerView, List<AddressListBean.MartRevAddrInfoForRevAddrListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, AddressListBean.MartRevAddrInfoForRevAddrListForApiListBean info, final int position) {
        holder.setText(R.id.txt_name, info.getPerson());
        holder.setText(R.id.txt_phone, info.getPhone());
        holder.setText(R.id.txt_address, info.getAddress());

        ImageView img_select = (ImageView) holder.getView(R.id.img_select);
        // Only an isDefault of exactly 1 counts as default; 0 or any other value shows the
        // unselected icon and the "set as default" label.
        if (info.getIsDefault() == 1) {
            img_select.setImageResource(R.mipmap.icon_gr_jfsc_xzdzp);
            holder.setText(R.id.txt_select, "默认地址");
        } else {
            img_select.setImageResource(R.mipmap.icon_gr_jfsc_xzdzn);
            holder.setText(R.id.txt_select, "设为默认");
        }

        // The listeners are replaced on every bind, so a reused row posts the position it was last
        // bound to. Position is final so the anonymous listeners can capture it.
        holder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressListEvent(v, position));
            }
        });
        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressListEvent(v, position));
            }
        });
        holder.getView(R.id.img_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressListEvent(v, position));
            }
        });
        holder.getView(R.id.txt_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressListEvent(v, position));
            }
        });
    }
}
