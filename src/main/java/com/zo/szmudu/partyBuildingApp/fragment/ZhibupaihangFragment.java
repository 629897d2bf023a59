/*
 * Shows a paged ranking of departments in a RecyclerView with pull-to-refresh, parsing each JSON
 * reply with Gson into a Paihang. requestData sends pageIndex, a page size of 20, the first topic
 * id and strContentYear. Its callback replaces the list on page 1 and appends on later pages, then
 * either advances pageIndex or marks loading complete. Refresh, load-more and a year change all go
 * through requestData; refresh and a year change first reset pageIndex to 1. Tapping a row opens a
 * dialog with that row's points and, once a second request answers, its department info.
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
import com.zo.szmudu.partyBuildingApp.adapter.PaihangzhibuAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Paihang;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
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

/**
 * Implements OnSelectYear so the hosting activity can push a newly chosen year through changed.
 */
public class ZhibupaihangFragment extends BaseFragment implements XuexipaihangActivity.OnSelectYear {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PaihangzhibuAdapter mPaihangAdapter;
    private FragmentActivity mContext;
    /**
     * Next page to request, starting at 1. Each successful page with hasNext advances it: after
     * two such pages it is 3.
     */
    private int pageIndex = 1;
    /**
     * Set from each successful response. While it is false, load-more and retry do nothing, so
     * paging stops until a refresh or a year change.
     */
    private boolean hasNext = false;
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Year sent as ContentYear; replaced by setStrContentYear or changed.
     */
    private String strContentYear = "2021";

    public void setStrContentYear(String strContentYear) {
        this.strContentYear = strContentYear;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and bound here, so unbinder exists before onDestroyView calls
        // it.
        rootView = View.inflate(getActivity(), R.layout.pb_fragment_zhibupaihang, null);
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
        // The response handler writes to mPaihangAdapter, which initView creates, so the adapter
        // must exist before the first response arrives.
        requestData();
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.pb_red_bg));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPaihangAdapter = new PaihangzhibuAdapter(recyclerView, new ArrayList<Paihang.StudyRankByDepInfoForApiListBean>(), R.layout.pb_item_adapter_paihang);
        mPaihangAdapter.isLoadMore(true);
        mPaihangAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry and load-more both refetch the current pageIndex, and only while the last
                // response reported more data.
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
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                requestData();
                swipe.setRefreshing(false);
            }
        });
        mPaihangAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.pb_dialog_paihang_personal_data);

                ImageView ivHead = (ImageView) dialog.findViewById(R.id.iv_head);
                TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
                TextView tvPoint = (TextView) dialog.findViewById(R.id.tv_point);
                TextView tvUnit = (TextView) dialog.findViewById(R.id.tv_unit);
                tvName.setVisibility(View.GONE);
                // Points come from the row already loaded, with 分 appended; the name view is
                // hidden.
                tvPoint.setText(mPaihangAdapter.getDataLists().get(position).getFormatPointNumSum() + "分");
                requestUnitData(position, tvUnit);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                dialog.show();
            }
        });
    }

    /**
     * Posts the row's DepId and writes the StrDepartmentInfo field of the JSON reply into tvUnit.
     * A reply that fails to parse is only printed, leaving the text as it was.
     */
    private void requestUnitData(int position, final TextView tvUnit) {
        Map<String, Object> map = new HashMap<>();
        map.put("DepId", mPaihangAdapter.getDataLists().get(position).getDepId());
        XUtils.Post(mContext, Config.urlApiDetailDepInfo, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtil.e(s);
                try {
                    JSONObject jsonobj = new JSONObject(s);
                    String depInfo = jsonobj.optString("StrDepartmentInfo");
                    tvUnit.setText(depInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts one page request. Xuexi.topicInfoForStudyIndexList must hold at least one entry,
     * because its first topic id is sent every time.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentPage", pageIndex);
        map.put("PageSize", 20);
        map.put("TopicId", Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());
        map.put("ContentYear", strContentYear);
        XUtils.Post(mContext, Config.urlApiStudyRankByDep, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtil.e(s);
                // resCode 1 means success. Any other code shows resErrorMsg and the adapter's
                // error state and leaves pageIndex unchanged, so a retry asks for the same page.
                Paihang paihang = new Gson().fromJson(s, Paihang.class);
                int resCode = paihang.getResCode();
                String resErrorMsg = paihang.getResErrorMsg();
                List<Paihang.StudyRankByDepInfoForApiListBean> studyRankByDepInfoForApiList = paihang.getStudyRankByDepInfoForApiList();
                if (resCode == 1) {
                    // Page 1 replaces the list and later pages append; e.g. a refresh after three
                    // pages shows only the new first page.
                    if (pageIndex == 1) {
                        mPaihangAdapter.setDataLists(studyRankByDepInfoForApiList);
                    } else {
                        mPaihangAdapter.addAll(studyRankByDepInfoForApiList);
                    }

                    hasNext = paihang.isHasNext();

                    // pageIndex advances only when more data exists. Otherwise the footer shows
                    // completion, and hasNext blocks further load-more requests.
                    if (hasNext) {
                        pageIndex++;
                    } else {
                        mPaihangAdapter.showLoadComplete();
                    }
                } else {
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
     * Stores the new year and reloads from page 1, so the list is replaced with that year's
     * ranking.
     */
    @Override
    public void changed(String year) {
        strContentYear = year;
        pageIndex = 1;
        requestData();
    }
}
