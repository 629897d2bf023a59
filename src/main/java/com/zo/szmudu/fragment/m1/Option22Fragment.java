/*
 * Lists subordinate organisations page by page and opens either a detail screen or a nested list
 * when one is tapped. initView sets up the RecyclerView and an adapter over mList and registers
 * the load-more and click listeners. It fetches nothing itself, so pages arrive only when the
 * adapter calls onLoadMore. loadData then decides after a delay whether another page exists, and
 * requestMoreData posts for it, updating nCount and appending the results. currentPage, pageSize
 * and nCount form the shared paging state.
 */
package com.zo.szmudu.fragment.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m1.SubOrgDetailActivity;
import com.zo.szmudu.activity.m1.SubOrgListActivity;
import com.zo.szmudu.adapter.m1.SubOrgAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m1.SubOrgBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下属组织
 */
public class Option22Fragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private SubOrgAdapter mAdapter;
	private FragmentActivity mContext;
	Unbinder unbinder;

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	/**
	 * Next page number to request, starting at 1; requestMoreData advances it as soon as it sends,
	 * and onRetry moves it back.
	 */
	private int currentPage = 1;
	private int pageSize = 16;
	/**
	 * Total item count last reported by the server; it stays 0 until the first page succeeds,
	 * which makes the first page check allow page 1.
	 */
	private int nCount = 0;
	private List<SubOrgBean.FulianSubOrgInfoForListForApiListBean> mList = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base_recyclerlist, container, false);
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
		// mDensity comes from BaseFragment and is truncated to an int for the last divider
		// argument.
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));
		mAdapter = new SubOrgAdapter(recyclerView, mList, R.layout.adapter_sy_option222);
		recyclerView.setAdapter(mAdapter);

		mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
			@Override
			public void onRetry() {
				// Steps back the page that requestMoreData already counted as sent, so a retry
				// asks for the same page again.
				currentPage--;
			}

			@Override
			public void onLoadMore() {
				loadData(2);
			}
		});
		mAdapter.isLoadMore(true);
		mAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// An IsLeaf value of 1 opens the detail screen with the item's name, intro and
				// image path; any other value opens another list scoped to the item's DepId,
				// labelled with this section's name.
				if(mList.get(position).getIsLeaf()==1){
					Intent i = new Intent(mContext, SubOrgDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("Title", mList.get(position).getDepName());
					bundle.putString("BriefIntro", mList.get(position).getDepIntro());
					bundle.putString("ImageNetPath", mList.get(position).getImgNetPath());
					i.putExtras(bundle);
					startActivity(i);
				}else{
					Intent i = new Intent(mContext, SubOrgListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("DepId", mList.get(position).getDepId());
					bundle.putString("fromWhere", "下属组织");
					i.putExtras(bundle);
					startActivity(i);
				}

			}
		});
	}



	private void loadData(final int idSwipe) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// Integer division plus one: with nCount 35 and pageSize 16, nPage is 35/16+1 = 3,
				// so pages 1 to 3 are requested and a fourth call shows the load-complete state
				// instead.
				int nPage = nCount / pageSize + 1;
				if (currentPage <= nPage) {
					requestMoreData(idSwipe);
				} else {
					mAdapter.showLoadComplete();
				}
			}
		}, Config.TIME_HANDLER_DELAY);
	}

	private void requestMoreData(final int idSwipe) {
		Map<String, Object> map = new HashMap<>();
		// Post-increment sends the current page number and advances the counter before the
		// response arrives.
		map.put("CurrentPage", currentPage++);
		map.put("PageSize", pageSize);
		XHttp.obtain().post(mContext, Config.urlApiAppIndexSubOrgSubOrgContentList, map, new HttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				SubOrgBean re = JSON.parseObject(t, SubOrgBean.class);
				int errorCode = re.getResCode();
				String msg = re.getResMsg();
				if (errorCode == 1) {
					nCount = re.getNCount();
					mAdapter.addAll(re.getFulianSubOrgInfoForListForApiList());
				} else {
					XToast.error(msg);
					mAdapter.showLoadError();
				}
			}

			@Override
			public void onFinished() {}

			@Override
			public void onFailed(String errorMsg) {
				mAdapter.showLoadError();
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

}
