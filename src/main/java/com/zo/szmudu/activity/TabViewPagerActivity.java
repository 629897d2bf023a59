/*
 * Shows a titled screen whose tabs and pages are chosen by the "fromWhere" extra of the launching
 * intent. onCreate reads the "title" and "fromWhere" extras and closes the screen at once when the
 * intent carries no extras. Otherwise initView fills two parallel lists, one of tab labels and one
 * of page fragments, according to which category string fromWhere matches. Both lists go to a
 * BaseViewPagerAdapter, and the TabLayout is then tied to the ViewPager so that tabs and pages
 * switch together. The back button closes the screen.
 */
package com.zo.szmudu.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zo.szmudu.R;
import com.zo.szmudu.adapter.BaseViewPagerAdapter;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.fragment.m1.Option21Fragment;
import com.zo.szmudu.fragment.m1.Option22Fragment;
import com.zo.szmudu.fragment.m1.Option23Fragment;
import com.zo.szmudu.fragment.m1.Option51Fragment;
import com.zo.szmudu.fragment.m1.Option61Fragment;
import com.zo.szmudu.fragment.m1.Option62Fragment;
import com.zo.szmudu.fragment.m1.Option71Fragment;
import com.zo.szmudu.fragment.m1.Option72Fragment;
import com.zo.szmudu.fragment.m1.Option73Fragment;
import com.zo.szmudu.fragment.m1.Option81Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Both values come from the launch extras and are read once, in onCreate, before initView
     * runs.
     */
    private String title, fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        ButterKnife.bind(this);
        //使用getExtras一次性获取所有
        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to choose the tabs from, so the screen ends instead of
        // building an empty pager.
        if(bundle!=null){
            title = bundle.getString("title");
            fromWhere = bundle.getString("fromWhere");
            initView();
        }else{
            finish();
        }


    }

    private void initView(){
        txtBarTitle.setText(title);
        //首先设置TabLayout为固定模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Labels and fragments are paired by index, so each branch must add them in the same order
        // and in equal numbers. A fromWhere that matches no case leaves both lists empty.
        List<String> tabTitles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        switch (fromWhere) {
            case "巾帼风采":
                tabTitles.add("巾帼文明岗");
                tabTitles.add("巾帼志愿者");
                tabTitles.add("爱心妈妈");
                // One fragment class serves all three tabs here, told apart by setType values 1, 2
                // and 3 in tab order.
                Option51Fragment f51 = new Option51Fragment();
                f51.setType(1);
                fragments.add(f51);
                Option51Fragment f51_1 = new Option51Fragment();
                f51_1.setType(2);
                fragments.add(f51_1);
                Option51Fragment f51_2 = new Option51Fragment();
                f51_2.setType(3);
                fragments.add(f51_2);
                break;
            case "维权关爱":
                tabTitles.add("法律常识");
                tabTitles.add("法律咨询");
                fragments.add(new Option61Fragment());
                fragments.add(new Option62Fragment());
                break;
            case "阵地平台":
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabTitles.add("家长学校");
                tabTitles.add("妇女儿童活动中心");
                tabTitles.add("妇女儿童活动之家");
                tabTitles.add("儿童快乐家园");
                Option81Fragment f81 = new Option81Fragment();
                f81.setType(1);
                fragments.add(f81);
                Option81Fragment f81_1 = new Option81Fragment();
                f81_1.setType(2);
                fragments.add(f81_1);
                Option81Fragment f81_2 = new Option81Fragment();
                f81_2.setType(3);
                fragments.add(f81_2);
                Option81Fragment f81_3 = new Option81Fragment();
                f81_3.setType(4);
                fragments.add(f81_3);
                break;
            case "走进妇联":
                tabTitles.add("妇联简介");
                tabTitles.add("下属组织");
                tabTitles.add("服务热线");
                fragments.add(new Option21Fragment());
                fragments.add(new Option22Fragment());
                fragments.add(new Option23Fragment());
                break;
            case "创新创业":
                tabTitles.add("技能培训");
                tabTitles.add("小额贷款");
                tabTitles.add("招聘信息");
                tabTitles.add("创新创业");
                // Tabs 2 and 4 reuse one fragment class with types 2 and 4, matching their tab
                // positions. Tabs 1 and 3 use their own classes and get no type.
                Option71Fragment f71 = new Option71Fragment();
                fragments.add(f71);
                Option72Fragment f72 = new Option72Fragment();
                f72.setType(2);
                fragments.add(f72);
                Option73Fragment f73 = new Option73Fragment();
                fragments.add(f73);
                Option72Fragment f72_1 = new Option72Fragment();
                f72_1.setType(4);
                fragments.add(f72_1);
                break;
        }
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tabs are built from the adapter, which holds
        // tabTitles.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 4 pages on either side is larger than the widest gap between pages here,
        // which is three in the four-tab branches. All pages therefore stay kept instead of being
        // destroyed and rebuilt as the user swipes.
        viewPager.setOffscreenPageLimit(4);


    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
