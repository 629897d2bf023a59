/*
 * Shows the interaction tab as six tiles. onCreateView sets the title and registers this fragment
 * as each tile's click listener, and onClick maps the clicked view id to the activity to open. Two
 * tiles go through toListWithType to add a type extra, while the rest start their activity with no
 * extras. The fragment keeps no state and makes no network calls.
 */
package com.zo.szmudu.gqtApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zo.szmudu.R;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.activity.m2.GqtBlogActivity;
import com.zo.szmudu.gqtApp.activity.m2.GqtCourseActivity;
import com.zo.szmudu.gqtApp.activity.m2.GqtEventActivity;
import com.zo.szmudu.gqtApp.activity.m2.GqtExamineActivity;
import com.zo.szmudu.gqtApp.activity.m2.GqtKnowledgeContestActivity;
import com.zo.szmudu.gqtApp.activity.m2.GqtSayActivity;

/**
 * 互动：微团课、知识竞赛、志愿活动、青团子、敢想敢言、青评比的入口
 */
public class GqtTab2Fragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gqt_tab2, container, false);
        ((TextView) view.findViewById(R.id.txt_bar_title)).setText("互动");
        view.findViewById(R.id.ll_wtk).setOnClickListener(this);
        view.findViewById(R.id.ll_zsjs).setOnClickListener(this);
        view.findViewById(R.id.ll_zyhd).setOnClickListener(this);
        view.findViewById(R.id.ll_qtz).setOnClickListener(this);
        view.findViewById(R.id.ll_gxgy).setOnClickListener(this);
        view.findViewById(R.id.ll_qpb).setOnClickListener(this);
        return view;
    }

    /**
     * 青团子、敢想敢言的列表：type "1" 为全部，"0" 为我的
     */
    private void toListWithType(Class<?> cls, String type) {
        Intent intent = new Intent(getActivity(), cls);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wtk:    //微团课
                startActivity(new Intent(getActivity(), GqtCourseActivity.class));
                break;
            case R.id.ll_zsjs:    //知识竞赛
                startActivity(new Intent(getActivity(), GqtKnowledgeContestActivity.class));
                break;
            case R.id.ll_zyhd:    //志愿活动
                startActivity(new Intent(getActivity(), GqtEventActivity.class));
                break;
            case R.id.ll_qtz:    //青团子
                // Both list tiles open the full-list variant from here.
                toListWithType(GqtBlogActivity.class, "1");
                break;
            case R.id.ll_gxgy:    //敢想敢言
                toListWithType(GqtSayActivity.class, "1");
                break;
            case R.id.ll_qpb:    //青评比
                startActivity(new Intent(getActivity(), GqtExamineActivity.class));
                break;
            default:
                break;
        }
    }
}
