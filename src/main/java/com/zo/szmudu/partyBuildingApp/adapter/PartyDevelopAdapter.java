/*
 * Lays out party-member development steps as a two-sided timeline, with one item layout for even
 * positions and another for odd ones. A completed step is coloured red and shows its time; an
 * incomplete step is gray and shows an action button instead. Taps on that button pass the row
 * position to the listener the host sets with setOnRecyclerViewListener.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.PartyDevelop;

import java.util.List;

public class PartyDevelopAdapter extends XRecyclerViewAdapter<PartyDevelop.PartyMemberDevelopListBean> {
    /**
     * Used only to resolve text colours in bindData.
     */
    private final Context mContext;

    /**
     * Null until setOnRecyclerViewListener is called; button taps before then do nothing.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public PartyDevelopAdapter(Context context, @NonNull RecyclerView recyclerView, List<PartyDevelop.PartyMemberDevelopListBean> datas) {
        super(recyclerView, datas);
        mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, PartyDevelop.PartyMemberDevelopListBean bean, final int position) {
        // Shows a 1-based step number, so position 0 displays "1" and position 4 displays "5".
        holder.setText(R.id.tv_position, (position+1) + "");
        holder.setText(R.id.tv_time, bean.getFormatCompeleteTime());
        holder.setText(R.id.tv_content, bean.getPmnTitle());
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        ImageView iv_dot = (ImageView) holder.getView(R.id.iv_dot);
        TextView tv_ok = (TextView) holder.getView(R.id.tv_ok);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);


        // Only 1 (complete) and 0 (incomplete) are handled. Any other value leaves visibility,
        // colours and background as the recycled view last had them.
        int isComplete = bean.getIsCompelete();
        if (isComplete == 1) {
            //已完成
            tv_ok.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.pb_red_bg));
            iv_dot.setImageResource(R.mipmap.pb_ic_party_develop_dot_red);

            // For completed steps, even positions take the right red bubble and odd positions the
            // left one. The incomplete branch below maps parity the other way round.
            if (position % 2 == 0) {
                tv_content.setBackgroundResource(R.mipmap.pb_ic_party_develop_right_red);
            } else if (position % 2 == 1) {
                tv_content.setBackgroundResource(R.mipmap.pb_ic_party_develop_left_red);
            }

        } else if (isComplete == 0) {
            //未完成
            tv_time.setVisibility(View.GONE);
            tv_ok.setVisibility(View.VISIBLE);
            tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.pb_gray_font_party_develop_ok));
            iv_dot.setImageResource(R.mipmap.pb_ic_party_develop_dot_gray);
            if (position % 2 == 1) {
                //右边
                tv_content.setBackgroundResource(R.mipmap.pb_ic_party_develop_right_gray);
            } else if (position % 2 == 0) {
                //左边
                tv_content.setBackgroundResource(R.mipmap.pb_ic_party_develop_left_gray);
            }

        }


        //注册点击事件
        tv_ok.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (onRecyclerViewListener != null) {
                                                          onRecyclerViewListener.onItemClick(v, position);
                                                      }
                                                  }
                                              }

        );
    }

    @Override
    public int getItemLayoutResId(PartyDevelop.PartyMemberDevelopListBean bean, int position) {
        // Parity picks the layout: position 0 gets pb_item_adapter_partydevelop, position 1 gets
        // pb_item_adapter_partydevelop2, and position 2 gets the first again.
        if (position % 2 == 0) {
            return R.layout.pb_item_adapter_partydevelop;
        } else if (position % 2 == 1) {
            return R.layout.pb_item_adapter_partydevelop2;
        }
        return -1;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Callback for the tv_ok button. This adapter calls only onItemClick, passing the tapped view
     * and the row position.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

}
