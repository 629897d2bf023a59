/*
 * Binds learning-footprint items into list rows in one of two forms, chosen by the type passed at
 * construction. Both forms build an HTML string with font colours, parse it with MyHtml.toStr and
 * set the Spanned result on the name view. Type 2 starts with the department and person names.
 * Type 1 shows only the "学习了" label and the quoted material title.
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
import com.zo.szmudu.partyBuildingApp.bean.Xuexizuji;
import com.zo.szmudu.partyBuildingApp.utils.MyHtml;

import java.util.List;

public class XuexizujiAdapter extends XRecyclerViewAdapter<Xuexizuji.LearnTrendInfoListBean> {
    /**
     * The type is fixed for the adapter's lifetime. Only 2 and 1 produce name text; any other
     * value sets just the time.
     */
    private final int mType;

    public XuexizujiAdapter(int type, @NonNull RecyclerView recyclerView, List<Xuexizuji.LearnTrendInfoListBean> dataList, @LayoutRes int layoutRes) {
        super(recyclerView, dataList, layoutRes);
        mType = type;
    }

    @Override
    protected void bindData(XViewHolder viewHolder, Xuexizuji.LearnTrendInfoListBean item, int position) {
        viewHolder.setText(R.id.tv_TimeAgo, item.getTimeAgo());
        TextView tvDepName = viewHolder.getView(R.id.tv_DepName);
        StringBuffer strBuffer;
        String strText;
        if (mType == 2) {
            strBuffer = new StringBuffer();
            // The department name and the real name are joined with no separator. Four encoded
            // spaces keep the gap before the label from collapsing when the HTML is parsed.
            strBuffer.append("<font color=\"#999999\">" + item.getDepName() + "</font>")
                    .append("<font color=\"#d5302c\">" + item.getRealName() + "</font>")
                    .append("&#x0020;&#x0020;&#x0020;&#x0020;" +
                            "<font color=\"#999999\">" + "学习了" + "</font>")
                    .append("&#x0020;")
                    .append("<font color=\"#333333\">" +
                            "“" + item.getMaterialTitle() + "”" + "</font>");
            MyHtml myHtml = new MyHtml();

            strText = strBuffer.toString();
            Spanned str = myHtml.toStr(strText);
            tvDepName.setText(str);
        } else if (mType == 1){
            strBuffer = new StringBuffer();
            strBuffer.append("<font color=\"#999999\">" + "学习了" + "</font>")
                    .append("&#x0020;")
                    .append("<font color=\"#333333\">" +
                            "“" + item.getMaterialTitle() + "”" + "</font>");
            viewHolder.setText(R.id.tv_DepName,""+new MyHtml ().toStr (strBuffer.toString ()));
            MyHtml myHtml = new MyHtml();

            strText = strBuffer.toString();
            Spanned str = myHtml.toStr(strText);
            tvDepName.setText(str);
        }
    }
}
