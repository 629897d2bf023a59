package com.zo.szmudu.event.m5;

import android.view.View;

/**
 * Event object sent by PointsMallAdapter when a row's exchange button is clicked: the clicked
 * view and the row position.
 */
public class PointsMallEvent {

    public View view;
    public int position;

    /**
     * Position is fixed when the event is built. A list change before handling makes it refer to a
     * different row.
     */
    public PointsMallEvent(View view, int position) {
        this.view = view;
        this.position = position;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
