/*
 * Binds each mall item with its thumbnail, title and points per item. The exchange button's
 * background follows the item's can-exchange flag for the current user. Taps on that button post a
 * PointsMallEvent with the view and row position to the default EventBus. The click itself is
 * handled by whatever subscriber listens for that event.
 */
package com.zo.szmudu.adapter.m5;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m5.PointsMallBean;
import com.zo.szmudu.event.m5.PointsMallEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * [ 福利点商城 ] 适配器
 */

public class PointsMallAdapter extends XRecyclerViewAdapter<PointsMallBean.MartGoodInfoForGoodListForApiListBean> {

    public PointsMallAdapter(@NonNull RecyclerView recyclerView, List<PointsMallBean.MartGoodInfoForGoodListForApiListBean> mList, int layout) {
        super(recyclerView, mList, layout);
    }

    @Override
    protected void bindData(XViewHolder holder, PointsMallBean.MartGoodInfoForGoodListForApiListBean info, final int position) {
        ImageView img_item = (ImageView) holder.getView(R.id.img_item);
        XImage.getInstance().load(img_item, info.getThumbnailNetPath(), 2);

        holder.setText(R.id.txt_title, info.getTitle());
        // The points value is joined with an empty string so it is passed to setText as text.
        holder.setText(R.id.txt_points, info.getPerPoint()+"");

        TextView txt_exchange = (TextView) holder.getView(R.id.txt_exchange);
        // A flag of 0 selects the "no" background and 1 selects the "ok" background. Any other
        // value leaves whatever background the reused view already had.
        if (info.getIsThisUserCanExch() == 0) {
            txt_exchange.setBackgroundResource(R.drawable.btn_online_selection_no);
        } else if(info.getIsThisUserCanExch() == 1) {
            txt_exchange.setBackgroundResource(R.drawable.btn_online_selection_ok);
        }

        // The listener is attached whatever the can-exchange flag says, so the receiver of
        // PointsMallEvent must check eligibility itself.
        txt_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PointsMallEvent(v, position));
            }
        });
    }
}
