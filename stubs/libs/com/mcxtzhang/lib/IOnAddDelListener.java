// Stand-in for com.mcxtzhang.lib.IOnAddDelListener (AnimShopButton library, not served by any
// registry): told the new count after each + or -, or why a + or - was refused.
package com.mcxtzhang.lib;

public interface IOnAddDelListener {

    enum FailType {
        COUNT_MAX,
        COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}
