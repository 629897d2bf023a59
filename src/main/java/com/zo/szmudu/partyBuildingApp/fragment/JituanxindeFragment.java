/*
 * Lists study reflections for a topic with paging and pull-to-refresh. Tapping an item opens a
 * detail page, and a button opens the publish page. initData reads TopicId from the activity's
 * intent, and initView builds the adapter over the static list Xuexixinde.xuexixindeListJituan and
 * registers the listeners. Every load goes through loadData, which after a delay either calls
 * requestMoreData or ends paging. The response callback sets resCode, currentPage and pageCount
 * for loadData's next check, and a non-1 result leaves currentPage unchanged so the same page is
 * asked for again.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.FabuxindeActivity;
import com.zo.szmudu.partyBuildingApp.activity.StudyExperienceDetailActivity;
import com.zo.szmudu.partyBuildingApp.adapter.XuexixindeAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Xuexixinde;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class JituanxindeFragment extends BaseFragment{

    private FragmentActivity mContext;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.btn_fabu)
    Button btnFabu;

    private XuexixindeAdapter mXuexixindeAdapter;
    //参数
    private int pageCount = 1;              //总页数
    private int currentPage = 1;            //当前页
    /**
     * Result code from the last response. loadData only sends a request while this is 1.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also divides the server's total count into pageCount.
     */
    private int pageSize = 10;
    private int topicId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_jituanxinde, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext=getActivity();
        Bundle bundle=mContext.getIntent().getExtras();
        // Without extras the activity is closed and topicId stays 0.
        if (bundle==null)
            mContext.finish();
        else {
            topicId = bundle.getInt("TopicId");
            LogUtil.e("topicId:"+topicId);
        }
    }

    @Override
    public void initView() {
        // 为SwipeRefreshLayout设置主题颜色
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // The static list outlives this fragment, so it is emptied before the adapter takes it.
        // Item clicks also read rows from this same list.
        Xuexixinde.xuexixindeListJituan.clear();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mXuexixindeAdapter = new XuexixindeAdapter(recyclerView, Xuexixinde.xuexixindeListJituan, R.layout.pb_item_adapter_xuexixinde);
        mXuexixindeAdapter.isLoadMore(true);
        mXuexixindeAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Clearing the error code lets the retried load send the request again for the
                // same page.
                resCode = 1;
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mXuexixindeAdapter);

        // 设置下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 with a clean result code, and flag 1 makes the response replace
                // the list.
                pageCount = 1;
                currentPage = 1;
                resCode = 1;
                loadData(1);

            }
        });

        //item点击事件
        mXuexixindeAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent=new Intent(mContext, StudyExperienceDetailActivity.class);
                Bundle mBundle=new Bundle();
                // The tapped row's position is used as an index into the static list, and only its
                // ExperienceId goes to the detail page.
                mBundle.putInt("ExperienceId", Xuexixinde.xuexixindeListJituan.get(position).getExperienceId());
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 执行分页逻辑
     *
     * @param flag 1 刷新 2 加载更多
     */
    private void loadData(final int flag) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after Config.TIME_HANDLER_DELAY; a non-1 resCode sticks until a later
                // response, a retry or a refresh replaces it.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        // currentPage advances only once a successful response arrives.
                        requestMoreData(currentPage, flag);
                    } else {
                        // All pages are loaded. For example, 20 items at 10 per page give
                        // pageCount 2, so after page 2 currentPage is 3 and load-more stops.
                        mXuexixindeAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    mXuexixindeAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 更新数据源
     */
    private void requestMoreData(final int page, final int flag) {
        // The request body carries TopicId, PageSize and CurrentPage and is posted to
        // Config.urlApiStudyExperienceInfoBigGroup.
        Map<String, Object> map=new HashMap<>();
        map.put("TopicId",topicId);
        map.put("PageSize",pageSize);
        map.put("CurrentPage",page);
        XUtils.Post(mContext, Config.urlApiStudyExperienceInfoBigGroup, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson=new Gson();
                Type type = new TypeToken<Xuexixinde>() {}.getType();
                Xuexixinde xuexixinde = gson.fromJson(result, type);

                int maxCount = xuexixinde.getNCount();
                String resErrorMsg = xuexixinde.getResErrorMsg();
                resCode = xuexixinde.getResCode();
                // Advances only on success. On any other code, the next load-more or retry asks
                // for this page again.
                if (resCode == 1) currentPage = page + 1;

                List<Xuexixinde.ExperienceInfoForApiBean> tempList = xuexixinde.getExperienceInfoForApi();
                // A refresh replaces the rows only once its response is in, while load-more
                // appends.
                if (flag == 1) {
                    Xuexixinde.xuexixindeListJituan.clear();
                }
                mXuexixindeAdapter.addAll(tempList);

                // Ceiling division. 25 items give y 5, z 2 and pageCount 3, and 20 give 2. 0 items
                // give 0, which ends paging at the next load.
                int y = maxCount % pageSize;
                int z = maxCount / pageSize;
                if (y > 0) {
                    pageCount = z + 1;
                } else {
                    pageCount = z;
                }

                // 更新数据完成
                if (swipe != null) swipe.setRefreshing(false);
                // Re-enabled after every response, including a refresh that follows the end of
                // paging.
                mXuexixindeAdapter.isLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the button's click listener.
        unbinder.unbind();
    }

    /**
     * Opens the publish page with no extras, not even topicId.
     */
    @OnClick(R.id.btn_fabu)
    public void onViewClicked() {
        //跳转到发布学习心得页面
        startActivity(new Intent(mContext, FabuxindeActivity.class));
    }
}
