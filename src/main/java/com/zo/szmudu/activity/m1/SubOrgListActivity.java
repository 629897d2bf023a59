/*
 * Lists the child departments of the department id in the "DepId" extra and fetches them page by
 * page from the server as the user reaches the end of the list. Each request sends the page
 * number, page size and department id, appends the returned items and stores the reported total in
 * nCount, which decides whether another page is fetched. Tapping a non-leaf opens a nested copy of
 * this screen, and a leaf either opens a detail screen or returns its id and name up through every
 * parent copy.
 */
package com.zo.szmudu.activity.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m1.SubOrgAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m1.SubOrgBean;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubOrgListActivity extends BaseActivity {

    private SubOrgListActivity mContext;
    @BindView(R.id.img_bar_back)
    ImageView imgBarBack;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int currentPage = 1;
    private int pageSize = 16;
    private int nCount = 0;

    private SubOrgAdapter mAdapter;
    private List<SubOrgBean.FulianSubOrgInfoForListForApiListBean> mList = new ArrayList<>();
    private String mDepId;
    private String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_org_list);
        ButterKnife.bind(this);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // Without extras there is no department id to load, so the screen closes before initView
        // runs.
        if (extras == null) {
            finish();
        } else {
            mDepId = extras.getString("DepId");
            fromWhere = extras.getString("fromWhere");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("下属组织");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));
        mAdapter = new SubOrgAdapter(recyclerView, mList, R.layout.adapter_sy_option222);
        recyclerView.setAdapter(mAdapter);
        // The list is filled only through this load-more callback; nothing is requested directly
        // from onCreate.
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the post-increment made when the failed request was sent, so the same
                // page number is sent again.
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
            public void onItemClick(View view, int postion) {
                // A leaf has no children to list, while any other item opens a nested copy of this
                // screen for its own DepId; for a leaf, a fromWhere other than the two checked
                // values makes the tap do nothing.
                if (mList.get(postion).getIsLeaf() == 1) {
                    if (fromWhere.equals("下属组织")) {
                        Intent intent = new Intent(mContext, SubOrgDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", mList.get(postion).getDepName());
                        bundle.putString("BriefIntro", mList.get(postion).getDepIntro());
                        bundle.putString("ImageNetPath", mList.get(postion).getImgNetPath());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (fromWhere.equals("注册")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("DepId", mList.get(postion).getDepId());
                        bundle.putString("DepName", mList.get(postion).getDepName());
                        intent.putExtras(bundle);
                        // Result code 2 is what onActivityResult in each parent copy looks for to
                        // pass the choice further up.
                        SubOrgListActivity.this.setResult(2, intent);
                        SubOrgListActivity.this.finish();
                    }
                } else {
                    Intent intent = new Intent(mContext, SubOrgListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("DepId", mList.get(postion).getDepId());
                    bundle.putString("fromWhere", fromWhere);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void loadData(final int idSwipe) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Highest page still worth requesting is integer division plus one, e.g. nCount 40
                // and pageSize 16 give 40 / 16 + 1 = 3, so pages 1 to 3 are fetched and page 4
                // ends loading.
                int nFlag = nCount / pageSize + 1;
                if (currentPage <= nFlag) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {
        Map<String, Object> params = new HashMap<>();
        // Post-increment sends the current page and advances the field at once, e.g. it sends 1
        // and leaves 2; onRetry relies on this to step back.
        params.put("CurrentPage", currentPage++);
        params.put("PageSize", pageSize);
        params.put("DepId", mDepId);
        XHttp.obtain().post(mContext, Config.urlApiAppIndexSubOrgSubOrgContentList, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                SubOrgBean mBean = JSON.parseObject(json, SubOrgBean.class);
                int resCode = mBean.getResCode();
                String resMsg = mBean.getResMsg();
                if (resCode == 1) {
                    nCount = mBean.getNCount();
                    mAdapter.addAll(mBean.getFulianSubOrgInfoForListForApiList());
                } else {
                    // A result code other than 1 shows the server message and puts the adapter
                    // into its error state; a transport failure below shows the error state only.
                    XToast.error(resMsg);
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

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a choice returned by a child opened from this screen is forwarded: the same Intent
        // goes on with code 2 and this copy closes, so the choice climbs to the first list's
        // caller.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2, data);
            finish();
        }
    }
}
