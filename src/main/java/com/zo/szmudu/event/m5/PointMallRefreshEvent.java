/*
 * Event carrying one flag that says whether the point mall should refresh, readable as a field or
 * through the getter.
 */
package com.zo.szmudu.event.m5;

public class PointMallRefreshEvent {

    public boolean isRefresh;
    public PointMallRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
