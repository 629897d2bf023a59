/*
 * Inflates the shared list layout, binds recyclerView and, once the activity is created, gives it
 * a vertical LinearLayoutManager.
 */
package com.zo.szmudu.fragment.m1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zo.szmudu.R;
import com.zo.szmudu.fragment.BaseFragment;

public class Option74Fragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FragmentActivity mContext;
    private int type;//接收此fragment界面的类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_recyclerlist, container, false);

        // Binding here, before onActivityCreated calls initView, is what makes recyclerView
        // non-null when the layout manager is set.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        initView();
    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views bound in onCreateView so they are released along with the view
        // hierarchy.
        unbinder.unbind();
    }

}
