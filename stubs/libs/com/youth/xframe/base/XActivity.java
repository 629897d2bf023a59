// Stand-in for XFrame's com.youth.xframe.base.XActivity (library not served by any registry):
// onCreate runs super.onCreate, then setContentView(getLayoutId()) when it is > 0, then
// initData(savedInstanceState), then initView().
package com.youth.xframe.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class XActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        initData(savedInstanceState);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();
}
