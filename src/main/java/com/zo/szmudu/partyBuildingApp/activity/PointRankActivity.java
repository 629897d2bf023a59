/*
 * Shows a paged points ranking that starts by fetching the list of years. The default year then
 * loads page 1, and later pages are requested by the list footer's load-more and retry or by
 * pull-to-refresh. All of these go through requestData, which shares pageIndex, hasNext and
 * strCreateTimeYear. Rows with RowNum "1", "2" and "3" fill three header slots and mPaihangTop,
 * and the other rows are appended to the static PointRank.pointRankList given to the adapter.
 * Tapping a header head or a list row opens a dialog built from that row, whose department text
 * arrives from a second request.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.PointRankAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.PointRank;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PointRankActivity extends BaseActivity {

    private PointRankActivity mContext;
    private PointRankAdapter mPointRankAdapter;

    private ImageOptions imageOptions;

    @BindView(R.id.iv_head_0)
    ImageView ivHead0;
    @BindView(R.id.iv_head_1)
    ImageView ivHead1;
    @BindView(R.id.tv_name_1)
    TextView tvName1;
    @BindView(R.id.tv_point_1)
    TextView tvPoint1;
    @BindView(R.id.iv_head_2)
    ImageView ivHead2;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.tv_point_2)
    TextView tvPoint2;
    @BindView(R.id.iv_head_3)
    ImageView ivHead3;
    @BindView(R.id.tv_rank_0)
    TextView tvRank0;
    @BindView(R.id.tv_point_0)
    TextView tvPoint0;

    /**
     * Year strings shown in the spinner. requestTimeData replaces this list as a whole, and
     * spinner clicks index into the list that is current at that moment.
     */
    private LinkedList<String> data = new LinkedList<>();
    @BindView(R.id.tv_name_3)
    TextView tvName3;
    @BindView(R.id.tv_point_3)
    TextView tvPoint3;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Chooses which ranking is requested and titled: 1 gives the branch points ranking and 0 the
     * total points ranking.
     */
    private int isUserDep;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Holds the rows with RowNum 1, 2 and 3 in the order the reply listed them. The header heads
     * use indexes 0 to 2 of this list, so those indexes follow arrival order, not rank.
     */
    private List<PointRank.PointRankInfoForApiListBean> mPaihangTop = new ArrayList<>();

    /**
     * Sent as CreateTimeYear with every page request; it starts as the extra passed in and is
     * overwritten by the year the spinner first selects.
     */
    private String strCreateTimeYear = "";

    /**
     * The next page to request, counted from 1. Refresh and year changes reset it to 1, and it
     * advances only after a successful reply reports more pages.
     */
    private int pageIndex = 1;
    /**
     * Starts false, so the footer's load-more and retry do nothing until a reply reports more
     * pages.
     */
    private boolean hasNext = false;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_point_rank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must happen before tvTitle is used below, or the title lines would hit null
        // fields.
        ButterKnife.bind(this);
        mContext = this;

        Bundle bundle = getIntent().getExtras();
        // finish() does not stop this method. With no extras the code below still runs with
        // isUserDep at 0, so the total-ranking title is set.
        if (bundle == null) {
            finish();
        } else {
            isUserDep = bundle.getInt("IsUserDep");
            strCreateTimeYear = bundle.getString("CreateTimeYear");
        }

        // Any value other than 1 or 0 leaves the title that the layout already has.
        if (isUserDep == 1) {
            tvTitle.setText("支部积分排名");
        } else if (isUserDep == 0) {
            tvTitle.setText("总积分排名");
        }

        imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setCircular(true)
                .build();
    }

    @Override
    public void initView() {
        niceSpinner.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));
        niceSpinner.setTextColor(Color.WHITE);

        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        // pointRankList is static and outlives any one screen, so rows left by an earlier screen
        // are dropped here before the adapter is built.
        PointRank.pointRankList.clear();
        mPaihangTop.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the static list that requestData later fills and clears.
        mPointRankAdapter = new PointRankAdapter(recyclerView, PointRank.pointRankList, R.layout.pb_item_adapter_point_rank);
        mPointRankAdapter.isLoadMore(true);
        // Load-more and retry both request the page in pageIndex, which the last successful reply
        // has already advanced.
        mPointRankAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                if (hasNext) {
                    requestData();
                }
            }

            @Override
            public void onLoadMore() {
                if (hasNext) {
                    requestData();
                }
            }
        });
        recyclerView.setAdapter(mPointRankAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply clear both lists before adding. The refresh
                // spinner is stopped at once rather than when the reply arrives.
                pageIndex = 1;
                requestData();
                swipe.setRefreshing(false);
            }
        });

        // Row positions index pointRankList, which holds only rows whose RowNum is not 1, 2 or 3.
        // showUnitDialog ignores any position that is out of range.
        mPointRankAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                showUnitDialog(position, PointRank.pointRankList);
            }
        });

        // The three header heads map to mPaihangTop indexes 0, 1 and 2.
        ivHead1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnitDialog(0, mPaihangTop);
            }
        });
        ivHead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnitDialog(1, mPaihangTop);
            }
        });
        ivHead3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnitDialog(2, mPaihangTop);
            }
        });

        // The year request is what triggers the first ranking load; requestData has no other
        // caller until a user action.
        requestTimeData();
    }

    /**
     * Opens a centered dialog with no title showing the head, name and points of the chosen row,
     * then fills in the department text later through requestUnitData.
     */
    private void showUnitDialog(int position, List<PointRank.PointRankInfoForApiListBean> mList) {
        if (position < 0 || position >= mList.size()) {
            return;
        }
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_paihang_personal_data);

        ImageView ivHead = dialog.findViewById(R.id.iv_head);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvPoint = dialog.findViewById(R.id.tv_point);
        TextView tvUnit = dialog.findViewById(R.id.tv_unit);

        // position is a valid index into mList here. A header head tapped before its top three row
        // has loaded returns above without a dialog.
        x.image().bind(ivHead, mList.get(position).getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
        tvName.setText(mList.get(position).getRealName());
        tvPoint.setText(mList.get(position).getFormatPointNumSum() + "分");

        // tvUnit stays blank until that reply arrives, and it is written even if the dialog has
        // been closed by then.
        requestUnitData(position, tvUnit, mList);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Posts the row's UId and writes StrDepartmentInfo from the reply into tvUnit. optString turns
     * a missing key into an empty string, and a reply that cannot be parsed is only logged.
     */
    private void requestUnitData(int position, TextView tvUnit, List<PointRank.PointRankInfoForApiListBean> mList) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", mList.get(position).getUId());
        XUtils.Post(mContext, Config.urlApiUserDetailWithDepInfo, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String unit = jsonObject.optString("StrDepartmentInfo");
                    tvUnit.setText(unit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests page pageIndex with a size of 20 for the current isUserDep and year. For example,
     * page 1 holding ranks 1 to 20 gives three header entries and 17 list rows, and pageIndex
     * becomes 2 if hasNext is true.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", pageIndex);
        map.put("PageSize", 20);
        map.put("IsUserDep", isUserDep);
        map.put("CreateTimeYear", strCreateTimeYear);
        XUtils.Post(mContext, Config.urlApiPointRankList, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                PointRank pointRank = new Gson().fromJson(result, PointRank.class);
                int ResCode = pointRank.getResCode();
                String ResErrorMsg = pointRank.getResErrorMsg();
                PointRank.ThisUserPointRankInfoForApiBean mThisUserPointRankInfoForApi = pointRank.getThisUserPointRankInfoForApi();

                // The current user's own rank is read before ResCode is checked, and skipped when
                // the reply has no such object.
                if (mThisUserPointRankInfoForApi != null) {
                    x.image().bind(ivHead0, mThisUserPointRankInfoForApi.getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
                    tvRank0.setText("排名：" + mThisUserPointRankInfoForApi.getRankNum());
                    tvPoint0.setText("积分：" + mThisUserPointRankInfoForApi.getFormatPointNumSum());
                }

                List<PointRank.PointRankInfoForApiListBean> mPointRankInfoForApiList = pointRank.getPointRankInfoForApiList();
                // A reply with no list stops the spinner and closes the footer. It does not change
                // hasNext and shows no error message.
                if (mPointRankInfoForApiList == null) {
                    swipe.setRefreshing(false);
                    mPointRankAdapter.showLoadComplete();
                    return;
                }

                if (ResCode == 1) {
                    // Clearing only on page 1 lets later pages append, while a refresh or a year
                    // change replaces everything.
                    if (pageIndex == 1) {
                        PointRank.pointRankList.clear();
                        mPaihangTop.clear();
                    }
                    for (int i = 0; i < mPointRankInfoForApiList.size(); i++) {
                        // RowNum is compared as a string, so only the exact values "1", "2" and
                        // "3" reach the header, from whichever page contains them.
                        if (mPointRankInfoForApiList.get(i).getRowNum().equals("1")) {
                            tvName1.setText(mPointRankInfoForApiList.get(i).getRealName());
                            tvPoint1.setText(mPointRankInfoForApiList.get(i).getFormatPointNumSum() + "分");
                            x.image().bind(ivHead1, mPointRankInfoForApiList.get(i).getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
                            mPaihangTop.add(mPointRankInfoForApiList.get(i));

                        } else if (mPointRankInfoForApiList.get(i).getRowNum().equals("2")) {
                            tvName2.setText(mPointRankInfoForApiList.get(i).getRealName());
                            tvPoint2.setText(mPointRankInfoForApiList.get(i).getFormatPointNumSum() + "分");
                            x.image().bind(ivHead2, mPointRankInfoForApiList.get(i).getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
                            mPaihangTop.add(mPointRankInfoForApiList.get(i));

                        } else if (mPointRankInfoForApiList.get(i).getRowNum().equals("3")) {
                            tvName3.setText(mPointRankInfoForApiList.get(i).getRealName());
                            tvPoint3.setText(mPointRankInfoForApiList.get(i).getFormatPointNumSum() + "分");
                            x.image().bind(ivHead3, mPointRankInfoForApiList.get(i).getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
                            mPaihangTop.add(mPointRankInfoForApiList.get(i));

                        } else {
                            PointRank.pointRankList.add(mPointRankInfoForApiList.get(i));
                        }
                    }

                    // When no pages remain, pageIndex stays put and hasNext is false, so any
                    // further load-more call does nothing.
                    hasNext = pointRank.isHasNext();
                    if (hasNext) {
                        pageIndex++;
                    } else {
                        mPointRankAdapter.showLoadComplete();
                    }

                } else {
                    // On an error code the current rows and hasNext are kept, and the footer
                    // switches to its error state.
                    XToast.error(ResErrorMsg);
                    mPointRankAdapter.showLoadError();
                }

                swipe.setRefreshing(false);
                // This is the step that makes the adapter show rows added to or cleared from the
                // shared list.
                mPointRankAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取年份
     */
    private void requestTimeData() {
        // Years arrive as one comma-separated string. This method fills the spinner, picks the
        // default year, loads page 1, and attaches a click handler that switches year and reloads
        // from page 1.
        XUtils.Post(mContext, Config.urlApiYearInfo, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when ResCode is missing, which routes the reply to the error
                    // toast.
                    int ResCode = jsonObject.optInt("ResCode");
                    String ResErrorMsg = jsonObject.optString("ResErrorMsg");
                    String Years = jsonObject.optString("Years");

                    if (ResCode == 1) {
                        String[] years = Years.split(",");
                        if (years.length < 1) {
                            data.clear();
                            data.add("" + Calendar.getInstance().get(Calendar.YEAR));
                        } else {
                            data = new LinkedList<>(Arrays.asList(Years.split(",")));
                            // The current year, or the first year listed when it is absent,
                            // becomes the default and loads page 1 right away.
                            strCreateTimeYear = data.get(Math.max(0, data.indexOf("" + Calendar.getInstance().get(Calendar.YEAR))));

                            //请求当前默认年份的数据
                            pageIndex = 1;
                            requestData();
                        }

                        // The spinner receives the list in both branches, but only the else branch
                        // has already started a ranking request.
                        niceSpinner.attachDataSource(data);
                        // When the current calendar year is not in the list, the first entry
                        // is selected.
                        niceSpinner.setSelectedIndex(Math.max(0, data.indexOf("" + Calendar.getInstance().get(Calendar.YEAR))));
                        // Each pick sets the year and reloads from page 1. The position indexes
                        // the data list attached just above.
                        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                strCreateTimeYear = data.get(position);

                                pageIndex = 1;
                                requestData();
                            }
                        });

                    } else {
                        XToast.error(ResErrorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called through the view binding's debounced click listener on ll_back.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static list so its rows do not stay in memory after the screen closes;
        // initView clears it again on the next open.
        PointRank.pointRankList.clear();
        super.onDestroy();
    }
}
