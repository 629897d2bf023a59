/*
 * Gives empty beforeTextChanged and afterTextChanged bodies, so subclasses need to implement only
 * onTextChanged, which stays abstract here.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatchAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
