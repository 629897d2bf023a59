/*
 * A form for creating or editing one personal honor record, made of a date chosen from a picker
 * and free text. initData reads the mode and any existing values from the launching intent, and
 * initView prefills the form from them. submit validates both fields and posts them to one
 * endpoint that serves both modes; the id it sends tells them apart. On success the screen returns
 * RESULT_OK so the caller can refresh its list.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 添加 / 修改个人荣誉。extra "AddOrEdit"：0 添加，1 修改（带 "IhId"、"AchieveTime"、"HonorContent"）。
 * 保存成功后 RESULT_OK 返回，列表刷新。
 */
public class AddPersonalHonorActivity extends BaseActivity {

    private AddPersonalHonorActivity mContext;
    private TextView tvAchieveTime;
    private EditText etContent;
    /**
     * Only 1 selects edit mode. Any other value, including a missing extra that Bundle.getInt
     * reads as 0, is treated as add.
     */
    private int mAddOrEdit = 0;
    private int mIhId = 0;
    private String mAchieveTime = "";
    private String mHonorContent = "";

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_add_personal_honor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // Without extras the field defaults stay, which gives an empty add form.
        if (bundle != null) {
            mAddOrEdit = bundle.getInt("AddOrEdit");
            mIhId = bundle.getInt("IhId");
            // The "" default keeps initView from writing null into the views when an edit extra is
            // absent.
            mAchieveTime = bundle.getString("AchieveTime", "");
            mHonorContent = bundle.getString("HonorContent", "");
        }
        tvAchieveTime = (TextView) findViewById(R.id.tv_achieve_time);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAchieveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mAddOrEdit == 1 ? "修改荣誉" : "添加荣誉");
        tvAchieveTime.setText(mAchieveTime);
        etContent.setText(mHonorContent);
        // Moves the cursor after the prefilled text so typing appends to it.
        etContent.setSelection(etContent.getText().length());
    }

    private void showDatePicker() {
        // The picker always opens on today's date, not on the date already shown in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month index 2 is written as "03". The %02d
                // padding gives two-digit months and days.
                tvAchieveTime.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        // Values are read from the views rather than the stored extras, so the user's edits are
        // what get sent.
        String achieveTime = tvAchieveTime.getText().toString().trim();
        String honorContent = etContent.getText().toString().trim();
        // isSpace rejects empty and whitespace-only text. Each failed check shows a warning and
        // returns before any request is made.
        if (XEmptyUtils.isSpace(achieveTime)) {
            XToast.warning("请选择获得时间");
            return;
        }
        if (XEmptyUtils.isSpace(honorContent)) {
            XToast.warning("请输入荣誉内容");
            return;
        }
        // Edit mode sends the stored IhId. Add mode sends 0 whatever IhId the intent carried.
        Map<String, Object> params = new HashMap<>();
        // 0 为添加
        params.put("IndividualHonorId", mAddOrEdit == 1 ? mIhId : 0);
        params.put("AchieveTime", achieveTime);
        params.put("HonorContent", honorContent);
        XUtils.Post(mContext, Config.urlApiAddOrEditIndividualHonor, params, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") == 1) {
                        XToast.success("保存成功");
                        // The result is set before finish so that it reaches the caller's
                        // activity-result handling.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        // On a server rejection the form stays open with its contents, so the user
                        // can correct them and submit again.
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
