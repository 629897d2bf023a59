/*
 * Lists hotline phone numbers page by page and opens the dialler for a tapped entry. initView
 * builds the list and registers the listeners without fetching anything, so the adapter's
 * onLoadMore starts every page load. loadData waits Config.TIME_HANDLER_DELAY, then compares
 * currentPage with the page count derived from nCount. It either calls requestMoreData or marks
 * loading as complete. requestMoreData posts CurrentPage and PageSize, stores the returned total
 * in nCount and appends the items.
 */
package com.zo.szmudu.fragment.m1;

import android.content.Intent;
import android.net.Uri;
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
import com.zo.szmudu.adapter.m1.HotlineAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m1.HotlineBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热线电话列表
 */
public class Option23Fragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private HotlineAdapter mAdapter;
	private FragmentActivity mContext;
	Unbinder unbinder;

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	private int currentPage = 1;
	private int pageSize = 10;
	/**
	 * Server-reported total, 0 before any success, so the first check computes one page and lets
	 * page 1 through.
	 */
	private int nCount = 0;
	private List<HotlineBean.HotlineContentInfoForListForApiListBean> mList = new ArrayList<>();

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
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));
		mAdapter = new HotlineAdapter(recyclerView, mList, R.layout.adapter_sy_option23);
		recyclerView.setAdapter(mAdapter);

		mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
			@Override
			public void onRetry() {
				// Undoes the increment requestMoreData made when it sent the failed page, so the
				// retry sends that page again.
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
				// ACTION_DIAL opens the dialer with the number pre-filled; the user still has
				// to place the call, so no CALL_PHONE permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mList.get(position).getPhone()));
				startActivity(intent);


			}
		});
	}



	private void loadData(final int idSwipe) {
		// The Handler binds to the calling thread's looper, and the page check runs after the
		// configured delay rather than straight away.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// With pageSize 10 and nCount 23, nPage is 23/10+1 = 3; once currentPage reaches 4
				// the adapter is told loading is complete.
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
		map.put("CurrentPage", currentPage++);
		map.put("PageSize", pageSize);
		XHttp.obtain().post(mContext, Config.urlApiAppIndexHotlineHotlineContentList, map, new HttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				HotlineBean re = JSON.parseObject(t, HotlineBean.class);
				int errorCode = re.getResCode();
				String msg = re.getResMsg();
				// A result code of 1 means success; otherwise the server message is shown and the
				// adapter is switched to its error state.
				if (errorCode == 1) {
					nCount = re.getNCount();
					mAdapter.addAll(re.getHotlineContentInfoForListForApiList());
				} else {
					XToast.error(msg);
					mAdapter.showLoadError();
				}
			}

			@Override
			public void onFinished() {}

			@Override
			public void onFailed(String errorMsg) {
				// A transport failure also puts the adapter in its error state, but without a
				// toast.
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
