package com.zo.szmudu.partyBuildingApp.activity;

/**
 * 支部动态详情：网页，extra "Title" 和 "NetPath"
 */
public class Ezhibu3DongtaiActivity extends CommonWebViewActivity {

}
