/*
 * Form for adding or editing one delivery address, filled from the intent extras that
 * AddressListActivity supplies. onCreate reads the extras and closes the screen if there are none;
 * initView shows them, toSelect flips the default flag, and toSubmit posts the form. On success it
 * sets result code 2 and finishes so the list reloads. AddOrEdit 1 means add and 2 means edit, and
 * the value is sent to the server unchanged.
 */
package com.zo.szmudu.activity.m5;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;

import java.util.HashMap;
import java.util.Map;

public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.edt_people)
    EditText edtPeople;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Address id from the extras; the list screen passes an empty string when adding.
     */
    private String mRevAddrId;
    private String mPerson;
    private String mPhone;
    private String mAddress;
    /**
     * Default flag, 1 for default and 0 otherwise; toSelect changes it and toSubmit sends it.
     */
    private int mIsDefault;
    private int mAddOrEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // Without extras there is nothing to add or edit, so the screen closes before initView
            // touches the fields.
            finish();
        } else {
            mRevAddrId = bundle.getString("RevAddrId");
            mPerson = bundle.getString("Person");
            mPhone = bundle.getString("Phone");
            mAddress = bundle.getString("Address");
            mIsDefault = bundle.getInt("IsDefault");
            mAddOrEdit = bundle.getInt("AddOrEdit");
            initView();
        }
    }

    private void initView() {
        txtBarTitle.setText("收货地址");
        // The filled icon marks a default address; any other value gets the other icon.
        if (mIsDefault == 1) {
            imgSelect.setImageResource(R.mipmap.icon_gr_jfsc_xzdzp);
        } else {
            imgSelect.setImageResource(R.mipmap.icon_gr_jfsc_xzdzn);
        }
        edtPeople.setText(mPerson);
        edtPhone.setText(mPhone);
        edtAddress.setText(mAddress);
        if (mAddOrEdit == 1) {//新增
            btnSubmit.setText("新增");
        } else if (mAddOrEdit == 2) {//修改
            btnSubmit.setText("保存");
        }
    }

    @OnClick({R.id.img_bar_back, R.id.ll_select, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.ll_select:
                toSelect();
                break;
            case R.id.btn_submit:
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        // Field text is trimmed and sent without local checks; if the server refuses it, its
        // resMsg is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("RevAddrId", mRevAddrId);
        map.put("AddOrEdit", mAddOrEdit);
        map.put("IsDefault", mIsDefault);
        map.put("Person", edtPeople.getText().toString().trim());
        map.put("Phone", edtPhone.getText().toString().trim());
        map.put("Address", edtAddress.getText().toString().trim());
        XHttp.obtain().post(this, Config.urlApiFulianMyCenterMartMartAddOrEditRevAddr, map, new HttpCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                SimpleBean bean = JSON.parseObject(result, SimpleBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Code 2 is the value AddressListActivity.onActivityResult checks before
                    // reloading its list.
                    setResult(2);
                    finish();
                } else {
                    XToast.error(resMsg);
                }
            }
        });
    }

    private void toSelect() {
        // Only 0 and 1 toggle; any other value is left as it is and the icon does not change.
        if (mIsDefault == 1) {
            mIsDefault = 0;
            imgSelect.setImageResource(R.mipmap.icon_gr_jfsc_xzdzn);
        } else if (mIsDefault == 0) {
            mIsDefault = 1;
            imgSelect.setImageResource(R.mipmap.icon_gr_jfsc_xzdzp);
        }
    }
}
