/*
 * Shows a paged list of topics with pull-to-refresh and load-more. Items live in the static
 * Special.mSpecialList, which the adapter and the click handler share; initView clears it. Paging
 * state is kept in pageCount, currentPage and resCode. loadData decides after a delay whether
 * another page may be requested. requestMoreData posts CurrentPage and PageSize, then recomputes
 * pageCount from NCount. Refresh resets the counters and passes flag 1, which empties the adapter
 * on success before adding the new items.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.SpecialActivity;
import com.zo.szmudu.partyBuildingApp.adapter.SpecialAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Special;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 特色党建：专题列表（分页），点击专题进入 SpecialActivity（extra "TopicId" = StId）
 */
public class SpecialFragment extends BaseFragment {

    private FragmentActivity mContext;
    private SwipeRefreshLayout swipe;
    private RecyclerView recyclerView;
    private SpecialAdapter mSpecialAdapter;
    /**
     * Total page count from the last response; it starts at 1 so the first request is allowed.
     */
    private int pageCount = 1;
    /**
     * Next page to request. It is advanced when a request is sent and stepped back when that
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Last server ResCode; any value other than 1 stops paging and shows the load error footer.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used as the divisor when computing pageCount.
     */
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_special, container, false);
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // Emptying the shared static list keeps a recreated view from showing entries left over
        // from before.
        Special.mSpecialList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSpecialAdapter = new SpecialAdapter(recyclerView, Special.mSpecialList, R.layout.pb_item_adapter_special_topic);
        mSpecialAdapter.isLoadMore(true);
        mSpecialAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry and load-more use the same path; because onError has stepped currentPage
                // back, a retry requests the page that failed.
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mSpecialAdapter);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Counters are reset before the flag-1 load so that page 1 is requested again.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);
            }
        });

        mSpecialAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, SpecialActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the same static list the adapter displays.
                bundle.putInt("TopicId", Special.mSpecialList.get(position).getStId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * @param flag 1 刷新，2 加载下一页
     */
    private void loadData(final int flag) {
        // Runs after Config.TIME_HANDLER_DELAY on the thread that created the Handler, here the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resCode == 1) {
                    // Example: NCount 25 gives pageCount 3, so pages 1 to 3 are requested; when
                    // currentPage reaches 4, the load-more footer is switched off.
                    if (currentPage <= pageCount) {
                        // The current value is sent, then currentPage advances for the next call.
                        requestMoreData(currentPage++, flag);
                    } else {
                        swipe.setRefreshing(false);
                        mSpecialAdapter.isLoadMore(false);
                    }
                } else {
                    swipe.setRefreshing(false);
                    mSpecialAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int page, final int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", page);
        map.put("PageSize", pageSize);
        XUtils.Post(Config.urlApiSpecialTopicList, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Special special = new Gson().fromJson(result, new TypeToken<Special>() {
                }.getType());
                resCode = special.getResCode();
                int nCount = special.getNCount();
                List<Special.SpecialTopicInfoForApiListBean> list = special.getSpecialTopicInfoForApiList();
                // On refresh the old items are replaced only after a successful response, so a
                // failed refresh leaves the list as it was.
                if (flag == 1) {
                    mSpecialAdapter.clear();
                }
                if (list != null) {
                    mSpecialAdapter.addAll(list);
                }
                // Ceiling division: 25 gives x=5 and y=2, so pageCount is 3; 20 gives 2; 0 gives
                // 0, and the next loadData then ends paging.
                int x = nCount % pageSize;
                int y = nCount / pageSize;
                pageCount = x > 0 ? y + 1 : y;
                swipe.setRefreshing(false);
                // Re-enables the footer; whether another page exists is decided on the next
                // loadData call.
                mSpecialAdapter.isLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                currentPage--;
                swipe.setRefreshing(false);
                mSpecialAdapter.showLoadError();
            }
        });
    }
}
