package com.zo.szmudu.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 资讯详情: an info item's page ("url", "title") with its attachment list (from the
 * InfoCommonDetail endpoint of its category "fromWhere", when "AttachmentCount" > 0) — the web
 * screen of CommonWebDataActivity — plus one visit recorded for the item on opening
 * (InfoVisitCount/InfoVisitCountStatistics with "InfoId" and "VisitTypeNum").
 */
public class AppendixListOpenAcitvity extends CommonWebDataActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate finishes the screen when no extras were passed, and infoId is still null
        // then. So a visit is only counted for a screen that stays open and was handed an item id.
        if (!isFinishing() && !XEmptyUtils.isSpace(infoId)) {
            // A missing "VisitTypeNum" extra is sent as 0.
            requestVisitCount(getIntent().getIntExtra("VisitTypeNum", 0));
        }
    }

    /**
     * 浏览量统计
     */
    private void requestVisitCount(int visitTypeNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("InfoId", infoId);
        map.put("VisitTypeNum", visitTypeNum);
        XHttp.obtain().post(this, Config.urlApiInfoVisitCountInfoVisitCountStatistics, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The visit count is best effort: the result is only logged, failures are ignored,
                // and the page shows either way.
                SimpleBean bean = JSON.parseObject(json, SimpleBean.class);
                LogUtil.i("浏览量统计：" + bean.getResCode() + " " + bean.getResMsg());
            }

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
