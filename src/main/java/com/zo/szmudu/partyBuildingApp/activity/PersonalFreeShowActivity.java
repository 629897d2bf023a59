/*
 * Shows the current user's own free-show posts as a paged list, with pull-to-refresh, load-more,
 * keyword search from a drop-down, like/unlike, delete and audio playback. Refresh, search, the
 * reload broadcast and a successful return from the add screen all reset pageCount and currentPage
 * to 1 and call loadData(1). Load-more and retry call loadData(2). loadData waits briefly, then
 * calls requestMoreData, which posts the page request and adds the rows through the adapter into
 * the static Freeshow.freeshowPersonalList that the adapter displays. Each response recomputes
 * pageCount from its total count. The static list is cleared in initView and onDestroy, and the
 * local receiver lives from initData until onDestroy.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class PersonalFreeShowActivity extends BaseActivity {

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
    @BindView(R.id.dropView)
    DropDownView dropView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * Created in initView over Freeshow.freeshowPersonalList, so list edits here must be followed
     * by the matching adapter notify call.
     */
    private FreeShowAdapter mFreeShowAdapter;
    /**
     * Total pages from the last successful response; starts at 1 so the first loadData issues a
     * request.
     */
    private int pageCount = 1;
    /**
     * Next page to request; loadData passes it to requestMoreData and then increments it, whether
     * or not that request succeeds.
     */
    private int currentPage = 1;
    /**
     * Result code of the last list response; any value other than 1 makes later load-mores show
     * the load-error state instead of requesting, until a reload from page 1.
     */
    private int resCode = 1;
    /**
     * Sent as PageSize and also used to derive pageCount from the response's total count.
     */
    private int pageSize = 10;
    private int type = 2;

    /**
     * The activity itself, used as the Context for the broadcast manager, layout manager, adapter
     * and request callbacks.
     */
    private PersonalFreeShowActivity mContext;

    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;

    /**
     * Reloads from page 1 when RELOAD_LOCAL_BROADCAST arrives; load-more is switched off here and
     * switched back on when the page-1 response comes in.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().toString().equals(Config.RELOAD_LOCAL_BROADCAST)) {
                mFreeShowAdapter.isLoadMore(false);
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_freeshow;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        // Fills the @BindView fields and click handlers through
        // PersonalFreeShowActivity_ViewBinding; any view field used before this is null.
        ButterKnife.bind(this);
        mContext = this;
        initBroadcast();//初始化广播
    }

    private void initBroadcast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);   //获取实例
        mBroadcastReceiver = new MyBroadcastReceiver();    //创建BroadcastReceiver
        //注册本地广播监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.RELOAD_LOCAL_BROADCAST);
        // Registered with the local manager, so only in-process broadcasts arrive; the receiver is
        // unregistered in onDestroy.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Built over seekBar in initView; paused by the stop button and stopped and released only in
     * onDestroy.
     */
    private Player player;

    @Override
    public void initView() {
        player = new Player(seekBar);
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        llBarGeren.setVisibility(View.INVISIBLE);
        historyKeyWordList();
        // The list is static, so entries left by an earlier instance are dropped before the
        // adapter is built on it.
        Freeshow.freeshowPersonalList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFreeShowAdapter = new FreeShowAdapter(type, mContext, recyclerView, Freeshow.freeshowPersonalList, R.layout.pb_item_adapter_freeshow);
        //添加一个加载更多底部View
        View footerView = LayoutInflater.from(this).inflate(R.layout.pb_footer_freeshow, recyclerView, false);
        mFreeShowAdapter.addFooterView(footerView);
        mFreeShowAdapter.isLoadMore(true);
        // Both retry and load-more ask for the next page (flag 2), which appends rather than
        // replaces.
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
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both counters makes loadData request page 1 again; the old rows are
                // cleared only when that response succeeds.
                pageCount = 1;
                currentPage = 1;
                loadData(1);
            }
        });
        mFreeShowAdapter.setOnRecyclerViewListener(new FreeShowAdapter.OnRecyclerViewListener() {
            @Override
            public boolean onItemLongClick(View view, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, final int position) {
                LogUtil.e("" + position);
                // The adapter reports clicks on child views, so the action is chosen by the id of
                // the view that was clicked.
                switch (view.getId()) {
                    case R.id.iv_dianzan:
                        setDianzanClick(position);
                        break;
                    case R.id.iv_delete:
                        setDeleteClick(position);
                        break;
                    case R.id.img_play:
                        LogUtil.i("\u6b63\u5728\u64ad\u653e");
                        XToast.normal("\u6b63\u5728\u64ad\u653e");
                        // Playback starts on a new thread, off the main thread, using the first
                        // audio entry of the clicked post.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Freeshow.EnhancedFreeShowInfoForApiListBean.FreeShowAudioInfoForApiListBean freeShowAudioInfoForApiListBean = Freeshow.freeshowPersonalList.get(position).getFreeShowAudioInfoForApiList().get(0);
                                String audNetPath = freeShowAudioInfoForApiListBean.getAudNetPath();
                                LogUtil.i(audNetPath);
                                player.playUrl(audNetPath);
                            }
                        }).start();
                        break;
                    case R.id.img_stop:
                        LogUtil.i("\u505c\u6b62");
                        XToast.success("\u505c\u6b62");
                        player.pause();
                        break;
                }

            }
        });
    }

    /**
     * Each history keyword becomes a row map with the keyword under "name" and its index under
     * "key", e.g. ["a","b"] gives {name:a,key:0},{name:b,key:1}. The selected name is later sent
     * as KeyWord.
     */
    private void historyKeyWordList() {//下拉数据
        XUtils.Post(mContext, Config.urlApiHistoryKeyWordList, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                FreeshowSearch freeshowSearch = gson.fromJson(result, new TypeToken<FreeshowSearch>() {
                }.getType());
                freeshowSearch.getResErrorMsg();
                freeshowSearch.getResCode();

                List<String> historyKeyWordList = freeshowSearch.getHistoryKeyWordList();
                List<Map<String, Object>> lists = new ArrayList<>();
                // A response without a keyword list gives a null list here, which leaves the
                // drop-down empty.
                for (int i = 0; historyKeyWordList != null && i < historyKeyWordList.size(); i++) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("name", historyKeyWordList.get(i));
                    maps.put("key", i);
                    lists.add(maps);
                }
                dropView.setupDataList(lists);
            }
        });
    }

    /**
     * Deletes the post at position by its FsId. On ResCode 1 the row is removed locally; on 0 the
     * server message is shown; any other code changes nothing.
     */
    private void setDeleteClick(final int position) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("FsId", Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().getFsId());
        XUtils.Post(mContext, Config.urlApiDeleteFreeShow, hashMap, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resCode = jsonObject.optInt("ResCode");
                    String resErrorMsg = jsonObject.optString("ResErrorMsg");
                    if (resCode == 1) {
                        Freeshow.freeshowPersonalList.remove(position);
                        mFreeShowAdapter.notifyItemRemoved(position);
                        // Rebinds the rows after the removed one so their positions match again;
                        // e.g. deleting position 1 of 5 leaves 4 rows and rebinds range (1, 3).
                        mFreeShowAdapter.notifyItemRangeChanged(position, Freeshow.freeshowPersonalList.size() - position);
                    } else if (resCode == 0) {
                        XToast.error(resErrorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setDianzanClick(final int position) {
        int thisUserIsPraised = Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().getThisUserIsPraised();
        int fsId = Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().getFsId();
        LogUtil.e("" + fsId);

        // ThisUserIsPraised 1 sends PraiseType 0 (unlike) and 0 sends 1 (like); any other value
        // keeps the default 0.
        int mPraiseType = 0;
        if (thisUserIsPraised == 1) {
            mPraiseType = 0;
        } else if (thisUserIsPraised == 0) {
            mPraiseType = 1;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("PraiseType", mPraiseType);//0取消点赞/1添加点赞
        hashMap.put("FsId", fsId);
        // A final copy is needed because the anonymous callback reads the chosen type.
        final int finalMPraiseType = mPraiseType;
        XUtils.Post(mContext, Config.urlApiPraiseUnPraise, hashMap, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resCode = jsonObject.optInt("ResCode");
                    String resErrorMsg = jsonObject.optString("ResErrorMsg");
                    if (resCode == 1) {
                        // The local item changes only after the server confirms, so a failed call
                        // leaves the row as it was.
                        Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().setThisUserIsPraised(finalMPraiseType);
                        String praiseManRealNames = Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().getPraiseManRealNames();
                        if (finalMPraiseType == 1) {//添加点赞

                            if (!XEmptyUtils.isSpace(praiseManRealNames)) {
                                // The praise names are a comma-separated string, and the user's
                                // stored "Name" is appended to them: "A,B" becomes "A,B,C" for
                                // user C, and a blank string becomes just "C".
                                Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().setPraiseManRealNames(praiseManRealNames + "," + XPreferencesUtils.get("Name", ""));
                            } else {
                                Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().setPraiseManRealNames("" + XPreferencesUtils.get("Name", ""));
                            }
                        } else if (finalMPraiseType == 0) {//取消点赞
                            if (!XEmptyUtils.isSpace(praiseManRealNames)) {
                                // Rebuilds the names without every entry equal to the user's Name,
                                // each kept entry followed by a comma, then trims the last comma:
                                // "A,C,B" for user C gives "A,B," and then "A,B". If only the
                                // user's name was there, the result stays "".
                                String[] splits = praiseManRealNames.split(",");
                                String praiseRealNames = "";
                                for (int i = 0; i < splits.length; i++) {
                                    String s = splits[i];
                                    LogUtil.e(s);
                                    if (!s.equals(XPreferencesUtils.get("Name", ""))) {
                                        praiseRealNames += s + ",";
                                    }
                                }
                                if (!XEmptyUtils.isSpace(praiseRealNames)) {
                                    if (praiseRealNames.substring(praiseRealNames.length() - 1).equals(",")) {
                                        praiseRealNames = praiseRealNames.substring(0, praiseRealNames.length() - 1);
                                    }
                                }
                                Freeshow.freeshowPersonalList.get(position).getFreeShowInfoForApi().setPraiseManRealNames(praiseRealNames);
                            } else {
                                LogUtil.e("\u70b9\u8d5e\u51fa\u9519\u4e86");
                            }

                        }
                        // Redraws the row so the praise state and names show the updated values.
                        mFreeShowAdapter.notifyItemChanged(position);

                    } else if (resCode == 0) {
                        XToast.error(resErrorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * flag 1 means reload from page 1 and resets resCode so an earlier failure cannot block it;
     * flag 2 means next page. Once currentPage passes pageCount, load-more is turned off and the
     * no-data state is shown. For example, with pageCount 3, pages 1 to 3 are requested and the
     * fourth call shows no data.
     */
    private void loadData(final int flag) {//上拉加载
        Handler handler = new Handler();
        // The Handler is created on the calling thread, so the run happens there after
        // Config.TIME_HANDLER_DELAY.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flag == 1) {
                    resCode = 1;
                }
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        requestMoreData(currentPage++, flag);
                    } else {
                        mFreeShowAdapter.isLoadMore(false);
                        new LoadDataHandler().showNoData();
                    }
                } else {
                    // A failed earlier response makes later load-mores show the error state
                    // without a new request.
                    mFreeShowAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int currentPage, final int flag) {

        // The search keyword comes from the drop-down's current selection, so a search click
        // reloads with whatever keyword is selected.
        Map<String, Object> pub = new HashMap<>();
        pub.put("CurrentPage", currentPage);
        pub.put("PageSize", pageSize);
        pub.put("IsCurrentUser", 1);
        pub.put("KeyWord", dropView.getSelectName());
        XUtils.Post(mContext, Config.urlApiEnhancedFreeShowList, pub, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Freeshow freeshow = gson.fromJson(result, new TypeToken<Freeshow>() {
                }.getType());
                int nCount = freeshow.getNCount();
                freeshow.getResErrorMsg();
                // This updates the field, not a local variable, so it decides whether later
                // load-mores may request.
                resCode = freeshow.getResCode();
                List<Freeshow.EnhancedFreeShowInfoForApiListBean> enhancedFreeShowInfoForApiList = freeshow.getEnhancedFreeShowInfoForApiList();
                // On a non-success code the refresh spinner stops and load-more is re-enabled, but
                // the current rows are kept.
                if (resCode != 1) {
                    swipe.setRefreshing(false);
                    mFreeShowAdapter.isLoadMore(true);
                    return;
                }

                // The list is cleared only on a successful page-1 response, so a refresh that
                // fails keeps the old rows visible.
                if (flag == 1) {
                    Freeshow.freeshowPersonalList.clear();
                }
                mFreeShowAdapter.addAll(enhancedFreeShowInfoForApiList);

                // pageCount is the count rounded up to whole pages: 25 with size 10 gives 3, 20
                // gives 2, and 0 gives 0, so the next loadData shows no data.
                int remainder = nCount % pageSize;
                int quotient = nCount / pageSize;

                if (remainder > 0) {
                    pageCount = quotient + 1;
                } else {
                    pageCount = quotient;
                }
                swipe.setRefreshing(false);
                mFreeShowAdapter.isLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                // Any request error closes the whole screen, not just the failed load.
                finish();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.iv_search, R.id.iv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_search:
                // Search restarts paging so the new keyword's results replace the list.
                pageCount = 1;
                currentPage = 1;
                loadData(1);
                break;
            case R.id.iv_fabu:
                // Request code 11 ties the result back to the reload case in onActivityResult.
                startActivityForResult(new Intent(mContext, AddFreeShowActivity.class), 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 11 reloads; cancelling the add screen leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    pageCount = 1;
                    currentPage = 1;
                    loadData(1);
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Other screens are told to reload before this screen stops listening, and the static list
        // is cleared so the next instance starts empty.
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.FREESHOW_RELOAD_LOCAL_BROADCAST));
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);//注销广播
        Freeshow.freeshowPersonalList.clear();
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
