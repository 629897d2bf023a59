/*
 * Shows a paged, pull-to-refresh list of posts fetched from one of two endpoints chosen by the
 * "type" extra: "1" lists all posts and "0" lists the user's own. Refresh, deletion and a changed
 * result from a child screen all reset currentPage to 1, call loadData(1) and then switch
 * load-more back on; load-more calls loadData(2). loadData waits, checks the page counter against
 * the server's total and calls requestMoreData, which posts the page request, replaces or appends
 * rows in the adapter and records the new total. Deleting or liking a post calls setResult(2), so
 * a parent instance of this screen reloads too.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.adapter.m2.GqtBlogAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m2.GqtBlogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 青团子
 */
public class GqtBlogActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)//标题
            TextView txtBarTitle;
    @BindView(R.id.recyclerView)//列表
            RecyclerView recyclerView;
    private GqtBlogAdapter mAdapter;//适配器
    @BindView(R.id.img_bar_right)//右上角按钮
            ImageView imgBarRight;
    @BindView(R.id.img_add)//添加按钮
            ImageView imgAdd;

    /**
     * Passed to the adapter's constructor; toDelete and toDianzan read rows from it by the adapter
     * position they are given.
     */
    private List<GqtBlogBean.DataBean.RowsBean> mList = new ArrayList<>();//数据源
    /**
     * Read from the launching Intent's "type" extra; it picks the endpoint in requestMoreData and
     * is passed to the adapter.
     */
    private String type;//0我的，1全部
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Next page number to request: requestMoreData sends it and then increments it, so after page
     * 1 has been sent it holds 2.
     */
    private int currentPage = 1;//当前页
    private int pageSize = 20;//每页数据量
    /**
     * Total row count from the last successful response, from which loadData derives the last
     * page; its starting value of 0 gives a last page of 1, so the first request always goes out.
     */
    private int nCount = 0;//总条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_blog);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no type to choose an endpoint, so the screen closes instead of
        // building its views.
        if (bundle == null) {
            finish();
        } else {
            type = bundle.getString("type");
            initView();
        }
    }

    private void initView() {
        // The own-posts view hides the switch button, because that button opens an own-posts
        // instance of this screen.
        if (type.equals("0")) imgBarRight.setVisibility(View.INVISIBLE);

        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.gqt_green));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset comes before loadData so that the range check and the request both use
                // page 1; load-more is then switched back on for the fresh list.
                currentPage = 1;
                loadData(1);
                mAdapter.isLoadMore(true);
            }
        });

        imgBarRight.setImageResource(R.mipmap.icon_ssp_gr);
        txtBarTitle.setText("青团子");

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
        mAdapter = new GqtBlogAdapter(type, this, recyclerView, mList, R.layout.adapter_gqt_blog);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Undoes the increment that requestMoreData made for the failed page, so the next
                // load-more sends that page number again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);

        // 条目监听器
        mAdapter.setOnRecyclerViewListener(new GqtBlogAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports clicks on child views; only the delete and like icons act,
                // and other ids are ignored.
                switch (view.getId()) {
                    case R.id.img_delete:
                        toDelete(position);
                        break;
                    case R.id.iv_dianzan:
                        toDianzan(position);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }

        });
    }

    /**
     * 删除
     */
    private void toDelete(int position) {
        Map<String, Object> map = new HashMap<>();
        // Posts are identified to the server by their guid.
        map.put("noteId", mList.get(position).getGuid());
        XHttp.obtain().post(this, Config.urlGqtdeleteNoteTaking, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean bean = JSON.parseObject(result, GqtResponseBean.class);
                if (bean.getStatus().equals("1")) {
                    XToast.success(bean.getMsg());

                    // Result code 2 tells a caller that started this screen with request code 1 to
                    // reload, as onActivityResult here does.
                    setResult(2);

                    // The whole list is reloaded from page 1 rather than removing one row, so page
                    // numbers and the total stay in step with the server.
                    currentPage = 1;
                    loadData(1);
                    mAdapter.isLoadMore(true);
                } else
                    XToast.error(bean.getMsg());
            }

            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 点赞
     */
    private void toDianzan(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("noteId", mList.get(position).getGuid());
        XHttp.obtain().post(this, Config.urlGqtlikeNoteTaking, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtResponseBean bean = JSON.parseObject(result, GqtResponseBean.class);
                if (bean.getStatus().equals("1")) {

                    // The local row is toggled to match the server without a reload, where flag
                    // "1" means liked. Unliking rebuilds the name list without every entry equal
                    // to the stored user name, and liking appends that name. Any other flag value
                    // leaves the row unchanged.
                    String flag = mList.get(position).getFlag();
                    if (flag.equals("1")) {//本来已点赞
                        mList.get(position).setFlag("0");

                        List<String> newNameList = new ArrayList<>();
                        List<String> oldNameList = mList.get(position).getNameList();
                        for (int i = 0; i < oldNameList.size(); i++) {
                            if (!oldNameList.get(i).equals(XPreferencesUtils.get(Config.PREFERENCES_GQT_NAME, ""))) {
                                newNameList.add(oldNameList.get(i));
                            }
                        }
                        mList.get(position).setNameList(newNameList);
                    } else if (flag.equals("0")) {//本来没点赞
                        mList.get(position).setFlag("1");

                        List<String> newNameList = mList.get(position).getNameList();
                        newNameList.add((String) XPreferencesUtils.get(Config.PREFERENCES_GQT_NAME, ""));
                        mList.get(position).setNameList(newNameList);
                    }

                    // Only this row is redrawn, and setResult(2) lets a parent list reload to show
                    // the change.
                    mAdapter.notifyItemChanged(position);
                    setResult(2);
                } else
                    XToast.error(bean.getMsg());
            }

            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载数据
     *
     * @param isSwipe 1下拉加载，2上拉加载
     */
    private void loadData(final int isSwipe) {
        // The Handler is created on the main thread, so after Config.TIME_HANDLER_DELAY the check
        // and the adapter calls run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The last page is total / pageSize + 1 with integer division. With nCount 45 and
                // pageSize 20 it is 2 + 1 = 3, so pages 1 to 3 are requested and the next
                // load-more shows the complete state.
                int maxPage = nCount / pageSize + 1;
                if (currentPage <= maxPage) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();//没有数据了
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 请求加载数据
     *
     * @param isSwipe 1下拉加载，2上拉加载
     */
    private void requestMoreData(final int isSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment: the current page is sent, and the counter advances before the response
        // arrives.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        String url = null;
        if (type.equals("1")) {
            url = Config.urlGqtgetAllNoteTaking;
        } else if (type.equals("0")) {
            url = Config.urlGqtgetMyNoteTaking;
        }
        XHttp.obtain().post(this, url, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GqtBlogBean bean = JSON.parseObject(result, GqtBlogBean.class);
                if (bean.getStatus().equals("1")) {
                    // The total is refreshed on each success, so the page limit follows rows added
                    // or deleted on the server.
                    nCount = bean.getData().getTotal();

                    // A pull-down (1) replaces the rows, while a load-more (2) appends them.
                    if (isSwipe == 1) mAdapter.clear();// 清空数据
                    mAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                    // An error status and a network failure both put the adapter into its error
                    // state.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String result) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // Stops the refresh spinner once the request has ended.
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is used both for the own-posts screen and for the add screen; each
        // returns 2 after a change, which triggers a full reload.
        if (requestCode == 1 && resultCode == 2) {
            currentPage = 1;
            loadData(1);
            mAdapter.isLoadMore(true);
        }
    }

    @OnClick({R.id.img_bar_back, R.id.img_bar_right, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_bar_right: //切换
                // Opens another instance of this screen in own-posts mode and waits for its
                // result.
                Intent intentSp = new Intent(this, GqtBlogActivity.class);
                Bundle bundleSp = new Bundle();
                bundleSp.putString("type", "0");
                intentSp.putExtras(bundleSp);
                startActivityForResult(intentSp, 1);
                break;
            case R.id.img_add: //添加
                startActivityForResult(new Intent(this, GqtBlogAddActivity.class), 1);
                break;
        }
    }


}
