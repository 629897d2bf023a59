/*
 * Shows a paged list of study-experience entries for the topic whose id comes from the hosting
 * activity's intent extras. It supports pull-to-refresh, load-more, tap to open a detail screen,
 * long-press to confirm a delete, and a button that opens the publish screen. Paging state
 * (currentPage, pageCount, resCode) is shared by loadData, the list reply handler, the refresh
 * listener and the local broadcast receiver. Refresh and the broadcast reset that state and call
 * loadData(1), whose reply clears the list before adding; load-more calls loadData(2), which
 * appends. The receiver is registered in initData and unregistered in onDestroy.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.FabuxindeActivity;
import com.zo.szmudu.partyBuildingApp.activity.StudyExperienceDetailActivity;
import com.zo.szmudu.partyBuildingApp.adapter.XuexixindeAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Xuexixinde;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class ZhibuxindeFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    /**
     * Holds the binding made in onCreateView; it is released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;
    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;
    private IntentFilter intentFilter;

    private FragmentActivity mContext;
    private int topicId;
    //xuexixinde
    private XuexixindeAdapter mXuexixindeAdapter;
    /**
     * The same list is handed to the adapter in initView, and the click and delete handlers read
     * entries from it by adapter position.
     */
    public List<Xuexixinde.ExperienceInfoForApiBean> xuexixindeListZhibu = new ArrayList<>(); //创建一个对象

    /**
     * Total page count, recomputed from NCount on each list reply; loadData requests a page only
     * while currentPage does not exceed it.
     */
    private int pageCount = 1;
    private int currentPage = 1;
    /**
     * ResCode of the last list reply; any value other than 1 makes the next loadData show a load
     * error instead of requesting.
     */
    private int resCode = 1;
    private int pageSize = 10; //每页的条数;

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is inflated directly in onCreateView below.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_zhibuxinde, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        // Reads the hosting activity's extras, not fragment arguments; with none the activity is
        // finished, topicId stays 0 and the receiver is still registered.
        Bundle extras = mContext.getIntent().getExtras(); //得到传过来的extras
        if (extras == null) {
            mContext.finish(); //结束Activity
        } else {
            topicId = extras.getInt("TopicId");
        }
        initBroadcast();
    }

    private void initBroadcast() {
        //获取广播的管理者
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();//广播接收者实例化
        intentFilter = new IntentFilter();///广播的过滤器实例化
        //过滤
        intentFilter.addAction(Config.FABUXINDE_LOCAL_BROADCAST);
        //注册广播
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initView() {

        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // Starts each new view with an empty list, so rows from an earlier view are not shown
        // again.
        xuexixindeListZhibu.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mXuexixindeAdapter = new XuexixindeAdapter(recyclerView, xuexixindeListZhibu, R.layout.pb_item_adapter_xuexixinde);
        //加载更多
        mXuexixindeAdapter.isLoadMore(true);
        mXuexixindeAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {//重试
                // Retry and load-more both pass flag 2, so the reply appends to the list rather
                // than clearing it.
                loadData(2);
            }

            @Override
            public void onLoadMore() {//加载更多
                loadData(2);
            }
        });
        recyclerView.setAdapter(mXuexixindeAdapter);

        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;//刷新前，总页数应该为1
                currentPage = 1;//刷新前，当前页应该为1
                // Resetting resCode lets a refresh request again after an earlier reply with
                // another code.
                resCode = 1;
                loadData(1);
            }
        });


        //adapter的单击事件
        mXuexixindeAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(mContext, StudyExperienceDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives only the entry id under the key "ExperienceId".
                bundle.putInt("ExperienceId", xuexixindeListZhibu.get(position).getExperienceId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //xuexixinde的长按事件，弹出Dialog，当前用户进行删除操作。
        mXuexixindeAdapter.setOnItemLongClickListener(new XRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                final Dialog dialog = new Dialog(mContext); //获取一个Dialog对象
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
                dialog.setContentView(R.layout.pb_dialog_download_delate); //设置其视图为pb_dialog_download_delate布局文件
                TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                tv_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();//关闭Dialog窗口
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //开始删除操作
                        requestDeleteData(position);
                    }
                });
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;     //这句表示dialog产生在屏幕中心
                dialogWindow.setAttributes(lp);
                dialog.show(); //显示Dialog窗口

                return true;//返回true,该事件被消耗了，不再向下传递
            }
        });
    }

    /**
     * Sends the delete for the entry at position and, on success, removes that same position from
     * the adapter when the reply arrives.
     */
    private void requestDeleteData(final int position) {
        String urlApiDeleteExperience = Config.urlApiDeleteExperience;
        Map<String, Object> map = new HashMap<>();
        // The id is read when the request is sent; the position is reused later, when the reply
        // comes back.
        map.put("ExperienceId", xuexixindeListZhibu.get(position).getExperienceId());
        XUtils.Post(mContext, urlApiDeleteExperience, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.i(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResCode = jsonObject.optInt("ResCode");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    // ResCode 0 shows the server message as an error and 1 as a success; other
                    // codes do nothing, and a reply that is not JSON is only printed.
                    if (ResCode == 0) {
                        XToast.error(ResErrorMsg);
                    } else if (ResCode == 1) {
                        XToast.success(ResErrorMsg);
                        //刷新列表
                        mXuexixindeAdapter.remove(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 网络请求
     */
    private void loadData(final int flag) {
        // Runs after Config.TIME_HANDLER_DELAY on a Handler bound to the calling thread, so the
        // paging fields are read when the delay ends, not when loadData is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (resCode == 1) {
                    // The current page is sent; the counter moves on once its reply arrives, so
                    // the next load asks for the next page.
                    if (currentPage <= pageCount) {
                        //请求数据
                        requestMoreData(currentPage, flag);
                    } else {  // 不需要加载更多
                        // Past the last page, load-more is turned off and a new LoadDataHandler's
                        // showNoData is called.
                        mXuexixindeAdapter.isLoadMore(false);
                        LoadDataHandler loadDataHandler = new LoadDataHandler();
                        loadDataHandler.showNoData();
                    }
                } else {
                    // Reached when the previous list reply had a ResCode other than 1.
                    mXuexixindeAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY); //延迟时长的设置
    }

    /**
     * The currentPage parameter hides the field; the field is moved on once the reply arrives.
     */
    private void requestMoreData(final int currentPage, final int flag) {
        String urlApiStudyExperienceInfoDep = Config.urlApiStudyExperienceInfoDep;
        Map<String, Object> map = new HashMap<>();
        map.put("TopicId", topicId);
        map.put("PageSize", pageSize);
        map.put("CurrentPage", currentPage);
        XUtils.Post(mContext, urlApiStudyExperienceInfoDep, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                //解析使用GSON
                Xuexixinde xuexixinde = new Gson().fromJson(result, new TypeToken<Xuexixinde>() {
                }.getType());
                int nCount = xuexixinde.getNCount();
                xuexixinde.getResErrorMsg();
                // Stored for the next loadData, which requests only while it is 1.
                resCode = xuexixinde.getResCode();
                // For example, a reply for page 2 sets the field to 3, whatever the field held
                // while the request was pending.
                ZhibuxindeFragment.this.currentPage = currentPage + 1;
                List<Xuexixinde.ExperienceInfoForApiBean> xuexixindeList = xuexixinde.getExperienceInfoForApi();
                // With flag 1 the old rows are cleared only now, so they stay on screen until the
                // refreshed page arrives.
                if (flag == 1) {
                    //刷新前先进行清空,在加载
                    xuexixindeListZhibu.clear();
                }
                mXuexixindeAdapter.addAll(xuexixindeList);
                ///分页
                int tempPageCount = 0;
                // Rounds the page count up: NCount 25 with page size 10 gives quotient 2,
                // remainder 5, so 3 pages; NCount 20 gives 2; NCount 0 gives 0, so the next load
                // goes to the no-data branch.
                int remainder = nCount % pageSize;
                int quotient = nCount / pageSize;
                if (remainder > 0) {
                    tempPageCount = quotient + 1;
                } else {
                    tempPageCount = quotient;
                }
                pageCount = tempPageCount;
                //刷新完成，关闭刷新动画
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // Re-enabled after every reply, including the last page; the next load-more then
                // finds currentPage past pageCount and switches it off.
                mXuexixindeAdapter.isLoadMore(true);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadcast, called from initData.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver); //注销广播
    }

    @OnClick(R.id.btn_fabu)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, FabuxindeActivity.class);
        startActivity(intent);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Sent when an entry is published; the list is reset and reloaded from page 1, as on
            // pull-to-refresh.
            if (intent.getAction().toString().equals(Config.FABUXINDE_LOCAL_BROADCAST)) {
                pageCount = 1;//刷新前，总页数应该为1
                currentPage = 1;//刷新前，当前页应该为1
                resCode = 1;
                loadData(1);
            }
        }
    }


}
