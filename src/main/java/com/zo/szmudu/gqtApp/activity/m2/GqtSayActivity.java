/*
 * Shows a paged list of posts fetched from the server, with delete, detail and add actions. Paging
 * runs through the adapter's load-more callback: onLoadMore calls loadData(2), which after a delay
 * asks requestMoreData for the next page while currentPage is within the page count derived from
 * nCount. A full reload sets currentPage to 1 and calls loadData(1), whose response clears the
 * adapter before adding rows. Result code 2 from a child screen, or a successful delete, triggers
 * that reload and is passed on with setResult(2) so the caller reloads too.
 */
package com.zo.szmudu.gqtApp.activity.m2;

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
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.gqtApp.adapter.m2.GqtSayAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m1.GqtHeadLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 敢想敢言列表
 */
public class GqtSayActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;

    /**
     * The adapter is built on mList, and the click handlers read it by position to find a row's
     * guid.
     */
    private GqtSayAdapter mAdapter;
    /**
     * Next page number to request; requestMoreData sends it and then advances it.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total row count from the last successful response; it is 0 until then, which still lets page
     * 1 be requested.
     */
    private int nCount = 0;
    private List<GqtHeadLineBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * Read from the launching intent's extras and sent as the type parameter of every list
     * request.
     */
    private String type;//0.只看自己

    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setContentView(R.layout.activity_gqt_say);
        ButterKnife.bind(this);

        // Without extras there is no type to work with, so the screen closes at once instead of
        // building the view.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle == null) {
            finish();
        } else {
            type = mBundle.getString("type");
            initView();
        }
    }

    private void initView() {
        // In type "0" mode the right bar button, which opens that same mode, is hidden.
        if (type.equals("0")) {
            imgBarRight.setVisibility(View.INVISIBLE);
        }
        imgBarRight.setImageResource(R.mipmap.icon_ssp_gr);
        txtBarTitle.setText("敢想敢言");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12)));
        mAdapter = new GqtSayAdapter(type, recyclerView, mList, R.layout.adapter_gqt_say);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData advanced currentPage before its request failed; stepping it back
                // makes the next load ask for the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // 2 marks an appended page, so the response is added after the existing rows
                // without clearing them.
                loadData(2);
            }
        });

        // onCreate never calls loadData directly; list loading goes through the load-more listener
        // set above.
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent mIntent = new Intent(GqtSayActivity.this, GqtSayDetailActivity.class);
                Bundle mBundle = new Bundle();
                // position indexes mList, so the detail screen gets the guid of the tapped row.
                mBundle.putString("GuId", mList.get(position).getGuid());
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

        mAdapter.setOnRecyclerViewListener(new GqtSayAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the delete icon is handled; clicks on other child views fall through.
                switch (view.getId()) {
                    case R.id.img_delete:
                        toDelete(position);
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
        Map<String, Object> mMap = new HashMap<>();
        // The post's guid is sent as experienceId.
        mMap.put("experienceId", mList.get(position).getGuid());

        XHttp.obtain().post(GqtSayActivity.this, Config.urlGqtdeleteExperiences, mMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                GqtResponseBean mBean = JSON.parseObject(json, GqtResponseBean.class);
                if (mBean.getStatus().equals("1")) {
                    XToast.success(mBean.getMsg());
                    // Reports the change to the caller, then reloads from page 1 so the deleted
                    // row disappears and paging restarts.
                    setResult(2);
                    currentPage = 1;
                    loadData(1);
                    mAdapter.isLoadMore(true);
                } else {
                    XToast.error(mBean.getMsg());
                }
            }

            @Override
            public void onFailed(String errorMessage) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadData(final int isSwipe) {
        // The check runs on the main thread after Config.TIME_HANDLER_DELAY, reading nCount and
        // currentPage as they are at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page count is total / pageSize + 1 in integer division: with nCount 45 and
                // pageSize 20, 45 / 20 = 2, so pages 1 to 3 are requested and a request for page 4
                // shows load complete instead.
                int nCountNo = nCount / pageSize + 1;
                if (currentPage <= nCountNo) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int isSwipe) {
        Map<String, Object> mMap = new HashMap<>();
        // Post-increment sends the current page number and leaves currentPage pointing at the next
        // one.
        mMap.put("pageNumber", currentPage++);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        XHttp.obtain().post(GqtSayActivity.this, Config.urlGqtgetAllExperiences, mMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                GqtHeadLineBean mBean = JSON.parseObject(json, GqtHeadLineBean.class);
                if (mBean.getStatus().equals("1")) {
                    // Refreshing nCount here moves the page limit used by the next loadData check.
                    nCount = mBean.getData().getTotal();
                    // isSwipe 1 is a reload: old rows are cleared only after the new page has
                    // arrived, so a failed reload keeps them on screen.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(mBean.getData().getRows());
                } else {
                    // A status other than "1" counts as failure: the message is shown and the
                    // footer is put into its load-error state.
                    XToast.error(mBean.getMsg());
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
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
            case R.id.img_add:
                // Request code 1 is used for both the add screen and the own-posts list;
                // onActivityResult acts on it only when the result code is 2.
                startActivityForResult(new Intent(this, GqtSayAddActivity.class), 1);
                break;
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.img_bar_right:
                // Opens another instance of this screen in type "0" mode; its result code 2 comes
                // back through onActivityResult.
                Intent mIntent = new Intent(GqtSayActivity.this, GqtSayActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "0");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens reply with result code 2 after changing data; any other result leaves
        // the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            currentPage = 1;
            loadData(1);
            mAdapter.isLoadMore(true);
            // Passes the change up so the screen that opened this one can reload as well.
            setResult(2);
        }
    }
}
