/*
 * Shows the user's delivery addresses as a paged list, lets them set a default, edit, delete or
 * add one, and sends a picked address to other screens over EventBus. Pages come from
 * requestMoreData, which loadData gates against the total count from the last reply; idSwipe 1
 * clears the adapter first and 2 appends. Row buttons arrive as AddressListEvent on the main
 * thread. Edit and add open AddressManageActivity with request code 1, and a result code of 2 from
 * it reloads the list from page 1. The activity registers on the default bus in onCreate and
 * unregisters in onDestroy.
 */
package com.zo.szmudu.activity.m5;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m5.AddressListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m5.AddressListBean;
import com.zo.szmudu.event.m5.AddressListEvent;
import com.zo.szmudu.event.m5.AddressListToPointMallExchangeEvent;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_bar_option)
    TextView txtBarOption;
    private AddressListAdapter mAdapter;
    /**
     * Next page number to request; requestMoreData post-increments it as it builds each request,
     * so after a request it already points at the following page.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total count reported by the server; it is 0 before any reply, which makes loadData allow
     * exactly page 1.
     */
    private int nCount = 0;
    /**
     * Row data handed to the adapter; the item-click and edit handlers read rows from it by
     * adapter position.
     */
    private List<AddressListBean.MartRevAddrInfoForRevAddrListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        // Registration is needed for onEventThread to receive row button events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Sets up the title bar, list and listeners; no request is issued here, so rows load only
     * through the load-more callback or a reload.
     */
    private void initView() {

        txtBarOption.setText("添加");
        txtBarTitle.setText("管理收货地址");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing of mDensity times 12 pixels below each row.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, 0, 0, 0, (int) (mDensity * 12)));
        mAdapter = new AddressListAdapter(recyclerView, mList, R.layout.adapter_address_good);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // A failed request has already advanced currentPage, so stepping back makes the
                // retry fetch the same page again.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 appends the next page without clearing existing rows.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true);
        mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a row posts its id, person, phone and address for any subscriber, then
                // closes this screen.
                EventBus.getDefault().post(new AddressListToPointMallExchangeEvent(mList.get(position).getRevAddrId(), mList.get(position).getPerson(), mList.get(position).getPhone(), mList.get(position).getAddress()));
                finish();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(AddressListEvent event) {
        int position = event.getPosition();
        // img_select and txt_select both set the default; any other id is ignored.
        switch (event.getView().getId()) {
            case R.id.img_select:
            case R.id.txt_select:
                toSetDefault(position);
                break;
            case R.id.txt_edit:
                toEditAddress(position);
                break;
            case R.id.txt_delete:
                toDeleteAddress(position);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the editor in edit mode (AddOrEdit 2) filled with the row's fields; request code 1
     * ties its result to onActivityResult.
     */
    private void toEditAddress(int position) {
        Intent intent = new Intent(this, AddressManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("RevAddrId", mList.get(position).getRevAddrId());
        bundle.putString("Person", mList.get(position).getPerson());
        bundle.putString("Phone", mList.get(position).getPhone());
        bundle.putString("Address", mList.get(position).getAddress());
        bundle.putInt("IsDefault", mList.get(position).getIsDefault());
        bundle.putInt("AddOrEdit", 2);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what AddressManageActivity sets after a successful save; any other
        // result, such as leaving with back, keeps the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            // Paging is reset and the list reloaded with clearing, since the saved row may have
            // changed or been added.
            mAdapter.isLoadMore(true);
            currentPage = 1;
            loadData(1);
        }
    }

    /**
     * Deletes on the server, then removes the row at the same position; a refusal from the server
     * shows as a toast and a transport failure does nothing.
     */
    private void toDeleteAddress(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("RevAddrId", mList.get(position).getRevAddrId());
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartDeleteRevAddr, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                // A resCode of 1 is treated as success in every reply handled here.
                if (bean.getResCode() == 1) {
                    mAdapter.remove(position);
                } else {
                    XToast.error(bean.getResMsg());
                }
            }
        });
    }

    /**
     * Once the server accepts the new default, the whole list is reloaded from page 1 so every row
     * shows the server's default flag.
     */
    private void toSetDefault(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("RevAddrId", mList.get(position).getRevAddrId());
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartSetDefaultMartRevAddr, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                if (bean.getResCode() == 1) {
                    mAdapter.isLoadMore(true);
                    currentPage = 1;
                    loadData(1);
                } else {
                    XToast.error(bean.getResMsg());
                }
            }
        });
    }

    /**
     * Waits Config.TIME_HANDLER_DELAY on a Handler bound to the calling thread, then requests the
     * current page only if it is within range.
     */
    private void loadData(final int idSwipe) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one: nCount 45 with pageSize 20 gives 45/20+1 = 3, so
                // pages 1 to 3 are fetched and page 4 shows load complete; nCount 40 also gives 3.
                int maxPage = nCount / pageSize + 1;
                if (currentPage <= maxPage) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }
            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(int idSwipe) {
        Map<String, Object> map = new HashMap<>();
        // Sends the current page, then advances currentPage for the next call.
        map.put("CurrentPage", currentPage++);
        map.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartRevAddrList, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(String errorMsg) {
                mAdapter.showLoadError();
            }

            @Override
            public void onSuccess(String result) {
                AddressListBean bean = JSON.parseObject(result, AddressListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Stores the latest total so the next loadData range check uses it.
                    nCount = bean.getNCount();
                    // Mode 1 (reload) clears existing rows before adding the first page.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getMartRevAddrInfoForRevAddrListForApiList());
                } else {
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.txt_bar_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            // Add mode: empty strings and IsDefault 0 open the editor blank, and AddOrEdit 1
            // selects add.
            case R.id.txt_bar_option:
                Intent intent = new Intent(this, AddressManageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("RevAddrId", "");
                bundle.putString("Person", "");
                bundle.putString("Phone", "");
                bundle.putString("Address", "");
                bundle.putInt("IsDefault", 0);
                bundle.putInt("AddOrEdit", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
