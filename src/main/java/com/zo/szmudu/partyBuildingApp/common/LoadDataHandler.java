/*
 * Offers a showNoData hook whose body does nothing.
 */
package com.zo.szmudu.partyBuildingApp.common;

public class LoadDataHandler {
    public void showNoData() {

    }
}
