/*
 * Shows one question, filled from intent extras, with a paged list of its answers, and lets the
 * user post an answer or delete a row. currentPage, pageSize and nCount are the paging state that
 * loadData, requestMoreData and the refresh paths share. loadData waits Config.TIME_HANDLER_DELAY,
 * works out the page count from nCount, and then either calls requestMoreData or marks loading
 * complete. requestMoreData sends currentPage, moves it on by one and stores the server's total in
 * nCount. Reaching the list's end calls loadData(2), which appends. A successful delete or answer
 * resets to page 1 and calls loadData(1), which replaces the list, then sets result code 2.
 */
package com.zo.szmudu.gqtApp.activity.m3;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.adapter.m3.GqtYouthVoiceDetailAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m3.GqtYouthVoiceDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：青年之声详情页
 */

public class GqtYouthVoiceDetailActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_head_me)
    ImageView imgHeadMe;
    @BindView(R.id.txt_name_me)
    TextView txtNameMe;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_reply)
    EditText edtReply;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.ll_bottom_reply)
    LinearLayout llBottomReply;

    // RecyclerView的分页需要的参数
    private int currentPage = 1;      //当前页的初始值
    /**
     * Rows asked for per request, sent as "pageSize" and used to turn nCount into a page count.
     */
    private int pageSize = 20;
    /**
     * Total rows reported by the last successful response; at 0 the page count works out to 1, so
     * the first page can always be requested.
     */
    private int nCount = 0;

    /**
     * Given to the adapter when it is built; toDelete looks up the clicked row here by position to
     * get its guid.
     */
    private List<GqtYouthVoiceDetailBean.DataBean.RowsBean> mList = new ArrayList<>();
    private GqtYouthVoiceDetailAdapter mAdapter;

    /**
     * Question id, sent as "quesId" when listing answers and as "queId" when posting one.
     */
    private String mQuesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_youth_voice_detail);
        ButterKnife.bind(this);

        // Without extras there is no question to show, so the screen closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            this.finish();
        } else {
            mQuesId = bundle.getString("QuesId");
            String quesName = bundle.getString("QuesName");
            String quesPic = bundle.getString("QuesPic");
            String quesCount = bundle.getString("QuesCount");
            String quesContent = bundle.getString("QuesContent");

            txtNameMe.setText(quesName);
            txtCount.setText(quesCount);
            txtQuestion.setText(quesContent);
            XImage.getInstance().load(imgHeadMe, quesPic, 33);

            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("青年之声");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider drawn in #dcdcdc, 1 thick, with both side insets taken from mDensity multiplied
        // by 12.
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#dcdcdc"), 1, (int) mDensity * 12, (int) mDensity * 12));
        mAdapter = new GqtYouthVoiceDetailAdapter(recyclerView, mList, R.layout.adapter_gqt_voice_detail);
        // 添加滑动到底部的事件
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already moved currentPage past the page that failed, so
                // stepping back makes the next load ask for that same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 appends the next page to the rows already shown.
                loadData(2);
            }
        });
        // Turns the load-more footer on.
        mAdapter.isLoadMore(true);
        // 添加点击事件
        mAdapter.setOnRecyclerViewListener(new GqtYouthVoiceDetailAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only clicks on a row's delete icon act; clicks on any other view fall through
                // the switch.
                switch (v.getId()) {
                    case R.id.img_delete:
                        toDelete(pos);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View v, int pos) {
                // Returning false leaves the long click unhandled.
                return false;
            }
        });
    }

    private void toDelete(int pos) {
        Map<String, Object> map = new HashMap<>();
        // pos indexes mList, and that row's guid goes to the server as "quizId".
        map.put("quizId", mList.get(pos).getGuid());
        XHttp.obtain().post(this, Config.urlGqtdeleteQuiz, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean network = JSON.parseObject(result, GqtResponseBean.class);
                if (network.getStatus().equals("1")) {
                    // 重新初始化RecyclerView的内容
                    mAdapter.isLoadMore(true);
                    currentPage = 1;
                    loadData(1);
                    setResult(2);
                } else {
                    XToast.error(network.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 加载数据
     *
     * @param isSwipe 1 重新加载，2 加载更多
     */
    private void loadData(final int isSwipe) {
        // new Handler() is tied to the calling thread's looper; every caller here runs on the UI
        // thread, so run executes there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, with nCount 45 and pageSize 20, 45 / 20 = 2 and +1 gives 3, so
                // pages 1 to 3 are requested and the next call marks loading complete. nCount 40
                // also gives 3.
                int maxPage = nCount / pageSize + 1;
                if (currentPage <= maxPage) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求数据
     *
     * @param isSwipe 1 重新加载，2 加载更多
     */
    private void requestMoreData(final int isSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment sends the current page number and then advances it, before any reply
        // comes back.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        map.put("quesId", mQuesId);

        XHttp.obtain().post(this, Config.urlGqtquizAnsList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtYouthVoiceDetailBean network = JSON.parseObject(result, GqtYouthVoiceDetailBean.class);
                if (network.getStatus().equals("1")) {
                    // nCount is refreshed on every successful reply, so the page count in loadData
                    // follows the server's latest total.
                    nCount = network.getData().getTotal();
                    // Mode 1 clears the list before adding, so a reload replaces the rows instead
                    // of adding to them.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(network.getData().getRows());
                } else {
                    XToast.error(network.getMsg());
                    // On an error status the load-error footer is shown as well as the toast,
                    // which lets the user retry through onRetry.
                    mAdapter.showLoadError();
                }
            }

            // A failed request also shows the load-error footer; currentPage has already been
            // advanced at this point.
            @Override
            public void onFailed(String error) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.txt_submit, R.id.ll_bottom_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the reply bar are bound but do nothing.
            case R.id.ll_bottom_reply:
                break;
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_submit:
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        // Trimming makes an all-space reply count as blank and strips outer whitespace from what
        // is sent.
        String content = edtReply.getText().toString().trim();
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入内容");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("queId", mQuesId);
            map.put("ansContent", content);
            XHttp.obtain().post(this, Config.urlGqtquizAddAns, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    GqtResponseBean network = JSON.parseObject(result, GqtResponseBean.class);
                    if (network.getStatus().equals("1")) {
                        // Clearing the box after a successful post keeps the same reply from being
                        // sent twice.
                        edtReply.setText("");
                        llBottomReply.setFocusableInTouchMode(true);
                        llBottomReply.setFocusable(true);
                        XToast.success(network.getMsg());

                        // 重新初始化RecyclerView的内容
                        mAdapter.isLoadMore(true);
                        // Reloading from page 1 in replace mode shows the new answer together with
                        // the current total.
                        currentPage = 1;
                        loadData(1);
                        setResult(2);
                    } else {
                        XToast.error(network.getMsg());
                    }
                }

                @Override
                public void onFailed(String error) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }
}
