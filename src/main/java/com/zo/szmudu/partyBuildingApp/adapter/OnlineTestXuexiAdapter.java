/*
 * Lists study items, each with a title, a test button, a must-learn badge and a pass badge, and
 * reports test-button taps to a listener set from outside. Badge visibility comes from 0/1 flags
 * on the item.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.OnlineTestXuexi;

import java.util.List;

public class OnlineTestXuexiAdapter extends XRecyclerViewAdapter<OnlineTestXuexi.OnlineTestInfoForApiListBean> {

    public OnlineTestXuexiAdapter(@NonNull RecyclerView recyclerView, List<OnlineTestXuexi.OnlineTestInfoForApiListBean> data,@LayoutRes int layoutID) {
        super(recyclerView, data, layoutID);
    }

    /**
     * The position captured at bind time is the index reported when the button is tapped.
     */
    @Override
    protected void bindData(XViewHolder holder, OnlineTestXuexi.OnlineTestInfoForApiListBean model, final int position){
        holder.setText(R.id.tv_content,model.getTitle());
        Button btn_test = holder.getView(R.id.btn_test);
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null) {//对外公开的监听
                    onRecyclerViewListener.onItemClick(view,position);
                }
            }
        });
        // A count of zero hides the test button; any other count shows it.
        if (model.getChoiceQuestionCount()==0){
            btn_test.setVisibility(View.GONE);
        }else {
            btn_test.setVisibility(View.VISIBLE);
        }
        ImageView iv_bixue = holder.getView(R.id.iv_bixue);
        int i = model.getIsMustLearn();
        // 1 shows the must-learn badge and 0 hides it; other values keep the previous bind's
        // visibility.
        switch (i){
            case 0:
                iv_bixue.setVisibility(View.GONE);
                break;
            case 1:
                iv_bixue.setVisibility(View.VISIBLE);
                break;
        }
        ImageView iv_pass = holder.getView(R.id.iv_push);
        int j = model.getThisUserTestIsPass();
        // 0 makes the badge INVISIBLE, keeping its space, while 1 shows it with the pass image.
        switch (j){
            case 0:
                iv_pass.setVisibility(View.INVISIBLE);
                break;
            case 1:
                iv_pass.setVisibility(View.VISIBLE);
                iv_pass.setImageResource(R.mipmap.pb_i_hege);
                break;
        }


    }

    /**
     * 点击事件
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    /**
     * This adapter calls only onItemClick, from the test button.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

}
