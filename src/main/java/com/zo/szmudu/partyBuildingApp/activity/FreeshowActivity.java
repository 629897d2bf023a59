/*
 * Shows a paged list of free-show posts with pull-to-refresh, load-more, a keyword dropdown filled
 * from the server's history keywords, like/unlike toggling per item and audio playback tied to a
 * seek bar. loadData checks the last ResCode and the page bounds after a delay, then calls
 * requestMoreData. That method posts the page number, page size and selected keyword, appends the
 * result through the adapter and recomputes pageCount from NCount. Items live in the static list
 * Freeshow.freeshowList, which the adapter wraps and which is cleared when the view is built and
 * when the activity is destroyed. Every reload (swipe, search, return from publishing, a local
 * broadcast) resets both page counters to 1 and calls loadData(1). An append calls loadData(2).
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.louisgeek.dropdownviewlib.DropDownView;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.FreeShowAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.Freeshow;
import com.zo.szmudu.partyBuildingApp.bean.FreeshowSearch;
import com.zo.szmudu.partyBuildingApp.common.LoadDataHandler;
import com.zo.szmudu.partyBuildingApp.utils.media.Player;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class FreeshowActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bar_geren)
    LinearLayout llBarGeren;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Set in initData; used as the Context for requests, intents, the adapter and the broadcast
     * manager.
     */
    private FreeshowActivity mContext;
    private MyBroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private FreeShowAdapter mFreeShowAdapter;

    /**
     * Total page count derived from the server's NCount; it starts at 1 so the first request is
     * allowed through the bounds check in loadData.
     */
    private int pageCount = 1;
    /**
     * Next page to request; loadData post-increments it, so after a successful first load it
     * already points at page 2.
     */
    private int currentPage = 1;
    /**
     * Last ResCode from the server; anything other than 1 makes the next load more or retry show
     * an error instead of sending a request, while a reload from page 1 sends it again.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used as the divisor when pageCount is computed, so both must stay
     * the same value.
     */
    private int pageSize = 10;
    /**
     * Only passed to the FreeShowAdapter constructor.
     */
    private int type = 1;
    /**
     * Chooses which XUtils.Post overload requestMoreData uses; it becomes false after the first
     * failure on the context-taking overload and stays false for later requests.
     */
    private boolean isLogin = true;
    @BindView(R.id.dropView)
    DropDownView dropView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;//音频播放进度条
    private Player player;
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_freeshow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        PreferenceManager.getDefaultSharedPreferences(mContext);
        initBroadcast();
    }


    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        intentFilter.addAction(Config.FREESHOW_RELOAD_LOCAL_BROADCAST);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }


    @Override
    public void initView() {

        // Player is built around seekBar, so seekBar must already be bound by ButterKnife.bind in
        // initData.
        player=new Player(seekBar);
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        historyKeyWordList();

        // The list is static, so it is cleared before the adapter wraps it to drop items left by
        // an earlier instance.
        Freeshow.freeshowList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives Freeshow.freeshowList itself, which is why requestMoreData can
        // clear that list directly on a reload and then add through the adapter.
        mFreeShowAdapter = new FreeShowAdapter(type, mContext, recyclerView, Freeshow.freeshowList, R.layout.pb_item_adapter_freeshow);
        View view = LayoutInflater.from(this).inflate(R.layout.pb_footer_freeshow, recyclerView, false);
        mFreeShowAdapter.addFooterView(view);
        mFreeShowAdapter.isLoadMore(true);
        // Retry and load-more both append with flag 2, which does not reset resCode; after a non-1
        // ResCode, retry keeps showing the error until a reload with flag 1.
        mFreeShowAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData(2);
            }

            @Override
            public void onLoadMore() {
                loadData(2);
            }
        });
        recyclerView.setAdapter(mFreeShowAdapter);

        // A pull-to-refresh restarts paging at page 1, and flag 1 makes the success handler
        // replace the list rather than append to it.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        });
        //item点击事件   recyclerview
        mFreeShowAdapter.setOnRecyclerViewListener(new FreeShowAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View v, final int position) {
                LogUtil.e(position + "");
                switch (v.getId()) {
                    case R.id.iv_dianzan:
                        setDianzanClick(position);
                        break;
                    case R.id.img_play:
                        LogUtil.i("正在播放");
                        XToast.normal("正在播放");
                        // Playback starts on a new thread using the network path of the first
                        // audio entry of the tapped item.
                        new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        String audioInfoForApiList = Freeshow.freeshowList.get(position).getFreeShowAudioInfoForApiList()
                                                .get(0).getAudNetPath();
                                        LogUtil.i(audioInfoForApiList);
                                        player.playUrl(audioInfoForApiList);
                                    }
                        }).start();
                        break;
                    case R.id.img_stop:
                        LogUtil.i("停止");
                        XToast.normal("已停止");
                        player.pause();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
    }

    /**
     * Posts with no parameters and turns each keyword into a map with "name" set to the keyword
     * and "key" set to its index. For example, ["a","b"] becomes [{name:a,key:0},{name:b,key:1}],
     * which is handed to the dropdown.
     */
    private void historyKeyWordList() {
        XUtils.Post(Config.urlApiHistoryKeyWordList, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Type type = new TypeToken<FreeshowSearch>() {
                }.getType();
                FreeshowSearch freeshowSearch = gson.fromJson(result, type);
                String resErrorMsg = freeshowSearch.getResErrorMsg();
                int resCode = freeshowSearch.getResCode();
                List<String> historyKeyWordList = freeshowSearch.getHistoryKeyWordList();
                List<Map<String, Object>> list = new ArrayList<>();
                // The null check in the loop condition leaves the dropdown with an empty list when
                // the response has no keyword list.
                for(int i=0;historyKeyWordList != null && i<historyKeyWordList.size();i++){
                    Map<String,Object> map = new HashMap<>();
                    map.put("name",historyKeyWordList.get(i));
                    map.put("key",i);
                    list.add(map);
                }
                dropView.setupDataList(list);

            }
        });
    }

    /**
     * Toggles the like state: a current flag of 1 sends PraiseType 0, a flag of 0 sends 1, and any
     * other value sends 0. On ResCode 1 it updates the item's flag and its comma-separated liker
     * names locally, then redraws that row. ResCode 0 shows the server message, and a request
     * error closes the activity.
     */
    private void setDianzanClick(final int position) {
        int thisUserIsPraised = Freeshow.freeshowList.get(position).getFreeShowInfoForApi().getThisUserIsPraised();
        int fsId = Freeshow.freeshowList.get(position).getFreeShowInfoForApi().getFsId();
        LogUtil.e(fsId + "");
        int PraiseType = 0;
        if (thisUserIsPraised == 1) {
            PraiseType = 0;
        } else if (thisUserIsPraised == 0) {
            PraiseType = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("PraiseType", PraiseType);
        map.put("FsId", fsId);
        // A final copy is needed so the callback can write the new flag into the item after the
        // request succeeds.
        final int finalPraiseType = PraiseType;
        XUtils.Post(mContext, Config.urlApiPraiseUnPraise, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resCode = jsonObject.optInt("ResCode");
                    String resErrorMsg = jsonObject.optString("ResErrorMsg");
                    if (resCode == 1) {
                        Freeshow.freeshowList.get(position).getFreeShowInfoForApi().setThisUserIsPraised(finalPraiseType);
                        String praiseManRealNames = Freeshow.freeshowList.get(position).getFreeShowInfoForApi().getPraiseManRealNames();
                        if (finalPraiseType == 1) {
                            // Appends the user's stored "Name" to the existing names, so "A,B"
                            // becomes "A,B,Me"; a blank string becomes just "Me".
                            if (!XEmptyUtils.isSpace(praiseManRealNames)) {
                                Freeshow.freeshowList.get(position).getFreeShowInfoForApi().setPraiseManRealNames(praiseManRealNames + "," + XPreferencesUtils.get("Name", ""));
                            } else {
                                Freeshow.freeshowList.get(position).getFreeShowInfoForApi().setPraiseManRealNames(XPreferencesUtils.get("Name", "") + "");
                            }
                        } else if (finalPraiseType == 0) {
                            if (!XEmptyUtils.isSpace(praiseManRealNames)) {
                                // Rebuilds the names without every entry equal to the user's
                                // stored name, adding a comma after each kept entry. For example,
                                // "A,Me,B" becomes "A,B," and then "A,B" once the trailing comma
                                // is cut.
                                String[] split = praiseManRealNames.split(",");

                                String listName = "";
                                for (int i = 0; i < split.length; i++) {
                                    LogUtil.e(split[i]);
                                    if (!split[i].equals(XPreferencesUtils.get("Name", ""))) {
                                        listName += split[i] + ",";
                                    }
                                }
                                // Trimming only a non-blank result keeps substring from getting an
                                // index of -1 when every name was removed and listName is "".
                                if (!XEmptyUtils.isSpace(listName)) {
                                    String result1 = listName.substring(listName.length() - 1);
                                    if (result1.equals(",")) {
                                        listName = listName.substring(0, listName.length() - 1);
                                    }
                                }
                                Freeshow.freeshowList.get(position).getFreeShowInfoForApi().setPraiseManRealNames(listName);
                            } else {
                                LogUtil.e("点赞出错了");
                            }
                        }
                        // Only the changed row is redrawn, so the position must still match the
                        // item that was clicked.
                        mFreeShowAdapter.notifyItemChanged(position);
                    } else if (resCode == 0) {
                        XToast.error(resErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                finish();
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadData(final int flag) {
        // Runs after Config.TIME_HANDLER_DELAY. flag 1 is a reload that forces resCode back to 1
        // so the request is always attempted; flag 2 is an append that respects the last ResCode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flag == 1) {
                    resCode = 1;
                }
                if (resCode == 1) {
                    // With NCount 25 and pageSize 10, pageCount is 3, so pages 1 to 3 are
                    // requested. Next time currentPage is 4, which turns load-more off and shows
                    // the no-data state.
                    if (currentPage <= pageCount) {
                        // The post-increment sends the current page and moves the field to the
                        // next page even before the response arrives.
                        requestMoreData(currentPage++, isLogin, flag);
                    } else {
                        mFreeShowAdapter.isLoadMore(false);
                        new LoadDataHandler()
                                .showNoData();
                    }
                } else {
                    mFreeShowAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * The currentPage parameter hides the field, so the page sent is the value loadData passed in.
     * isLogin chooses between the Post overload that takes mContext and the one that does not.
     */
    private void requestMoreData(final int currentPage, boolean isLogin, final int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", currentPage);
        map.put("PageSize", pageSize);
        map.put("IsCurrentUser", 0);
        // The keyword comes from the dropdown's current selection, so searching and refreshing
        // both filter by it.
        map.put("KeyWord", dropView.getSelectName());
        if (isLogin) {
            XUtils.Post(mContext, Config.urlApiEnhancedFreeShowList, map, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e(result);
                    Gson gson = new Gson();
                    Type typeToken = new TypeToken<Freeshow>() {
                    }.getType();
                    Freeshow freeshow = gson.fromJson(result, typeToken);
                    int nCount = freeshow.getNCount();
                    String resErrorMsg = freeshow.getResErrorMsg();
                    // Stored in the field so the next loadData can decide between requesting a
                    // page and showing the load error.
                    resCode = freeshow.getResCode();

                    List<Freeshow.EnhancedFreeShowInfoForApiListBean> enhancedFreeShowInfoForApiList
                            = freeshow.getEnhancedFreeShowInfoForApiList();
                    // Clearing happens only once the response has arrived, so a refresh keeps
                    // showing the old items until new ones replace them.
                    if (flag == 1) {
                        Freeshow.freeshowList.clear();
                    }
                    mFreeShowAdapter.addAll(enhancedFreeShowInfoForApiList);
                    // Ceiling division: NCount 25 gives a=5 and b=2, so pageCount is 3; NCount 20
                    // gives 2; NCount 0 gives 0, so the next loadData stops and shows no data.
                    int a = nCount % pageSize;
                    int b = nCount / pageSize;
                    if (a > 0) {
                        pageCount = b + 1;
                    } else {
                        pageCount = b;
                    }
                    // Ends the refresh spinner and re-enables load-more after both reloads and
                    // appends.
                    swipe.setRefreshing(false);
                    mFreeShowAdapter.isLoadMore(true);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    LogUtil.e(ex.getMessage());
                    // On failure, the same page is retried once through the other Post overload,
                    // and all later requests use that overload; a failure there closes the
                    // activity.
                    FreeshowActivity.this.isLogin = false;
                    requestMoreData(currentPage, FreeshowActivity.this.isLogin, flag);
                }
            });
        } else {
            XUtils.Post(Config.urlApiEnhancedFreeShowList, map, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e(result);
                    Gson gson = new Gson();
                    Type typeToken = new TypeToken<Freeshow>() {
                    }.getType();
                    Freeshow freeshow = gson.fromJson(result, typeToken);
                    int nCount = freeshow.getNCount();
                    String resErrorMsg = freeshow.getResErrorMsg();
                    resCode = freeshow.getResCode();

                    List<Freeshow.EnhancedFreeShowInfoForApiListBean> enhancedFreeShowInfoForApiList
                            = freeshow.getEnhancedFreeShowInfoForApiList();
                    if (flag == 1) {
                        Freeshow.freeshowList.clear();
                    }
                    mFreeShowAdapter.addAll(enhancedFreeShowInfoForApiList);
                    int a = nCount % pageSize;
                    int b = nCount / pageSize;
                    if (a > 0) {
                        pageCount = b + 1;
                    } else {
                        pageCount = b;
                    }
                    swipe.setRefreshing(false);
                    mFreeShowAdapter.isLoadMore(true);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    LogUtil.e(ex.getMessage());
                    finish();
                }
            });
        }
    }

    /**
     * Back closes the screen, the personal bar opens the user's own list, and publish opens the
     * add screen with request code 11. Search reloads from page 1 using the dropdown's selected
     * keyword.
     */
    @OnClick({R.id.ll_back, R.id.ll_bar_geren, R.id.iv_fabu,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_bar_geren:
                Intent intent = new Intent(mContext, PersonalFreeShowActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_fabu:
                Intent intent1 = new Intent(mContext, AddFreeShowActivity.class);
                // Request code 11 is the one onActivityResult matches to reload the list after
                // publishing.
                startActivityForResult(intent1,11);
                break;
            case R.id.iv_search:
                pageCount = 1;
                currentPage = 1;
                loadData(1);
                break;
        }
    }


    /**
     * Unregisters the receiver and clears the static list so the next instance starts empty; the
     * player is stopped and dropped if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        Freeshow.freeshowList.clear();
        if (player != null) {
            player.stop();
            player = null;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a reload; cancelling the add screen leaves the list as
        // it is.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 11:
                    pageCount = 1;
                    currentPage = 1;
                    loadData(1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * RELOAD_LOCAL_BROADCAST closes this screen, and FREESHOW_RELOAD_LOCAL_BROADCAST reloads the
     * list from page 1. The two checks are independent, so an intent matching both would do both.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                finish();
            }
            if (intent.getAction().toString().equals(Config.FREESHOW_RELOAD_LOCAL_BROADCAST)) {
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        }
    }
}
