/*
 * Lets the user exchange points for one points-mall item. onCreate reads the item's id, title,
 * per-item points, thumbnail, sale count and address flag from the Intent extras, fills the views
 * in initView, then requestAddress prefills the recipient from the first saved address. The
 * recipient can later be replaced by an AddressListToPointMallExchangeEvent, which is why the page
 * registers with EventBus in onCreate and unregisters in onDestroy. The add/remove button keeps
 * countGood and the shown total in step. toSubmit posts the order, and on success it posts
 * PointMallRefreshEvent and closes the page.
 */
package com.zo.szmudu.activity.m5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m5.AddressListBean;
import com.zo.szmudu.event.m5.AddressListToPointMallExchangeEvent;
import com.zo.szmudu.event.m5.PointMallRefreshEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointMallExchangeActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_points)
    TextView txtPoints;
    @BindView(R.id.txt_exec_count)
    TextView txtBuyCount;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.btn_anim_shop)
    AnimShopButton btnAnimShop;
    @BindView(R.id.txt_points_all)
    TextView txtPointsAll;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_good)
    LinearLayout llGood;

    /**
     * Sent as RecGoodId with the order, and passed on to the detail page when the item row is
     * tapped.
     */
    private String mGoodId;

    private String mTitle;
    /**
     * Points for one item; the shown total is countGood times this value.
     */
    private int mPerPoint;
    private String mThumbnailNetPath;
    /**
     * Only displayed, as "x" followed by the number; it is not sent with the order.
     */
    private int mSaleCount;
    /**
     * Any value other than 0 or 1 leaves the address row at the visibility the layout gives it,
     * and toSubmit then never asks for an address.
     */
    private int mIsNeedRevAddr;    //是否需要填写收货地址，0-不需要，1-需要

    /**
     * Stays null until the address request or an address event supplies one; an order that needs
     * an address is not posted while it is null.
     */
    private String mAddressId; //收货地址ID
    /**
     * Quantity to exchange, set to 1 in initView and then to the button's value after each
     * successful add or remove; sent as ExchCount.
     */
    private int countGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_mall_exchange);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no item to show, so the page closes at once. With extras, a
        // missing string key reads as null and a missing int key as 0, so a missing IsNeedRevAddr
        // hides the address row.
        if (extras == null) {
            finish();
        } else {
            mGoodId = extras.getString("GoodId"); //商品GoodId

            mTitle = extras.getString("Title");
            mPerPoint = extras.getInt("PerPoint");
            mThumbnailNetPath = extras.getString("ThumbnailNetPath");
            mSaleCount = extras.getInt("SaleCount");
            mIsNeedRevAddr = extras.getInt("IsNeedRevAddr");

            // The fields above must be set first, because initView reads them.
            initView();

            requestAddress();
        }
    }

    /**
     * 请求地址列表
     */
    private void requestAddress() {

        Map<String, Object> param = new HashMap<>();
        // Asking for page 1 with a page size of 1 returns at most the first saved address, which
        // is all the prefill needs.
        param.put("CurrentPage", 1);
        param.put("PageSize", 1);
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartRevAddrList, param, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                //解析非基本类型建议使用JavaBean
                AddressListBean bean = JSON.parseObject(result, AddressListBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();

                // 解析成功
                if (resCode == 1) {
                    List<AddressListBean.MartRevAddrInfoForRevAddrListForApiListBean> martRevAddrInfoForRevAddrListForApiList = bean.getMartRevAddrInfoForRevAddrListForApiList();
                    // With no saved address, the recipient views and mAddressId keep their values,
                    // so an order that needs an address is refused until one is picked.
                    if (martRevAddrInfoForRevAddrListForApiList.size() > 0) {
                        txtName.setText(martRevAddrInfoForRevAddrListForApiList.get(0).getPerson());
                        txtPhone.setText(martRevAddrInfoForRevAddrListForApiList.get(0).getPhone());
                        txtAddress.setText(martRevAddrInfoForRevAddrListForApiList.get(0).getAddress());
                        mAddressId = martRevAddrInfoForRevAddrListForApiList.get(0).getRevAddrId();
                    }

                } else {
                    // A transport failure gets the HTTP engine's own message, and the address
                    // stays empty.
                    XToast.error(resMsg);
                }
            }

            // A network failure shows nothing and leaves the recipient as it was.
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        // For example, IsNeedRevAddr 1 shows the address row, so tapping it can open the address
        // list.
        if (mIsNeedRevAddr == 1) {
            llAddress.setVisibility(View.VISIBLE);
        } else if (mIsNeedRevAddr == 0) {
            llAddress.setVisibility(View.GONE);
        }
        txtBarTitle.setText("积分商城");
        XImage.getInstance().load(imgItem, mThumbnailNetPath, 2);
        txtTitle.setText(mTitle);
        txtPoints.setText(mPerPoint + "");
        txtCount.setText("x" + mSaleCount);
        // The quantity starts at 1, so the total starts equal to the per-item points.
        countGood = 1;
        txtBuyCount.setText("x" + countGood);
        txtPointsAll.setText(mPerPoint + "");
        btnAnimShop.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int currentValue) {
                countGood = currentValue;
                txtBuyCount.setText("x" + countGood);
                // For example, 3 items at 50 points each shows 150.
                int cost = countGood * mPerPoint;
                txtPointsAll.setText(cost + "");
            }

            // A refused add keeps the previous count and total.
            @Override
            public void onAddFailed(int currentValue, FailType failtType) {

            }

            @Override
            public void onDelSuccess(int currentValue) {
                countGood = currentValue;
                txtBuyCount.setText("x" + countGood);
                int cost = countGood * mPerPoint;
                txtPointsAll.setText(cost + "");
            }

            // A refused remove also keeps the previous count and total.
            @Override
            public void onDelFaild(int currentValue, FailType failType) {

            }
        });
    }

    /**
     * 接收地址管理传递的数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(AddressListToPointMallExchangeEvent event) {
        txtName.setText(event.getPerson());
        txtPhone.setText(event.getPhone());
        txtAddress.setText(event.getAddress());
        mAddressId = event.getId();
    }

    @OnClick({R.id.img_bar_back, R.id.ll_address, R.id.txt_submit, R.id.ll_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_address:
                //打开地址管理界面
                Intent intentAM = new Intent(PointMallExchangeActivity.this, AddressListActivity.class);
                startActivity(intentAM);
                break;
            case R.id.ll_good:
                // 跳转到商品详情页
                Intent intentD = new Intent(PointMallExchangeActivity.this, PointsMallDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("GoodId", mGoodId);    //商品GoodId
                // Marks this exchange page as the caller of the detail page.
                bundle.putString("fromWhere", "PointMallExchangeActivity");    //从兑换页发起

                intentD.putExtras(bundle);
                startActivity(intentD);
                break;
            case R.id.txt_submit:
                // 提交兑换订单
                toSubmit();
                break;
        }
    }

    /**
     * 提交兑换订单
     */
    private void toSubmit() {
        // Only an order that needs an address and has none is stopped here; when no address is
        // needed, a null mAddressId is sent as is.
        if (mIsNeedRevAddr == 1 && mAddressId == null) {
            XToast.error("请选择收货地址");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("RecGoodId", mGoodId);
        param.put("ExchCount", countGood);
        // The order also sends the recipient fields exactly as they are displayed, so text set by
        // the layout is sent as well when no address is required and none was loaded.
        param.put("Remark", edtRemarks.getText().toString().trim());
        // Null when no address was loaded or chosen.
        param.put("RecRevAddrId", mAddressId);
        param.put("RecPerson", txtName.getText().toString().trim());
        param.put("RecPhone", txtPhone.getText().toString().trim());
        param.put("RecAddress", txtAddress.getText().toString().trim());

        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartExchGood, param, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                //解析非基本类型建议使用JavaBean
                SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();

                // 解析成功
                if (resCode == 1) {
                    XToast.success(resMsg);

                    // 更新积分商城
                    EventBus.getDefault().post(new PointMallRefreshEvent(true));

                    // 关闭页面
                    finish();
                } else {
                    // On a refused order the page stays open with the same quantity and recipient,
                    // so the user can change them and submit again.
                    XToast.error(resMsg);

                }
            }

            // A network failure shows nothing and leaves the page open.
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //取消注册
        EventBus.getDefault().unregister(this);
    }

}
