/*
 * Event carrying one flag that says whether auto-scrolling should be on, readable as a field or
 * through the getter.
 */
package com.zo.szmudu.event;

public class AutoScrollEvent {
    public boolean isAutoScroll;

    public AutoScrollEvent(boolean isAutoScroll) {
        this.isAutoScroll = isAutoScroll;
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        isAutoScroll = autoScroll;
    }
}
