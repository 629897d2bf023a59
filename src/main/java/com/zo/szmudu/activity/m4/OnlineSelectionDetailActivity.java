/*
 * Shows one vote question, chosen by the VoteQuesId passed in the launching intent's extras, as a
 * two-column grid of options, and lets the user pick some and submit them. requestData loads the
 * question into info and its options into the adapter, and item clicks flip each option's
 * IsThisUserHasVote flag between 0 and 1. On submit, toSubmit counts the flagged options against
 * info's vote type and count, and requestVote then posts their ids. A successful post sets result
 * code 2 and closes the screen. toSubmit reads info, so it relies on requestData having succeeded
 * first.
 */
package com.zo.szmudu.activity.m4;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.m4.OnlineSelectionDetailAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.SimpleBean;
import com.zo.szmudu.bean.m4.OnlineSelectionDetailBean;
import com.zo.szmudu.bean.m4.VoteIdBean;
import com.zo.szmudu.utils.divider.SimpleDividerItemDecoration;
import com.zo.szmudu.utils.http.XutilsHttpEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class OnlineSelectionDetailActivity extends BaseActivity {

	@BindView(R.id.txt_bar_title)
	TextView txtBarTitle;
	@BindView(R.id.txt_context)
	TextView txtContext;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.btn_submit)
	Button btnSubmit;

	private String mVoteQuesId;

	private OnlineSelectionDetailAdapter mAdapter;
	/**
	 * This list is passed to the adapter, and the click handler, toSubmit and requestVote all read
	 * selections from it. They see the server's options only if the adapter's clear and addAll act
	 * on this same list.
	 */
	private List<OnlineSelectionDetailBean.VoteQuesInfoForDetailForApiBean.VoteOptInfoForApiListBean> mList = new ArrayList<>();

	/**
	 * Null until the detail request succeeds; toSubmit dereferences it, which is why the layout keeps
	 * btn_submit hidden until the detail shows it.
	 */
	private OnlineSelectionDetailBean.VoteQuesInfoForDetailForApiBean info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_selection_detail);
		ButterKnife.bind(this);

		Bundle bundle = getIntent().getExtras();
		// Without extras the screen closes at once, and neither the views nor the request are set
		// up.
		if (bundle == null) {
			finish();
		} else {
			mVoteQuesId = bundle.getString("VoteQuesId");
			initView();
		}
	}

	private void initView() {
		txtBarTitle.setText("在线评选");
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(gridLayoutManager);
		// The divider insets scale with screen density. For example, a density of 2 gives 10, 24,
		// 10 and 0 pixels.
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
				OnlineSelectionDetailActivity.this, (int) (mDensity * 5),
				(int) (mDensity * 12), (int) (mDensity * 5), 0));

		mAdapter = new OnlineSelectionDetailAdapter(recyclerView, mList,
				R.layout.adapter_online_selection_detail);
		recyclerView.setAdapter(mAdapter);
		requestData();
		mAdapter.setOnRecyclerViewListener(new OnlineSelectionDetailAdapter.OnRecyclerViewListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (view.getId() == R.id.img_vote) {
					// Values other than 0 or 1 stay unchanged. notifyItemChanged redraws only the
					// tapped cell.
					if (mList.get(position).getIsThisUserHasVote() == 1) {
						mList.get(position).setIsThisUserHasVote(0);
					} else if (mList.get(position).getIsThisUserHasVote() == 0) {
						mList.get(position).setIsThisUserHasVote(1);
					}
					mAdapter.notifyItemChanged(position);
				}
			}

			@Override
			public boolean onItemLongClick(View view, int position) {
				return false;
			}
		});
	}

	/**
	 * 获取数据
	 */
	private void requestData() {
		Map<String, Object> map = new HashMap<>();
		map.put("VoteQuesId", mVoteQuesId);
		XHttp.obtain().post(this, Config.urlApiInteractVoteVoteQuesDetail, map,
				new HttpCallBack<String>() {
					@Override
					public void onSuccess(String result) {
						OnlineSelectionDetailBean bean = JSON.parseObject(
								result, OnlineSelectionDetailBean.class);
						if (bean.getResCode() == 1) {
							info = bean.getVoteQuesInfoForDetailForApi();
							// VoteType 1 means exactly VoteCount votes and 2 means at most
							// VoteCount; any other type shows the bare question. For example, type
							// 2 with a count of 3 appends "(最多投3票)".
							if (info.getVoteType()==1) {
								// 需投几票
								txtContext.setText(info.getQuesTxt()+"(需投"+info.getVoteCount()+"票)");
							} else if (info.getVoteType()==2) {
								// 最多投几票
								txtContext.setText(info.getQuesTxt()+"(最多投"+info.getVoteCount()+"票)");
							} else {
								txtContext.setText(info.getQuesTxt());
							}


							// Clearing first makes a repeated load replace the options instead of
							// appending to them.
							mAdapter.clear();
							mAdapter.addAll(info.getVoteOptInfoForApiList());

							info.getIsThisUserVote();
							// A value of 1 means this user has already voted, so submit is hidden.
							// Any value other than 0 or 1 leaves the visibility as it was.
							if (info.getIsThisUserVote()==1){
								// 已经提交过选票
								btnSubmit.setVisibility(View.GONE);
							}else if (info.getIsThisUserVote()==0){
								btnSubmit.setVisibility(View.VISIBLE);
							}
						} else {
							XToast.error(bean.getResMsg());
						}
					}

					@Override
					public void onFailed(String msg) {

					}

					@Override
					public void onFinished() {

					}
				});
	}

	@OnClick({ R.id.img_bar_back, R.id.btn_submit })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.img_bar_back:
			finish();
			break;
		case R.id.btn_submit:
			toSubmit();
			break;
		default:
			break;
		}
	}

	private void toSubmit() {
		int size = 0;
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getIsThisUserHasVote() == 1){
				size = size + 1;
			}
		}
		// With VoteCount 3, type 1 submits only when exactly 3 are chosen. Type 2 submits for 1 to
		// 3, warns "请选择" at 0 and warns at 4. Any other type sends nothing.
		if (info.getVoteType() == 1) {
			if (size==info.getVoteCount()){
				requestVote();
			}else {
				XToast.warning("您必须选"+info.getVoteCount()+"个");
			}
		} else if (info.getVoteType() == 2) {
			if (size==0){
				XToast.warning("请选择");
			}else {
				if (size<=info.getVoteCount()){
					requestVote();
				}else {
					XToast.warning("不多于"+info.getVoteCount()+"个");
				}
			}
		}
	}

	private void requestVote() {
		// Builds one entry per selected option, each carrying only its VoteOptId.
		ArrayList<VoteIdBean.VoteRecInfoListBean> list = new ArrayList<>();
		VoteIdBean bean = new VoteIdBean();
		bean.setVoteRecInfoList(list);
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getIsThisUserHasVote() == 1) {
				VoteIdBean.VoteRecInfoListBean voteIdBean = new VoteIdBean.VoteRecInfoListBean();
				voteIdBean.setVoteOptId(mList.get(i).getVoteOptId());
				bean.getVoteRecInfoList().add(voteIdBean);
			}
		}
		String jsonString = JSON.toJSONString(bean);
		LogUtil.i(jsonString);
		Map<String, Object> map = new HashMap<>();
		// The whole selection goes as one JSON string under the XutilsHttpEngine.JSON_STRING key
		// rather than as separate parameters.
		map.put(XutilsHttpEngine.JSON_STRING, jsonString);
		XHttp.obtain().post(this, Config.urlApiInteractVoteVoteAddVoteRecInfo,
				map, new HttpCallBack<String>() {
					@Override
					public void onSuccess(String result) {
						SimpleBean bean = JSON.parseObject(result,
								SimpleBean.class);
						if (bean.getResCode() == 1) {
							XToast.success(bean.getResMsg());

							// Result code 2 is set before finishing, so the launching activity
							// receives it in onActivityResult.
							setResult(2);
							OnlineSelectionDetailActivity.this.finish();
						} else {
							XToast.error(bean.getResMsg());
						}
					}

					@Override
					public void onFailed(String msg) {

					}

					@Override
					public void onFinished() {

					}
				});
	}
}
