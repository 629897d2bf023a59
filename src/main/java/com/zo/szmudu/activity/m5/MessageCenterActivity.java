/*
 * Shows inbox messages as a paged list. Tapping a message opens a dialog with its time, title and
 * body, then asks the server to mark it read. Paging follows the same path as the other list
 * screens here: load-more events go through loadData, which waits Config.TIME_HANDLER_DELAY,
 * compares currentPage with the page count derived from nCount, and calls requestMoreData.
 * currentPage is advanced on each request and stepped back by onRetry. When the read request
 * succeeds, requestRead sets that row's IsReadMsg to 1 and redraws only that row.
 */
package com.zo.szmudu.activity.m5;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m5.MessageCenterAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m5.MessageCenterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 * */
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The next page to request. requestMoreData sends this value and then increments it.
     */
    private int currentPage = 1;  //当前页
    private int pageSize = 10;    //每页数量
    /**
     * Zero until the first list response, which makes the first page check allow page 1.
     */
    private int nCount = 0;       //总记录

    private MessageCenterAdapter mAdapter;
    private List<MessageCenterBean.MsgInfoForMsgListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtBarTitle.setText("消息中心");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));

        mAdapter = new MessageCenterAdapter(recyclerView, mList, R.layout.adapter_message_center);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the increment made for the failed page, so the retry requests it again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 means load-more, so responses are appended to the rows already shown.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The dialog opens at once, before the read request is sent, so the message is
                // shown whether or not marking it read later succeeds.
                showMessageDialog(mList.get(postion).getFormatCreateTime(),
                                    mList.get(postion).getTitle(),
                                    mList.get(postion).getBodyTxt());

                // The position is captured now and used again when the server answers, to update
                // and redraw that row.
                requestRead(postion);
            }
        });
    }

    /**
     * 标记已读
     *
     */
    private void requestRead(final int position) {
        Map<String, Object> params = new HashMap<>();
        // The server marks messages read by MsgId, taken from the tapped row.
        params.put("MsgId", mList.get(position).getMsgId());

        XHttp.obtain().post(this, Config.urlApiInboxFulianInboxAddReadRecInfo, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                SimpleBean bean = JSON.parseObject(responseInfo, SimpleBean.class);
                if (bean.getResCode() == 1) {
                    // Changes the in-memory row and redraws only that position, so the read state
                    // shows without reloading any pages.
                    mList.get(position).setIsReadMsg(1);
                    mAdapter.notifyItemChanged(position);
                } else {
                    XToast.error(bean.getResMsg());
                }
            }

            // A network failure leaves the row as it was, with no message to the user.
            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 消息详情
     *
     */
    private void showMessageDialog(String time, String title, String body) {
        // A new Dialog is built on each tap, using the app's dialog style with the title bar
        // removed.
        Dialog dialog = new Dialog(this, R.style.default_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message_center);

        // The casts rely on dialog_message_center containing TextViews with these ids.
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView txtTime = (TextView) dialog.findViewById(R.id.txt_dialog_time);
        TextView txtContent = (TextView) dialog.findViewById(R.id.txt_dialog_content);

        txtTitle.setText(title);
        txtTime.setText(time);
        txtContent.setText(body);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centers the dialog window on the screen before it is shown.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        dialog.show();
    }

    /**
     * 处理页码
     *
     */
    private void loadData(int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, nCount 32 and pageSize 10 give 32/10+1 = 4, so pages 1 to 4 are
                // fetched and the next call shows load complete.
                int totalPages = nCount / pageSize + 1;
                if (currentPage <= totalPages) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求更多数据
     *
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params = new HashMap<>();
        // After this line currentPage already names the following page, even if this request later
        // fails.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);

        XHttp.obtain().post(this, Config.urlApiInboxFulianInboxMsgList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                MessageCenterBean bean = JSON.parseObject(responseInfo, MessageCenterBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Stores the new total that the next loadData check divides by pageSize.
                    nCount = bean.getNCount();

                    // Only idSwipe 1 clears the adapter; load-more passes 2.
                    if (idSwipe == 1) {  //当前点击刷新
                        mAdapter.clear();
                    }

                    mAdapter.addAll(bean.getMsgInfoForMsgListForApiList());

                } else {
                    XToast.error(resMsg);
                    // A non-1 result code shows the server's message and puts the adapter into its
                    // error state, from which onRetry can roll the page back.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
