/*
 * Binds a list of common information entries whose row layout depends on a section name fixed at
 * construction. bindData maps the section name to one of six binding routines. Each routine fills
 * only the view ids that its section's layout provides, such as title, source, time, type,
 * thumbnail or flower count. Flower taps in toType2 rows are passed, with the row position, to an
 * optional OnRecyclerViewListener set through setOnRecyclerViewListener.
 */
package com.zo.szmudu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.InfoCommonListBean;

import java.util.List;

public class InfoCommonListAdapter extends XRecyclerViewAdapter<InfoCommonListBean.CommonInfoForApiListBean> {
    /**
     * This section name is chosen by the caller and must match one of the switch cases for rows to
     * be filled. It must also be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private final String type;
    private OnRecyclerViewListener onRecyclerViewListener;

    /**
     * 已声明类构造
     *
     * @param recyclerView   recyclerView对象
     * @param dataList       列表数据
     * @param layoutReusable item布局文件
     */
    public InfoCommonListAdapter(String type,@NonNull RecyclerView recyclerView, List<InfoCommonListBean.CommonInfoForApiListBean> dataList, int layoutReusable) {
        super(recyclerView, dataList, layoutReusable);
        this.type = type;
    }

    @Override
    protected void bindData(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, final int position) {
        // Several sections share a routine, so their layouts must offer the same ids. A name that
        // is not listed falls through the switch and leaves the row's views untouched.
        switch (type){
            case "巾帼心向党":
                toType1(holder,beanReusable,position);
                break;
            case "妇联头条":
                toType1(holder,beanReusable,position);
                break;
            case "基层风采":
                toType1(holder,beanReusable,position);
                break;
            case "最美家庭":
                toType2(holder,beanReusable,position);
                break;
            case "巾帼文明岗":
                toType2(holder,beanReusable,position);
                break;
            case "巾帼志愿者":
                toType2(holder,beanReusable,position);
                break;
            case "爱心妈妈":
                toType3(holder,beanReusable,position);
                break;
            case "法律常识":
                toType4(holder,beanReusable,position);
                break;
            case "技能培训":
                toType5(holder,beanReusable,position);
                break;
            case "小额贷款":
                toType1(holder,beanReusable,position);
                break;
            case "创新创业":
                toType1(holder,beanReusable,position);
                break;
            case "家长学校":
                toType4(holder,beanReusable,position);
                break;
            case "妇女儿童活动中心":
                toType4(holder,beanReusable,position);
                break;
            case "妇女儿童活动之家":
                toType4(holder,beanReusable,position);
                break;
            case "儿童快乐家园":
                toType4(holder,beanReusable,position);
                break;
            case "使用帮助":
                toType6(holder,beanReusable,position);
                break;
        }
    }

    /**
     * Rows for the toType6 section show only the title, in txt_content.
     */
    private void toType6(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, int position) {
        holder.setText(R.id.txt_content,beanReusable.getTitle());
    }

    /**
     * Same as toType4 with the entry's type name added. The date is shown after a fixed label.
     */
    private void toType5(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, int position) {
        holder.setText(R.id.txt_time,"发布日期："+beanReusable.getFormatCreateTime());
        holder.setText(R.id.txt_title,beanReusable.getTitle());
        holder.setText(R.id.txt_type,beanReusable.getTypeName());
    }

    private void toType4(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, int position) {
        holder.setText(R.id.txt_time,"发布日期："+beanReusable.getFormatCreateTime());
        holder.setText(R.id.txt_title,beanReusable.getTitle());
    }

    /**
     * Like toType2 but with no flower action, since the flower area is hidden.
     */
    private void toType3(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, int position) {
        holder.setText(R.id.txt_title,beanReusable.getTitle());
        holder.setText(R.id.txt_time,beanReusable.getFormatCreateTime());
        ImageView imageView = (ImageView) holder.getView(R.id.img_item);
        // A thumbnail path that is blank by XEmptyUtils.isSpace hides the image view. Otherwise
        // the view is made visible again, which matters because a recycled holder may have hidden
        // it.
        if(XEmptyUtils.isSpace(beanReusable.getThumbnailNetPath())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            XImage.getInstance().load(imageView,beanReusable.getThumbnailNetPath(),2);
        }
        LinearLayout llFlower = (LinearLayout) holder.getView(R.id.ll_flowers);
        llFlower.setVisibility(View.GONE);
    }

    private void toType2(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, final int position) {
        holder.setText(R.id.txt_title,beanReusable.getTitle());
        holder.setText(R.id.txt_time,beanReusable.getFormatCreateTime());
        ImageView imageView = (ImageView) holder.getView(R.id.img_item);
        if(XEmptyUtils.isSpace(beanReusable.getThumbnailNetPath())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            XImage.getInstance().load(imageView,beanReusable.getThumbnailNetPath(),2);
        }
        // Joining with an empty string turns the numeric flower count into text for setText.
        holder.setText(R.id.txt_count,""+beanReusable.getFlowerCount());
        LinearLayout llFlower = (LinearLayout) holder.getView(R.id.ll_flowers);
        // The listener is looked up at click time, so one set after binding still receives taps.
        // The callback gets the clicked view and the position captured when the row was bound.
        llFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewListener != null)
                    onRecyclerViewListener.onItemClick(view, position);
            }
        });
    }

    /**
     * Layout with title, source, time and an optional thumbnail.
     */
    private void toType1(XViewHolder holder, InfoCommonListBean.CommonInfoForApiListBean beanReusable, int position) {
        holder.setText(R.id.txt_title,beanReusable.getTitle());
        holder.setText(R.id.txt_source,beanReusable.getInfoSource());
        holder.setText(R.id.txt_time,beanReusable.getFormatCreateTime());
        ImageView imageView = (ImageView) holder.getView(R.id.img_item);
        if(XEmptyUtils.isSpace(beanReusable.getThumbnailNetPath())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            XImage.getInstance().load(imageView,beanReusable.getThumbnailNetPath(),2);
        }
    }


    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * This adapter calls only onItemClick, from the toType2 flower area.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
