/*
 * Lists the current user's study experiences page by page and lets each one be opened, deleted or
 * added. The adapter drives paging through onLoadMore, which calls loadData. loadData compares the
 * page counter with the total from the last response, then either calls requestMoreData or marks
 * the list complete. currentPage, nCount and the adapter contents are shared state: a delete or a
 * returning add screen resets currentPage to 1 and reloads with clearing, and both report result
 * code 2 to whoever started this screen.
 */
package com.zo.szmudu.activity.m2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.zo.szmudu.adapter.m2.ExperiencePersonalAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m2.ExperiencePersonalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperiencePersonalActivity extends BaseActivity {


    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ExperiencePersonalAdapter mAdapter;
    /**
     * currentPage is the next page to request and is advanced as each request is built. pageSize
     * is fixed at 10. nCount is the total entry count last reported by the server, and it is 0
     * until a response arrives.
     */
    private int currentPage = 1, pageSize = 10, nCount = 0;
    /**
     * This list is handed to the adapter; item clicks read entry ids from it by position.
     */
    private List<ExperiencePersonalBean.StudyFulianExperienceInfoForExpListForApiListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_personal);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("心得体会");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));
        mAdapter = new ExperiencePersonalAdapter(recyclerView, mList, R.layout.adapter_xx_experience);
        recyclerView.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData has already moved currentPage past the page that failed, so
                // stepping it back makes the next load ask for that same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 means append: the response is added after the existing rows, without
                // clearing.
                loadData(2);
            }
        });

        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ExperiencePersonalActivity.this, ExperienceDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen reads the id under the "ExperienceId" key, which matches this
                // extra.
                bundle.putString("ExperienceId", mList.get(position).getExperienceId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mAdapter.setOnRecyclerViewListener(new ExperiencePersonalAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter's own callback deletes the entry at that position, with no
                // confirmation step here.
                delete(position);
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
    }

    //删除
    private void delete(final int position) {
        // Sends the id of the row at position. On success the whole list is reloaded from page 1
        // rather than one row being removed locally.
        Map<String, Object> params = new HashMap<>();
        params.put("ExperienceId", mList.get(position).getExperienceId());
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyDeleteExperienceInfo, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                if (bean.getResCode() == 1) {
                    // Resetting to page 1 with mode 1 makes the next response replace every row,
                    // so the list matches the server after the delete. setResult(2) reports the
                    // change to this screen's caller.
                    currentPage = 1;
                    loadData(1);
                    setResult(2);
                } else {
                    XToast.error(bean.getResMsg());
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //加载数据
    private void loadData(final int idSwipe) {
        // The page check runs after Config.TIME_HANDLER_DELAY, on a Handler tied to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // maxPage comes from the last known total. With nCount 25 it is 25/10+1 = 3, so
                // pages 1 to 3 are requested and the fourth call shows load-complete. Before any
                // response nCount is 0, which gives 1, so the first page is always allowed.
                int maxPage = nCount / pageSize + 1;
                if (currentPage <= maxPage) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();//显示全部加载完成
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }


    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params = new HashMap<>();
        // The post-increment sends the current page and leaves currentPage pointing at the next
        // one, before the response is known.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);
        // "All" is sent as the topic filter for every page.
        params.put("TopicId", "All");
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyOneUserExperienceInfoList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ExperiencePersonalBean experiencePBean = JSON.parseObject(result, ExperiencePersonalBean.class);
                int resCode = experiencePBean.getResCode();
                String resMsg = experiencePBean.getResMsg();
                if (resCode == 1) {
                    // nCount is refreshed from each successful page, so the maxPage check in
                    // loadData follows the server's latest total.
                    nCount = experiencePBean.getNCount();
                    // Mode 1 (the reset after a delete or add) clears the old rows before the
                    // fresh first page is added; mode 2 keeps them.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(experiencePBean.getStudyFulianExperienceInfoForExpListForApiList());
                } else {
                    XToast.error(resMsg);
                    // A non-success code and a failed request both put the adapter into its
                    // load-error state.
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


    /**
     * One handler serves both the back icon and the add icon and tells them apart by view id.
     */
    @OnClick({R.id.img_bar_back, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_add:
                // onActivityResult checks for request code 1 to recognise a return from the add
                // screen.
                startActivityForResult(new Intent(this, ExperienceAddActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 1 reloads the list from page 1 with clearing.
        // setResult(2) then passes the same code on to this screen's own caller.
        if (requestCode == 1 && resultCode == 2) {
            currentPage = 1;
            loadData(1);
            setResult(2);
        }
    }
}
