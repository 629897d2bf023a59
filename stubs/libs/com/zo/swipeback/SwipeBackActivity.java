// Stand-in for the swipe-back base activity com.zo.swipeback.SwipeBackActivity (not served by
// any registry). The project calls no swipe-back API, so this is a plain AppCompatActivity.
package com.zo.swipeback;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
