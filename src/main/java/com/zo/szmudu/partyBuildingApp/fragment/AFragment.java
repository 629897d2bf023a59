/*
 * Shows one year's appraisal record. When the view is created, it binds the views, sets up the
 * list adapter and posts the year at position in MyScore.yearsList to the appraisal-point
 * endpoint. Gson parses the JSON reply. Its point list goes into the adapter, its department
 * result sets the text and colour of tvResult, and its self-appraisal status picks which of the
 * three status images show. The explanation HTML from the same reply is kept in a field and shown
 * in a WebView dialog when tv_explain is tapped.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MinzhupingyiAdapter;
import com.zo.szmudu.partyBuildingApp.bean.Minzhupingyi;
import com.zo.szmudu.partyBuildingApp.bean.MyScore;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class AFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_buhege)
    ImageView ivBuhege;
    @BindView(R.id.iv_hege)
    ImageView ivHege;
    @BindView(R.id.iv_youxiu)
    ImageView ivYouxiu;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FragmentActivity mContext;
    /**
     * Index into MyScore.yearsList, defaulting to 0. Set it with setPosition before the view is
     * created, because onCreateView requests data for that year at once.
     */
    private int position;
    /**
     * Starts empty and is handed to the adapter in initView. Rows from each reply are added
     * through the adapter's addAll.
     */
    private List<Minzhupingyi.AppraisalPointInfoForApiListBean> mMinzhupingyiList = new ArrayList<>();
    private MinzhupingyiAdapter mMinzhupingyiAdapter;
    /**
     * Holds the explanation HTML from the last reply. It stays null until a reply arrives, so a
     * tap on tv_explain before then passes null to the WebView.
     */
    private String mAppraisalProcessExplain;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_fragment_a2, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        requestData();
        return view;
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // The year is looked up by index, so position must be a valid index into
        // MyScore.yearsList. For example, position 0 sends the first year in that list.
        map.put("StatisticsYear", MyScore.yearsList.get(position));
        XUtils.Post(mContext, Config.urlApiAppraisalPointFinishInfo, map, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                Gson gson = new Gson();
                Minzhupingyi minzhupingyi = gson.fromJson(result, new TypeToken<Minzhupingyi>() {
                }.getType());
                String resErrorMsg = minzhupingyi.getResErrorMsg();
                int resCode = minzhupingyi.getResCode();
                List<Minzhupingyi.AppraisalPointInfoForApiListBean> list = minzhupingyi.getAppraisalPointInfoForApiList();
                int depAppraisalResult = minzhupingyi.getDepAppraisalResult();
                int selfAppraisalStatus = minzhupingyi.getSelfAppraisalStatus();
                // The explanation is stored before the view check below, so it is kept even when
                // the view is already gone.
                mAppraisalProcessExplain = minzhupingyi.getAppraisalProcessExplain();
                // The bound views are null once the view has been destroyed.
                if (tvResult == null) {
                    return;
                }
                mMinzhupingyiAdapter.addAll(list);

                // Both results write to bound views, which the check above guarantees are present.
                setDepAppraisalResult(depAppraisalResult);
                setSelfAppraisalStatus(selfAppraisalStatus);
            }
        });
    }

    /**
     * Maps the self-appraisal code to the three images. Codes 0, 1 and 2 each show one image and
     * hide the other two. Codes 3 and 5 show all three and swap in the pb_btn_py_*hs images. Any
     * other code leaves visibility and images as they were.
     */
    private void setSelfAppraisalStatus(int selfAppraisalStatus) {
        if (selfAppraisalStatus == 0) {//0优秀
            ivBuhege.setVisibility(View.GONE);
            ivHege.setVisibility(View.GONE);
            ivYouxiu.setVisibility(View.VISIBLE);
        } else if (selfAppraisalStatus == 1) {//1合格
            ivBuhege.setVisibility(View.GONE);
            ivHege.setVisibility(View.VISIBLE);
            ivYouxiu.setVisibility(View.GONE);
        } else if (selfAppraisalStatus == 2) {//2不合格
            ivBuhege.setVisibility(View.VISIBLE);
            ivHege.setVisibility(View.GONE);
            ivYouxiu.setVisibility(View.GONE);
        } else if (selfAppraisalStatus == 3) {
            ivBuhege.setVisibility(View.VISIBLE);
            ivHege.setVisibility(View.VISIBLE);
            ivYouxiu.setVisibility(View.VISIBLE);
            ivBuhege.setImageResource(R.mipmap.pb_btn_py_bhghs);
            ivHege.setImageResource(R.mipmap.pb_btn_py_hghs);
            ivYouxiu.setImageResource(R.mipmap.pb_btn_py_yxhs);
        } else if (selfAppraisalStatus == 5) {
            ivBuhege.setVisibility(View.VISIBLE);
            ivHege.setVisibility(View.VISIBLE);
            ivYouxiu.setVisibility(View.VISIBLE);
            ivBuhege.setImageResource(R.mipmap.pb_btn_py_bhghs);
            ivHege.setImageResource(R.mipmap.pb_btn_py_hghs);
            ivYouxiu.setImageResource(R.mipmap.pb_btn_py_yxhs);
        }
    }

    /**
     * Sets tvResult's text and colour for department result codes 0 to 3, as labelled beside each
     * branch; any other code leaves tvResult unchanged.
     */
    private void setDepAppraisalResult(int depAppraisalResult) {
        if (depAppraisalResult == 0) {//0未评
            tvResult.setText("未评");
            tvResult.setTextColor(0xff666666);
        } else if (depAppraisalResult == 1) {//1优秀
            tvResult.setText("优秀");
            tvResult.setTextColor(0xffd5302c);
        } else if (depAppraisalResult == 2) {//2合格
            tvResult.setText("合格");
            tvResult.setTextColor(0xffff9901);
        } else if (depAppraisalResult == 3) {//3不合格
            tvResult.setText("不合格");
            tvResult.setTextColor(0xff649bdf);
        }
    }

    private void initView() {
        // The list field survives onDestroyView along with the fragment instance, so clearing it
        // makes a recreated view start empty instead of with rows from the previous view.
        mMinzhupingyiList.clear();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMinzhupingyiAdapter = new MinzhupingyiAdapter(recyclerView, mMinzhupingyiList, R.layout.pb_item_adapter_minzhupingyi);
        recyclerView.setAdapter(mMinzhupingyiAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a network callback that arrives after this returns before it
        // touches them.
        unbinder.unbind();
    }

    /**
     * One handler serves all four bound clicks; only tv_explain leads to an action, and the three
     * image cases do nothing.
     */
    @OnClick({R.id.tv_explain, R.id.iv_buhege, R.id.iv_hege, R.id.iv_youxiu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_explain:
                showDialog();
                break;
            case R.id.iv_buhege:
                break;
            case R.id.iv_hege:
                break;
            case R.id.iv_youxiu:
                break;
        }
    }

    private void showDialog() {

        // A new untitled dialog is built on each tap. Its WebView loads the stored HTML with no
        // base URL, and the window is centred before showing.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_dialog_minzhupingyi_shuoming);
        WebView webView = (WebView) dialog.findViewById(R.id.webView);
        // The HTML is passed as-is and read as UTF-8.
        webView.loadDataWithBaseURL(null, mAppraisalProcessExplain, "text/html; charset=UTF-8", "UTF-8", null);
        // The attributes are read, changed and written back, because a change to gravity takes
        // effect on the window only through setAttributes.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
