/*
 * A thin instance wrapper that turns an HTML string into a Spanned by delegating to
 * MyUtils.strToHtml.
 */
package com.zo.szmudu.partyBuildingApp.utils;

import android.text.Spanned;

import com.zo.szmudu.utils.MyUtils;

/**
 * HTML 字符串转成可显示的富文本（font 颜色、换行等），同 {@link MyUtils#strToHtml}
 */
public class MyHtml {

    public Spanned toStr(String html) {
        return MyUtils.strToHtml(html);
    }
}
