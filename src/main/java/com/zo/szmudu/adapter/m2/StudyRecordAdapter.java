package com.zo.szmudu.adapter.m2;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.bean.m2.StudyRecordBean;
import com.zo.szmudu.utils.MyUtils;

import java.util.List;

/**
 * Shows the reading record as one rich-text line: name in red, the word 学习了 in grey, then the
 * material title.
 */
public class StudyRecordAdapter extends XRecyclerViewAdapter<StudyRecordBean.MaReadRecInfoForMaReadRecListForApiListBean> {
    public StudyRecordAdapter(@NonNull RecyclerView recyclerView, List<StudyRecordBean.MaReadRecInfoForMaReadRecListForApiListBean> datas, @LayoutRes int layoutResId) {
        super(recyclerView, datas, layoutResId);
    }

    @Override
    protected void bindData(XViewHolder holder, StudyRecordBean.MaReadRecInfoForMaReadRecListForApiListBean data, int position) {
        holder.setText(R.id.txt_time, data.getFormatCreateTimeForList());
        // &#x0020; entities stand for plain spaces so they remain after HTML parsing; title and
        // name are inserted as-is, so any markup inside them is parsed as well.
        String mResultStr = "<font color=\"#d5302c\">" + data.getRealName() + "</font>&#x0020;&#x0020;" +"<font color=\"#999999\">学习了</font>&#x0020;"+data.getTitle();
        TextView txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(MyUtils.strToHtml(mResultStr));
    }

}
