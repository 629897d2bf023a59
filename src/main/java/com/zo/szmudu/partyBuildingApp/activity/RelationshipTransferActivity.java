/*
 * Shows the current branch name passed in the "mDepName" extra, lets the user move to another
 * branch by serial number, and lists past transfers in a load-more RecyclerView. A transfer takes
 * two requests: requestDepId resolves the serial to a DepId and DepName, showConfirmDialog asks
 * the user, and requestModifyDep performs the move. The paging fields pageCount, currentPage and
 * resCode are shared by loadData, requestRecord and the reset after a successful transfer. The
 * records live in the static RelationshipTransfer.mRelationshipTransferList, which is cleared when
 * the list is set up and when the screen is destroyed.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.RelationshipTransferAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.RelationshipTransfer;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 组织关系转移：显示当前支部（extra "mDepName"），输入新支部串码查询支部后确认转移；下方为转移记录
 */
public class RelationshipTransferActivity extends BaseActivity {

    private RelationshipTransferActivity mContext;
    private LocalBroadcastManager mLocalBroadcastManager;
    private TextView tvDepNow;
    private EditText etDepSerial;
    private RelationshipTransferAdapter mAdapter;
    private String mDepName;
    /**
     * pageCount starts at 1 so the first load can request page 1 before the total is known. It is
     * recomputed from the server's count after each page.
     */
    private int pageCount = 1;
    /**
     * currentPage is the next page to request. loadData post-increments it, and onError in
     * requestRecord steps it back.
     */
    private int currentPage = 1;
    /**
     * resCode holds the ResCode of the last record response. Any value other than 1 makes the next
     * loadData show a load error instead of requesting.
     */
    private int resCode = 1;
    /**
     * pageSize is sent as PageSize and is also the divisor used to turn the record count into
     * pageCount.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_relationship_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, mDepName stays null and showDepName displays the placeholder text for no
        // branch.
        if (bundle != null) {
            mDepName = bundle.getString("mDepName");
        }
        tvDepNow = (TextView) findViewById(R.id.tv_dep_now);
        etDepSerial = (EditText) findViewById(R.id.et_dep_serial);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serial = etDepSerial.getText().toString().trim();
                if (XEmptyUtils.isSpace(serial)) {
                    XToast.warning("请输入支部串码");
                } else {
                    requestDepId(serial);
                }
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("组织关系转移");
        showDepName();

        // The list is static and outlives any one screen, so it is cleared first to keep records
        // from an earlier visit from showing before page 1 arrives.
        RelationshipTransfer.mRelationshipTransferList.clear();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RelationshipTransferAdapter(recyclerView, RelationshipTransfer.mRelationshipTransferList, R.layout.pb_item_adapter_relationship_transfer);
        mAdapter.isLoadMore(true);
        // No other code calls loadData, so records are fetched only when the adapter invokes
        // onLoadMore or onRetry.
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void showDepName() {
        tvDepNow.setText("当前支部：" + (XEmptyUtils.isSpace(mDepName) ? "无" : mDepName));
    }

    /**
     * 根据支部串码查询支部
     */
    private void requestDepId(String depSerialNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("DepSerialNum", depSerialNum);
        // The lookup changes nothing on the server side. Only a ResCode of 1 leads to the
        // confirmation dialog.
        XUtils.Post(mContext, Config.urlApiSerialNumDepInfo, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        // optString returns an empty string for missing keys, so a success reply
                        // without DepName still opens the dialog with an empty name.
                        showConfirmDialog(jsonObject.optString("DepId"), jsonObject.optString("DepName"));
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showConfirmDialog(final String depId, final String depName) {
        new AlertDialog.Builder(mContext)
                .setTitle("组织关系转移")
                .setMessage("确定将组织关系转移至“" + depName + "”吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is passed along so the header can be updated after the move
                        // without another lookup.
                        requestModifyDep(depId, depName);
                    }
                })
                .show();
    }

    /**
     * 转移到新支部
     */
    private void requestModifyDep(String depId, final String depName) {
        Map<String, Object> params = new HashMap<>();
        params.put("DepId", depId);
        XUtils.Post(mContext, Config.urlApiModifyDep, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        XToast.success("转移成功");
                        // On success it updates the header, clears the serial input, notifies
                        // other screens and then resets paging.
                        mDepName = depName;
                        showDepName();
                        etDepSerial.setText("");
                        // 我的页面刷新支部
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.RELATIONSHIP_TRANSFER_LOCAL_BROADCAST));
                        //刷新转移记录
                        pageCount = 1;
                        currentPage = 1;
                        resCode = 1;
                        // Clearing the adapter and re-enabling load-more lets the adapter request
                        // page 1 again, so the list is rebuilt and includes the new transfer.
                        mAdapter.clear();
                        mAdapter.isLoadMore(true);
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {
        // The decision is made when the delayed Runnable runs, using the paging state as it is at
        // that moment and not as it was when the load was requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, if nCount is 45, pageCount becomes 3. Pages 1, 2 and 3 are
                // requested, and then currentPage is 4, which is greater than 3, so load-more is
                // turned off.
                if (resCode == 1) {
                    if (currentPage <= pageCount) {
                        requestRecord(currentPage++);
                    } else {
                        mAdapter.isLoadMore(false);
                    }
                } else {
                    mAdapter.showLoadError();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    /**
     * 转移记录
     */
    private void requestRecord(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentPage", page);
        params.put("PageSize", pageSize);
        XUtils.Post(mContext, Config.urlApiModifyDepRecordList, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                RelationshipTransfer bean = new Gson().fromJson(result, new TypeToken<RelationshipTransfer>() {
                }.getType());
                // The server's code is stored even when it is not 1, which blocks the next page
                // request.
                resCode = bean.getResCode();
                int nCount = bean.getNCount();
                // Records are appended to what is already shown. A response with no list adds
                // nothing but still updates the count.
                if (bean.getModifyDepRecordInfoForApiList() != null) {
                    mAdapter.addAll(bean.getModifyDepRecordInfoForApiList());
                }
                // Ceiling division of nCount by pageSize: 45 gives 5 remainder, so the result is 2
                // + 1 = 3; 40 gives exactly 2; 0 gives 0, so the next loadData finds 2 > 0 and
                // turns off load-more.
                int x = nCount % pageSize;
                int y = nCount / pageSize;
                pageCount = x > 0 ? y + 1 : y;
                // Load-more is re-enabled after every page. Whether the loading actually stops is
                // decided in loadData by comparing currentPage with pageCount.
                mAdapter.isLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // This undoes the post-increment in loadData, so a retry requests the same page
                // again.
                currentPage--;
                mAdapter.showLoadError();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The static list is cleared before super.onDestroy so it does not keep this screen's
        // records after it closes.
        RelationshipTransfer.mRelationshipTransferList.clear();
        super.onDestroy();
    }
}
