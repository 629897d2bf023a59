/*
 * Shows a paged, scrollable list of "最美家庭" entries from the server and opens a detail screen for a
 * tapped entry. onCreate binds the views and calls initView, which sets up the RecyclerView, the
 * adapter and its listeners. Whenever the adapter calls onLoadMore, loadData waits a fixed delay
 * and then either calls requestMoreData or marks loading complete. currentPage, pageSize and
 * nCount are shared across these steps: requestMoreData sends the current page and advances it,
 * and each successful response updates nCount, which decides when paging stops. onCreate itself
 * makes no request, so every page, the first included, is fetched through onLoadMore.
 */
package com.zo.szmudu.activity.m1;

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
import com.zo.szmudu.activity.AppendixListOpenAcitvity;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class Option4Activity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private InfoCommonListAdapter mAdapter;
    //请求页
    private int currentPage=1;
    /**
     * Sent to the server as PageSize and also used as the divisor when loadData computes the last
     * page number.
     */
    private int pageSize=10;
    /**
     * Total item count from the last successful response. It stays 0 until then, which makes
     * maxPage 1, so page 1 is always allowed on the first load.
     */
    private int nCount=0;
    /**
     * This list is passed to the adapter at construction, and the click handler reads the tapped
     * entry from it by position.
     */
    private List<InfoCommonListBean.CommonInfoForApiListBean> mList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("最美家庭");
        //布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1), 0, 0));//颜色，高度，paddingleft,paddingright

        //初始化Adapter
        mAdapter = new InfoCommonListAdapter("最美家庭",recyclerView, mList, R.layout.adapter_sy_option4);
        recyclerView.setAdapter(mAdapter);
        //加载更多监听
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData advances currentPage as soon as it sends a request, so stepping
                // it back here makes the next load ask again for the page that failed.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        //开启加载更多
        mAdapter.isLoadMore(true);
        //点击事件
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Every extra comes from the entry at the tapped position in mList, so the list
                // and the adapter's rows must stay in the same order.
                Intent intent = new Intent(Option4Activity.this, AppendixListOpenAcitvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("InfoId", mList.get(position).getInfoId());
                bundle.putString("type", "loadUrl");
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getPageNetPath());
                bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
                bundle.putString("fromWhere", "最美家庭");
                bundle.putInt("VisitTypeNum", mList.get(position).getVisitTypeNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //设置click、longclick监听
        mAdapter.setOnRecyclerViewListener(new InfoCommonListAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.i("xx" + position);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });





    }
    /**
     * 加载更多
     * 延迟后回调 ui
     */
    private void loadData(final int idSwipe) {

        // The Handler posts to the looper of the thread that calls loadData, and the page check
        // runs only after Config.TIME_HANDLER_DELAY.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division. With nCount 25 and pageSize 10 this gives 25/10+1 = 3, so
                // pages 1 to 3 are requested. With nCount 20 it is also 3, so page 3 is still
                // requested.
                int maxPage= nCount/ pageSize +1;
                if (currentPage<=maxPage){
                    requestMoreData(idSwipe);
                }else{
                    // Once currentPage has passed maxPage, the adapter is told there is nothing
                    // more to load and no request is sent.
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // The post-increment sends the current page number and then moves on to the next one,
        // before the response arrives. On failure, only onRetry moves it back.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiInfoPerfectFamilyInfoCommonList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                InfoCommonListBean bean = JSON.parseObject(result, InfoCommonListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // nCount is refreshed on each success and sets maxPage for the next loadData
                    // call.
                    nCount = bean.getNCount();
                    //填充数据
                    mAdapter.addAll(bean.getCommonInfoForApiList());

                } else {
                    // A response other than 1 counts as a failure: the server's message is shown
                    // and the adapter switches to its load-error state.
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String result) {
                // On a network failure nothing is added and currentPage stays advanced until
                // onRetry steps it back.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }
    @OnClick({ R.id.img_bar_back})
    public void onViewClicked() {
        // The back arrow in the title bar closes this screen.
        finish();
    }

}
