/*
 * Shows one learning-trend entry per row. The time-ago text goes straight into its view. The
 * person's name, a grey "学习了" label and the quoted material title are built into one HTML string
 * with font colours and passed to MyHtml.toStr. The Spanned result is set on the name view, so
 * each part keeps its own colour.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.utils.MyHtml;

import java.util.List;

public class XuexiDongtaiAdapter extends XRecyclerViewAdapter<Xuexi.LearnTrendInfoListBean> {
    public XuexiDongtaiAdapter(@NonNull RecyclerView recyclerView, List<Xuexi.LearnTrendInfoListBean> dataList, @LayoutRes int layoutRes) {
        super(recyclerView, dataList, layoutRes);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, Xuexi.LearnTrendInfoListBean item, int position) {
        TextView tv_DepName = viewHolder.getView(R.id.tv_DepName);
        viewHolder.setText(R.id.tv_TimeAgo, item.getTimeAgo());
        StringBuffer strBuffer = new StringBuffer();
        // The &#x0020; entities are used because plain runs of spaces would collapse to one when
        // parsed as HTML; the name and title are inserted without escaping.
        strBuffer.append("<font color=\"#d5302c\">" + item.getRealName() + "</font>" +
                "&#x0020;&#x0020;&#x0020;&#x0020;" +
                "<font color=\"#999999\">" + "学习了" + "</font>" +
                "&#x0020;" +
                "“" + item.getMaterialTitle() + "”");
        MyHtml myHtml = new MyHtml ();

        // The whole markup is parsed in one toStr call; setting the raw string on the TextView
        // would show the font tags as literal text instead of colours.
        String strText = strBuffer.toString ();
        Spanned str =   myHtml.toStr (strText);
        tv_DepName.setText (str);
    }
}
