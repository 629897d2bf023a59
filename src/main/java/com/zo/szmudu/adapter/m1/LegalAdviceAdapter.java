/*
 * Shows legal-advice contacts in a RecyclerView; the base adapter keeps the data list and row
 * layout, and bindData fills each row with a photo and the text fields of one entry.
 */
package com.zo.szmudu.adapter.m1;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.imageload.XImage;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m1.LegalAdviceBean;

import java.util.List;

public class LegalAdviceAdapter extends XRecyclerViewAdapter<LegalAdviceBean.LegalAdviceContentInfoForListForApiListBean> {
    public LegalAdviceAdapter(@NonNull RecyclerView recyclerView, List<LegalAdviceBean.LegalAdviceContentInfoForListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    @Override
    protected void bindData(XViewHolder holder, LegalAdviceBean.LegalAdviceContentInfoForListForApiListBean data, int position) {
        // Loads the entry's photo from its network path into img_head through the shared XImage
        // instance.
        ImageView head = holder.getView(R.id.img_head);
        XImage.getInstance().load(head, data.getPhotoNetPath(), 1);

        holder.setText(R.id.txt_name, data.getFullName());
        holder.setText(R.id.txt_title, data.getEnterpriceName());
        holder.setText(R.id.txt_content, data.getBriefIntro());
        // Prefixes the phone number with the label "联系电话：" (contact phone) so the row reads as a
        // labelled field.
        holder.setText(R.id.txt_phone, "联系电话："+data.getPhone());
    }

}
