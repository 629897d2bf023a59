/*
 * Shows a paged list of experience entries fetched from the server and opens screens to view, add
 * or browse personal entries. The adapter's load-more callback calls loadData(2), which waits
 * Config.TIME_HANDLER_DELAY and then compares currentPage with a page count derived from nCount.
 * Depending on that check it either requests the next page or marks loading complete.
 * requestMoreData posts currentPage and then advances it. A successful response updates nCount and
 * appends rows, clearing them first when called with 1. Returning from the personal or add screen
 * with result code 2 resets currentPage to 1 and reloads the list.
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
import com.zo.szmudu.adapter.m2.StudyExperienceAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.StudyExperienceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心得体会模块的首页
 */
public class ExperienceActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page number the next request will send; requestMoreData advances it as soon as a request is
     * sent, not when the response arrives.
     */
    private int currentPage = 1;
    private int pageSize = 10;//默认分页数量
    /**
     * Total entry count reported by the last successful response; 0 until then, which makes the
     * page check allow exactly page 1.
     */
    private int nCount = 0;//总数据
    private StudyExperienceAdapter mAdapter;
    private List<StudyExperienceBean.ExpInfoForExpListForApiListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("心得体会");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1f), 0, 0));
        mAdapter = new StudyExperienceAdapter(recyclerView, mList, R.layout.adapter_xx_experience);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the advance made by requestMoreData so a retry asks again for the page
                // that failed.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the ExperienceId read from mList at the clicked
                // position.
                Intent intent=new Intent(ExperienceActivity.this,ExperienceDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("ExperienceId", mList.get(position).getExperienceId());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }


    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division gives the page bound: nCount 25 and pageSize 10 give mod 2 and
                // page 3, so pages 1 to 3 are requested and currentPage 4 ends loading.
                int mod = nCount / pageSize;
                int page = mod + 1;//总页数
                if (currentPage <= page) {//当前的页数不大于总页数
                    requestMoreData(idSwipe);//加载更多
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求更多数据
     */
    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params =new HashMap<>();
        // Post-increment sends the current page, then moves currentPage on to the next one.
        params.put("CurrentPage",currentPage++);
        params.put("PageSize",pageSize);
        params.put("TopicId","All");
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyExperienceList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                StudyExperienceBean bean = JSON.parseObject(result, StudyExperienceBean.class);
                int ResCode = bean.getResCode();
                String ResMsg =bean.getResMsg();
                if (ResCode == 1) {
                    // Refreshes the total used by loadData's page check.
                    nCount= bean.getNCount();
                    // 1 comes from the reload in onActivityResult, so old rows are dropped before
                    // page 1 is added; 2 comes from load-more and appends.
                    if (idSwipe == 1) {//刷新
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getExpInfoForExpListForApiList());

                } else {
                    // A non-1 ResCode is handled like a network failure: the server's message is
                    // shown and the adapter is told the load failed.
                    XToast.error(ResMsg);
                    mAdapter.showLoadError();

                }
            }

            @Override
            public void onFailed(String message) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.img_bar_right, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_bar_right:
                //查看个人心得
                startActivityForResult(new Intent(ExperienceActivity.this,ExperiencePersonalActivity.class),1);
                break;
            case R.id.img_add:
                startActivityForResult(new Intent(ExperienceActivity.this,ExperienceAddActivity.class),1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == 2){
            // Resetting before loadData makes the page check and the request start again from page
            // 1.
            currentPage=1;
            loadData(1);
        }
    }
}
