/*
 * Shows a paged, pull-to-refresh list of youth-voice questions and lets the user open, add or
 * delete them. Every list load goes through loadData, which after a Handler delay checks
 * currentPage against a page count derived from the last reported total, then either calls
 * requestMoreData or marks loading complete. requestMoreData posts the page number, advances
 * currentPage, and then either replaces the adapter rows (mode 1) or appends to them (mode 2). A
 * refresh, a successful delete and result code 2 from either launched screen each reset
 * currentPage to 1 and reload in replace mode.
 */
package com.zo.szmudu.gqtApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.activity.m3.GqtVoiceAddActivity;
import com.zo.szmudu.gqtApp.activity.m3.GqtYouthVoiceDetailActivity;
import com.zo.szmudu.gqtApp.adapter.m3.GqtYouthVoiceAdapter;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;
import com.zo.szmudu.gqtApp.bean.m3.GqtYouthVoiceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GqtTab3Fragment extends BaseFragment {

    Unbinder unbinder;
    private FragmentActivity mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private GqtYouthVoiceAdapter mAdapter;
    /**
     * Next page number to request, starting at 1; requestMoreData sends it and then increments it,
     * and every reload path resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total row count last reported by the server; it stays 0 until the first response, which
     * makes the page check in loadData allow only page 1.
     */
    private int nCount = 0;
    /**
     * List handed to the adapter at creation; item clicks and deletes read rows from it by adapter
     * position.
     */
    private List<GqtYouthVoiceBean.DataBean.RowsBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gqt_tab3, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; callbacks still in flight then find swipe null, which the load
        // request's onFinished checks.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup runs here because it needs both getActivity() and the views bound in onCreateView.
        initView();
    }

    private void initView() {
        mContext = getActivity();
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.gqt_green));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 in replace mode and re-enables load-more for
                // the fresh list.
                currentPage = 1;
                loadData(1);
                mAdapter.isLoadMore(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //添加自定义分割线
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12f), 0, 0));
        mAdapter = new GqtYouthVoiceAdapter(recyclerView, mList, R.layout.adapter_gqt_voice);
        recyclerView.setAdapter(mAdapter);
        //加载更多回调
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Steps currentPage back by one, undoing the advance made when the failed page was
                // requested, so the same page number is sent again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 appends the next page to the rows already shown.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        //监听
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GqtYouthVoiceDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the row's guid, author name, portrait path, answer count
                // with the 回答 suffix (3 becomes "3回答") and content; request code 1 lets
                // onActivityResult reload the list afterwards.
                bundle.putString("QuesId", mList.get(position).getGuid());
                bundle.putString("QuesName", mList.get(position).getUserName());
                bundle.putString("QuesPic", mList.get(position).getPortraitNetPath());
                bundle.putString("QuesCount", mList.get(position).getAnsCount() + "回答");
                bundle.putString("QuesContent", mList.get(position).getContent());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        mAdapter.setOnRecyclerViewListener(new GqtYouthVoiceAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports taps on two delete icons: img_delete deletes the question,
                // img_delete2 deletes the row's answer.
                switch (view.getId()) {
                    case R.id.img_delete:
                        toDelete(position, 1);
                        break;
                    case R.id.img_delete2:
                        toDelete(position, 2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * 删除我的问题
     *
     * @param position
     * @param mType    1为问题，2为回答
     */
    private void toDelete(final int position, int mType) {
        // Both types post under the same key quizId: type 1 sends the question guid, type 2 the
        // guid of the row's answer, and any other type sends an empty map.
        Map<String, Object> map = new HashMap<>();
        if (mType == 1) {
            map.put("quizId", mList.get(position).getGuid());
        } else if (mType == 2) {
            map.put("quizId", mList.get(position).getAnswer().getGuid());
        }
        XHttp.obtain().post(mContext, Config.urlGqtdeleteQuiz, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                GqtResponseBean bean = JSON.parseObject(response, GqtResponseBean.class);
                // On status "1" the list reloads from page 1 in replace mode so the deleted entry
                // disappears; otherwise the server message is shown.
                if (bean.getStatus().equals("1")) {
                    mAdapter.isLoadMore(true);
                    currentPage = 1;
                    loadData(1);
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            // A failed delete leaves the list as it was and shows nothing.
            @Override
            public void onFailed(String response) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void loadData(final int isSwipe) {
        // The check is posted with Config.TIME_HANDLER_DELAY on a Handler bound to the calling
        // thread's looper, so currentPage and nCount are read when it runs, not when it was
        // scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int totalPage;
                // Integer division plus one: with nCount 45 and pageSize 20 this gives 45/20+1 =
                // 3, so pages 1 to 3 are requested and the attempt at page 4 shows load complete;
                // with nCount 0 it gives 1.
                totalPage = (nCount / pageSize + 1);
                if (currentPage <= totalPage) {
                    requestMoreData(isSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int isSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Post-increment sends the current page and leaves currentPage on the next one, e.g.
        // sending 1 and leaving 2.
        map.put("pageNumber", currentPage++);
        map.put("pageSize", pageSize);
        XHttp.obtain().post(mContext, Config.urlGqtquizQuesList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                GqtYouthVoiceBean bean = JSON.parseObject(response, GqtYouthVoiceBean.class);
                if (bean.getStatus().equals("1")) {
                    //添加数据至列表
                    nCount = bean.getData().getTotal();    //总数
                    // Replace mode clears the old rows only after a new page has arrived, so a
                    // failed refresh keeps the previous list on screen.
                    if (isSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getData().getRows());
                } else {
                    XToast.error(bean.getMsg());
                    // A non-"1" status is treated like a network failure and switches the footer
                    // to its error state.
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String response) {
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {
                // swipe is null once onDestroyView has unbound the views, so the spinner is
                // stopped only while the view exists.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.img_bar_right)
    public void onViewClicked() {
        // The add screen shares request code 1 with the detail screen, so returning from either
        // goes through the same reload check.
        startActivityForResult(new Intent(mContext, GqtVoiceAddActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with result code 2 reloads; other results leave the list and
        // currentPage untouched.
        if (requestCode == 1 && resultCode == 2) {
            mAdapter.isLoadMore(true);
            currentPage = 1;
            loadData(1);
        }
    }


}
