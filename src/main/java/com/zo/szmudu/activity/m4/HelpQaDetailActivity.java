/*
 * Shows one question, passed in through intent extras, above a paged list of its answers, and lets
 * the user post an answer. onCreate finishes the activity if there are no extras; otherwise it
 * fills the header from them, stores the question id and sets up the list. Paging works as in the
 * question list: load-more calls loadData(2), which after a delay checks currentPage against the
 * page limit from nCount before requestMoreData posts the page with the question id. A successful
 * submission resets paging, reloads page 1 and sets result code 2 for the calling screen.
 */
package com.zo.szmudu.activity.m4;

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
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m4.HelpAnswerListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m4.HelpAnswerListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  互助问答详情
 */

public class HelpQaDetailActivity extends BaseActivity {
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

    private HelpAnswerListAdapter mAdapter;
    /**
     * Read from the extras in onCreate and sent with every answer-list request and every submitted
     * answer, so both depend on onCreate having found a bundle.
     */
    private String mQuesId;
    private List<HelpAnswerListBean.QuizAnsInfoForListForApiListBean> mList = new ArrayList<>();
    private int currentPage = 1, pageSize = 10;//每页初始值
    private int nCount = 0; //返回总条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_qa_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no question id, so the activity finishes and initView is
        // skipped, leaving the adapter unset.
        if (bundle == null) {
            finish();
        } else {
            mQuesId = bundle.getString("QuesId");
            String name = bundle.getString("QuesName");
            String pic = bundle.getString("QuesPic");
            String count = bundle.getString("QuesCount");
            String content = bundle.getString("QuesContent");
            txtNameMe.setText(name);
            txtCount.setText(count);
            txtQuestion.setText(content);
            XImage.getInstance().load(imgHeadMe, pic, 1);

            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("互助问答");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The side insets are 12 scaled by mDensity and cast to int, e.g. 36 pixels when mDensity
        // is 3.0.
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#dcdcdc"),
                1, (int) (mDensity * 12), (int) (mDensity * 12)));
        mAdapter = new HelpAnswerListAdapter(recyclerView, mList, R.layout.adapter_help_answer);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // A failed request has already advanced currentPage, so stepping it back makes the
                // retry ask for the same page.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        // The listener body is empty, so tapping an answer row does nothing.
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * 加载数据
     *
     * @param idSwipe 1加载最新 2加载更多
     */
    private void loadData(final int idSwipe) {
        //==============防止过快刷新处理================
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载更多处理
                int maxPage = (nCount / pageSize) + 1;//根据总条目数获取可以分页的最大页码
                if (currentPage <= maxPage) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();//显示加载完成
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求一页数据
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment: this request sends the current page while currentPage moves on to the
        // next one.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        // The question id ties each page of answers to the question shown in the header.
        map.put("QuesId", mQuesId);
        XHttp.obtain().post(this, Config.urlApiFulianInteractQuizQuizAnsList, map,
                new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        HelpAnswerListBean bean = JSON.parseObject(result, HelpAnswerListBean.class);
                        int code = bean.getResCode();
                        String msg = bean.getResMsg();
                        if (code == 1) {
                            nCount = bean.getNCount(); //返回总数量
                            // Mode 1 follows a new answer, so the reloaded first page replaces the
                            // old rows instead of being appended after them.
                            if (idSwipe == 1)
                                mAdapter.clear();
                            mAdapter.addAll(bean.getQuizAnsInfoForListForApiList());
                        } else {
                            XToast.error(msg);
                            mAdapter.showLoadError();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        mAdapter.showLoadError();
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    @OnClick({R.id.img_bar_back, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_submit: //添加回答
                toSubmit();
                break;
        }
    }

    //添加回答
    private void toSubmit() {
        // Trimming first means input made only of spaces becomes empty and is rejected below
        // before any request is sent.
        String content = edtReply.getText().toString().trim();
        if (XEmptyUtils.isSpace(content)) {
            XToast.warning("请输入内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("QuesId", mQuesId);
        map.put("AnsContent", content);

        XHttp.obtain().post(this, Config.urlApiFulianInteractQuizQuizAddAnsInfo,
                map, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        SimpleBean simpleBean = JSON.parseObject(result, SimpleBean.class);
                        int code = simpleBean.getResCode();
                        if (code == 1) {
                            // The reply box is cleared only on success; on a server error the
                            // typed text stays so it can be sent again.
                            edtReply.setText("");
                            llBottomReply.setFocusableInTouchMode(true);
                            llBottomReply.setFocusable(true);
                            XToast.success(simpleBean.getResMsg());
                            mAdapter.isLoadMore(true);
                            // Load-more is re-enabled and paging reset before loadData(1), so the
                            // refresh starts from page 1 even if the list had already shown load
                            // complete.
                            currentPage = 1;
                            loadData(1);
                            // Result code 2 is what HelpQAActivity checks, with request code 1, to
                            // reload its question list on return.
                            setResult(2);
                        } else {
                            XToast.error(simpleBean.getResMsg());
                        }
                    }

                    // A network failure shows nothing and leaves both the reply text and the
                    // answer list unchanged.
                    @Override
                    public void onFailed(String error) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
