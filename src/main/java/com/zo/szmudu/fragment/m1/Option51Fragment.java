/*
 * Shows one of three information lists, chosen by type, with paged loading. Tapping an entry opens
 * it in AppendixListOpenAcitvity. The type set through setType is saved with the instance state
 * and read back in onActivityCreated. initView then maps it to an endpoint and a section label
 * before building the adapter. Pages load only through the adapter's onLoadMore: loadData checks
 * after a delay whether currentPage still falls within the page count derived from nCount, and
 * requestMoreData posts to mUrl and appends the results.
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
import com.zo.szmudu.activity.AppendixListOpenAcitvity;
import com.zo.szmudu.adapter.InfoCommonListAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.InfoCommonListBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 通用信息列表，按 type 选择接口与栏目名称
 */
public class Option51Fragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private InfoCommonListAdapter mAdapter;
	private FragmentActivity mContext;
	Unbinder unbinder;

	private int type;
	/**
	 * Endpoint for list requests, picked in initView from type; requestMoreData posts to it.
	 */
	private String mUrl;
	/**
	 * Section label, passed both to the adapter and, as fromWhere, to the opened entry.
	 */
	private String typeString;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	private int currentPage = 1;
	private int pageSize = 10;
	private int nCount = 0;
	private List<InfoCommonListBean.CommonInfoForApiListBean> mList = new ArrayList<>();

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
		if (savedInstanceState != null) {
			// getInt falls back to the current type when the key is absent, so a value from
			// setType survives if nothing was saved.
			type = savedInstanceState.getInt("type", type);
		}
		initView();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored so that a fragment rebuilt by the system, which gets no setType call, still picks
		// the same endpoint.
		outState.putInt("type", type);
	}




	private void initView() {
		// Only 1, 2 and 3 are mapped; any other type leaves mUrl and typeString null.
		if(type==1){
			mUrl = Config.urlApiInfoDoBestPositionInfoCommonList;
			typeString = "巾帼文明岗";
		}else if(type==2){
			mUrl = Config.urlApiInfoVolunteerInfoCommonList;
			typeString = "巾帼志愿者";
		}else if(type==3){
			mUrl = Config.urlApiInfoCaringMamaInfoCommonList;
			typeString = "爱心妈妈";
		}


		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 0, 0, (int) mDensity));
		mAdapter = new InfoCommonListAdapter(typeString,recyclerView, mList, R.layout.adapter_sy_option5);
		recyclerView.setAdapter(mAdapter);

		mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
			@Override
			public void onRetry() {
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
				// The entry is opened with type "loadUrl" and its page path as url, along with its
				// id, title, attachment count, visit type number and the section label.
				Intent i = new Intent(mContext, AppendixListOpenAcitvity.class);
				Bundle bundle = new Bundle();
				bundle.putString("InfoId", mList.get(position).getInfoId());
				bundle.putString("type", "loadUrl");
				bundle.putString("title", mList.get(position).getTitle());
				bundle.putString("url", mList.get(position).getPageNetPath());
				bundle.putInt("AttachmentCount", mList.get(position).getAttachmentCount());
				bundle.putString("fromWhere", typeString);
				bundle.putInt("VisitTypeNum", mList.get(position).getVisitTypeNum());
				i.putExtras(bundle);
				startActivity(i);
			}
		});

		mAdapter.setOnRecyclerViewListener(new InfoCommonListAdapter.OnRecyclerViewListener() {
			@Override
			public void onItemClick(View view, int position) {
				// This listener only logs the position, prefixed with "xx".
				LogUtil.i("xx"+position);
			}

			@Override
			public boolean onItemLongClick(View view, int position) {

				return false;
			}
		});

	}



	private void loadData(final int idSwipe) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// With nCount 25 and pageSize 10, nPage is 25/10+1 = 3, so requests stop once
				// currentPage passes 3.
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
		// Sends the current page and advances the counter at once; onRetry steps it back after a
		// failure.
		map.put("CurrentPage", currentPage++);
		map.put("PageSize", pageSize);
		XHttp.obtain().post(mContext, mUrl, map, new HttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				InfoCommonListBean re = JSON.parseObject(t, InfoCommonListBean.class);
				int errorCode = re.getResCode();
				String msg = re.getResMsg();
				if (errorCode == 1) {
					nCount = re.getNCount();
					mAdapter.addAll(re.getCommonInfoForApiList());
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
