/*
 * Opens the study-plan web page of the first topic in the static Xuexi.topicInfoForStudyIndexList
 * by setting the mTitle and mNetPath that CommonWebViewActivity uses. A full plan URL is used
 * first, then prefix plus save path. With no topic, or no address, it shows a toast and closes.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;

/**
 * 学习计划：显示当前专题（学习首页专题列表第 0 个）的学习计划网页
 */
public class StudyPlanActivity extends CommonWebViewActivity {

    @Override
    protected void readExtras() {
        mTitle = "学习计划";
        if (Xuexi.topicInfoForStudyIndexList.size() == 0) {
            XToast.info("暂无学习计划");
            finish();
            return;
        }
        Xuexi.TopicInfoForStudyIndexListBean topic = Xuexi.topicInfoForStudyIndexList.get(0);
        if (!XEmptyUtils.isSpace(topic.getStudyPlanUrl())) {
            mNetPath = topic.getStudyPlanUrl();
        } else if (!XEmptyUtils.isSpace(topic.getPlanlSavePath())) {
            // 没有完整地址时由前缀和保存路径拼成
            mNetPath = (topic.getPlanPrefix() == null ? "" : topic.getPlanPrefix()) + topic.getPlanlSavePath();
        } else {
            XToast.info("暂无学习计划");
            finish();
        }
    }
}
