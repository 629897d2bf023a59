/*
 * Sets up a screen with a fixed title and a vertical RecyclerView whose rows are separated by 1 dp
 * divider lines. The back image finishes the activity.
 */
package com.zo.szmudu.gqtApp.activity.m1;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.activity.BaseActivity;

public class GqtDynamicActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_dynamic);
        // bind must follow setContentView so the views exist, and must come before initView so the
        // fields are set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("青动态");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider colour comes from resources, and its 1 dp height is converted to pixels for
        // the screen density.
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(1)));
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
