package com.zo.szmudu.event.m5;

import android.view.View;

/**
 * Event object sent by AddressListAdapter when a row button is clicked: the clicked view
 * (its id tells which button) and the row position.
 */
public class AddressListEvent {

    /**
     * Position is captured at click time. If the list changes before handling, it may point at
     * another row.
     */
    public View view;
    public int position;

    public AddressListEvent(View view, int position) {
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
