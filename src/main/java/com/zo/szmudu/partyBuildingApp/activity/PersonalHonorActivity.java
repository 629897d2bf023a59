/*
 * Shows a paged list of the user's honor records in a RecyclerView, refreshed by swipe and
 * extended by the adapter's load-more callback. Every page load goes through loadData, which waits
 * a fixed delay and then checks the last response code and the page counters before
 * requestMoreData posts the page number and size, appends the results to the static
 * GerenRongyu.gerenRongyuList and recomputes the page count from the returned total. Deleting an
 * item and returning RESULT_OK from AddPersonalHonorActivity (request code 11) both reset the
 * counters and reload from page one. The static list is cleared when the view is set up and when
 * the activity is destroyed, because the adapter is built directly over it.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.GerenrongyuAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.GerenRongyu;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 个人荣誉
 */
public class PersonalHonorActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipe)
  SwipeRefreshLayout swipe;
  @BindView(R.id.fab)
  FloatingActionButton fab;
  @BindView(R.id.ll_add)
  LinearLayout llAdd;
  private GerenrongyuAdapter mGerenrongyuAdapter;
  /**
   * Total number of pages, derived from the last response's NCount; it starts at 1 so the first
   * load is allowed before any total is known.
   */
  private int pageCount = 1;
  /**
   * Next page to request. loadData post-increments it, so it runs one ahead of the page whose
   * response is pending.
   */
  private int currentPage = 1;
  private PersonalHonorActivity mContext;
  /**
   * Last ResCode from the list call; anything other than 1 makes later loads show the adapter's
   * error state until a refresh.
   */
  private int resCode = 1;
  private int pageSize = 10;

  @Override
  public int getLayoutId() {
    return R.layout.pb_activity_personal_honor;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    mContext = this;
  }

  @Override
  public void initView() {
    swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
    tvTitle.setText("个人荣誉");
    // Empties the shared static list before the adapter wraps it, so entries left from an earlier
    // visit are not shown.
    GerenRongyu.gerenRongyuList.clear();
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mGerenrongyuAdapter = new GerenrongyuAdapter(recyclerView, GerenRongyu.gerenRongyuList,
        R.layout.pb_item_adapter_gerenrongyu);
    // Both retry and load-more call loadData(2), which appends to the list rather than replacing
    // it.
    mGerenrongyuAdapter.isLoadMore(true);
    mGerenrongyuAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
      @Override
      public void onRetry() {
        loadData(2);
      }

      @Override
      public void onLoadMore() {
        loadData(2);
      }
    });
    recyclerView.setAdapter(mGerenrongyuAdapter);
    swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Resetting resCode as well clears a previous failed response; otherwise loadData would
        // keep showing the error state.
        pageCount = 1;
        currentPage = 1;
        resCode = 1;
        loadData(1);
      }
    });
    mGerenrongyuAdapter.setOnRecyclerViewListener(new GerenrongyuAdapter.OnRecyclerViewListener() {
      @Override
      public void onItemClick(View view, final int position) {
        switch (view.getId()) {
          case R.id.iv_xiugai:
            Intent intent = new Intent(mContext, AddPersonalHonorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("AddOrEdit", 1);//1为修改
            // The position indexes the static list directly, which is valid because the adapter
            // was built over that same list.
            bundle.putString("AchieveTime", GerenRongyu.gerenRongyuList.get(position).getAchieveTime());
            bundle.putString("HonorContent", GerenRongyu.gerenRongyuList.get(position).getHonorContent());
            bundle.putInt("IhId", GerenRongyu.gerenRongyuList.get(position).getIhId());
            intent.putExtras(bundle);
            // Request code 11 is matched in onActivityResult to reload the list after a save.
            startActivityForResult(intent, 11);
            break;
          case R.id.iv_shanchu:
            requestDelete(position);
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
  private void requestDelete(int position) {
    Map<String, Object> map = new HashMap<>();
    // The item's IhId is read from the shared list at the moment of the click, using the clicked
    // position.
    map.put("IndividualHonorId", GerenRongyu.gerenRongyuList.get(position).getIhId());
    XUtils.Post(mContext, Config.urlApiDeleteIndividualHonor, map, new MyCallBackWithContext<String>(mContext) {
      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        LogUtil.e(result);
        try {
          JSONObject jsonObject = new JSONObject(result);
          int resCode = jsonObject.optInt("ResCode");
          String ResErrorMsg = jsonObject.optString("ResErrorMsg");
          // On ResCode 0 the server message is shown. On 1 the list reloads from page one with
          // flag 1, so it is cleared and replaced. Any other code does nothing.
          if (resCode == 0) {
            XToast.error(ResErrorMsg);
          } else if (resCode == 1) {
            pageCount = 1;
            currentPage = 1;
            loadData(1);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 加载数据
   */
  private void loadData(final int flag) {//1为下拉刷新
    // Runs after Config.TIME_HANDLER_DELAY on a Handler bound to the calling thread's looper,
    // which here is the main thread.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Checks the code from the previous list response, so one failed response blocks further
        // paging until a refresh.
        if (resCode == 1) {
          // For example, with pageCount 3 and currentPage 4, no request is made: load-more is
          // turned off and the no-data state is shown.
          if (currentPage <= pageCount) {
            requestMoreData(currentPage++, flag);
          } else {
            mGerenrongyuAdapter.isLoadMore(false);
            LoadDataHandler loadDataHandler = new LoadDataHandler();
            loadDataHandler.showNoData();
          }
        } else {
          mGerenrongyuAdapter.showLoadError();
        }
      }
    }, Config.TIME_HANDLER_DELAY);
  }


  /**
   * 集合获取后台数据
   */
  private void requestMoreData(int currentPage, final int flag) {
    Map<String, Object> map = new HashMap<>();
    map.put("CurrentPage", currentPage);
    map.put("PageSize", pageSize);
    XUtils.Post(mContext, Config.urlApiIndividualHonorList, map, new MyCallBackWithContext<String>(mContext) {
      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        LogUtil.e(result);
        Gson gson = new Gson();
        GerenRongyu gerenRongyu = gson.fromJson(result, new TypeToken<GerenRongyu>() {
        }.getType());
        //返回信息
        String resErrorMsg = gerenRongyu.getResErrorMsg();
        int nCount = gerenRongyu.getNCount();
        // Stored in the field so the next loadData call can decide between requesting and showing
        // the error state.
        resCode = gerenRongyu.getResCode();
        List<GerenRongyu.IndividualHonorForApiListBean> individualHonorForApiList = gerenRongyu.getIndividualHonorForApiList();
        // With flag 1 (refresh), the list is cleared just before the new page is added, so the old
        // rows vanish only once the data has arrived.
        if (flag == 1) {
          GerenRongyu.gerenRongyuList.clear();
        }
        mGerenrongyuAdapter.addAll(individualHonorForApiList);
        //总页数
        int i = nCount % pageSize;
        int i1 = nCount / pageSize;
        if (i > 0) {
          pageCount = i1 + 1;
        } else {
          pageCount = i1;
        }
        // Stops the refresh spinner and re-enables load-more for the next page.
        swipe.setRefreshing(false);
        mGerenrongyuAdapter.isLoadMore(true);
      }
    });
  }


  @OnClick({R.id.ll_back, R.id.ll_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.ll_add:
        Intent intent = new Intent(mContext, AddPersonalHonorActivity.class);
        Bundle bundle = new Bundle();
        // AddOrEdit 0 means add, so no IhId is passed, unlike the edit path.
        bundle.putInt("AddOrEdit", 0);
        bundle.putString("AchieveTime", "");
        bundle.putString("HonorContent", "");
        intent.putExtras(bundle);
        startActivityForResult(intent, 11);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the add/edit screen started with code 11 triggers a reload
    // from page one.
    if (resultCode == RESULT_OK && requestCode == 11) {
      pageCount = 1;
      currentPage = 1;
      loadData(1);
    }
  }

  @Override
  protected void onDestroy() {
    // Empties the static list so it does not keep this screen's entries after the activity is
    // gone.
    GerenRongyu.gerenRongyuList.clear();
    super.onDestroy();
  }

}
