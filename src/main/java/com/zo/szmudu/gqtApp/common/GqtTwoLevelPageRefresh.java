/*
 * Carries no fields. GqtEventFragment reloads its list from page one whenever one is posted.
 */
package com.zo.szmudu.gqtApp.common;

/**
 * EventBus 事件：二级页面（志愿活动详情、扫码签到）改变了报名状态，通知志愿活动列表刷新。
 */
public class GqtTwoLevelPageRefresh {

    public GqtTwoLevelPageRefresh() {
    }
}
