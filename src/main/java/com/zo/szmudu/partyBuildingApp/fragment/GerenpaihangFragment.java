/*
 * Shows a study ranking for one topic and year, twenty people per page, above which a header shows
 * the caller's own rank and points. requestData posts the page, the first topic from the static
 * Xuexi list and the chosen year; its reply fills the header, then replaces the list on page 1 or
 * appends to it, and advances pageIndex while the server reports more pages. Pull-to-refresh and a
 * new year from the hosting activity through changed both restart at page 1, while load-more and
 * retry only request while hasNext is true. Tapping a row opens a dialog with that person's
 * details, and a second request fills in their department.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.XuexipaihangActivity;
import com.zo.szmudu.partyBuildingApp.adapter.PaihangAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Paihang;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.common.MyUtils;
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
import org.xutils.x;

/**
 * 个人排行
 */
public class GerenpaihangFragment extends BaseFragment implements XuexipaihangActivity.OnSelectYear {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;
    @BindView(R.id.tv_rank_0)
    TextView tvRank0;
    @BindView(R.id.tv_point_0)
    TextView tvPoint0;
    @BindView(R.id.iv_head_0)
    ImageView ivHead0;
    @BindView(R.id.iv_head_2)
    ImageView ivHead2;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.tv_point_2)
    TextView tvPoint2;
    @BindView(R.id.iv_head_3)
    ImageView ivHead3;
    @BindView(R.id.tv_name_3)
    TextView tvName3;
    @BindView(R.id.tv_point_3)
    TextView tvPoint3;
    @BindView(R.id.iv_head_1)
    ImageView ivHead1;
    @BindView(R.id.tv_name_1)
    TextView tvName1;
    @BindView(R.id.tv_point_1)
    TextView tvPoint1;

    private FragmentActivity mContext;
    private View rootView;
    private PaihangAdapter mPaihangAdapter;
    /**
     * Next page to request; when it is 1 the reply replaces the whole list instead of appending.
     */
    private int pageIndex = 1;
    /**
     * False until a reply says more pages exist, so load-more does nothing before the first
     * successful reply.
     */
    private boolean hasNext = false;
    /**
     * Sent as ContentYear; replaced through setStrContentYear or changed.
     */
    private String strContentYear = "2021";


    public void setStrContentYear(String strContentYear) {
        this.strContentYear = strContentYear;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container.
        rootView = View.inflate(getActivity(), R.layout.pb_fragment_gerenpaihang, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPaihangAdapter = new PaihangAdapter(recyclerView, new ArrayList<Paihang.StudyRankInfoForApiListBean>(), R.layout.pb_item_adapter_paihang);
        mPaihangAdapter.isLoadMore(true);
        mPaihangAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry is gated by hasNext too; an error reply leaves hasNext at its value from
                // the last good reply.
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
        recyclerView.setAdapter(mPaihangAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refreshing indicator is turned off right after the request is sent, not when
                // its reply arrives.
                pageIndex = 1;
                requestData();
                swipe.setRefreshing(false);
            }
        });

        mPaihangAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showUnitDialog(position, mPaihangAdapter.getDataLists());
            }
        });

        // The first page is requested as soon as the views and listeners are set up.
        requestData();
    }

    //显示弹框
    private void showUnitDialog(int position, List<Paihang.StudyRankInfoForApiListBean> list) {
        // A new dialog is built on each tap; name, photo and points come from the tapped row,
        // while the department is filled in later by requestUnitData.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_paihang_personal_data);
        ImageView iv_head = dialog.findViewById(R.id.iv_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_point = dialog.findViewById(R.id.tv_point);
        TextView tv_unit = dialog.findViewById(R.id.tv_unit);
        x.image().bind(iv_head, list.get(position).getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
        tv_name.setText(list.get(position).getRealName());
        tv_point.setText(list.get(position).getFormatPointNumSum() + "分");
        // The request starts before the dialog is shown; the department text appears whenever the
        // reply arrives.
        requestUnitData(position, tv_unit, list);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    //请求所在单位的数据
    private void requestUnitData(int position, TextView tv_unit, List<Paihang.StudyRankInfoForApiListBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", list.get(position).getUId());
        XUtils.Post(mContext, Config.urlApiUserDetailWithDepInfo, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key does not throw here; only a reply that is not valid JSON
                    // reaches the catch below.
                    String strDepartmentInfo = jsonObject.optString("StrDepartmentInfo");
                    tv_unit.setText(strDepartmentInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", pageIndex);
        map.put("PageSize", 20);
        // Uses the first entry of the static topic list, which must hold at least one topic before
        // this runs or get(0) throws.
        map.put("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());
        map.put("ContentYear", strContentYear);
        XUtils.Post(mContext, Config.urlApiStudyRankList, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // swipe is nulled by unbind, so a reply that arrives after the view is destroyed
                // is ignored.
                if (swipe == null) {
                    return;
                }
                LogUtil.e(result);
                Gson gson = new Gson();
                Paihang paihang = gson.fromJson(result, Paihang.class);
                int resCode = paihang.getResCode();
                String resErrorMsg = paihang.getResErrorMsg();
                List<Paihang.StudyRankInfoForApiListBean> data = paihang.getStudyRankInfoForApiList();
                Paihang.MyStudyRankInfoForApiBean bean = paihang.getMyStudyRankInfoForApi();
                // The caller's own rank header is filled before ResCode is checked, so when it is
                // present it is updated even when the list shows an error.
                if (bean != null) {
                    x.image().bind(ivHead0, bean.getPortraitNetPath(), MyUtils.xUtilsOptionsHeaderCircular);
                    tvRank0.setText("排名：" + bean.getRankNum());
                    tvPoint0.setText("积分：" + bean.getFormatPointNumSum());
                }
                if (resCode == 1) {
                    // Page 1 replaces the adapter's rows, for example after a refresh or a year
                    // change; later pages append.
                    if (pageIndex == 1) {
                        mPaihangAdapter.setDataLists(data);
                    } else {
                        mPaihangAdapter.addAll(data);
                    }
                    hasNext = paihang.isHasNext();
                    // If page 1 reports more pages, pageIndex becomes 2 for the next load-more;
                    // once a reply reports none, the complete footer is shown and pageIndex stays
                    // put.
                    if (hasNext) {
                        pageIndex += 1;
                    } else {
                        mPaihangAdapter.showLoadComplete();
                    }
                } else {
                    // On an error pageIndex is not advanced, so a retry asks for the same page
                    // again.
                    XToast.error(resErrorMsg);
                    mPaihangAdapter.showLoadError();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called when the hosting activity picks a year; restarting at page 1 makes the new year's
     * first page replace the old list.
     */
    @Override
    public void changed(String s) {
        strContentYear = s;
        pageIndex = 1;
        requestData();
    }
}
