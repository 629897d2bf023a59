/*
 * Drives the study tab: it fetches one daily choice question and a list of reading records from
 * the server. The question is shown in one of two panels, depending on whether it has been
 * answered, and the records fill a recycler view inside an AutoScrollView. onActivityCreated sets
 * up the views and issues both requests. Pull-to-refresh, and a result code of 2 from
 * DailyAnswerActivity, repeat both requests with flag 2, which clears the adapter first.
 * Auto-scrolling is switched off before each record request. It is switched back on by a
 * successful refresh, by onResume or by an AutoScrollEvent, the latter two only while mList is
 * non-empty.
 */
package com.zo.szmudu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m2.DailyAnswerActivity;
import com.zo.szmudu.activity.m2.ExperienceActivity;
import com.zo.szmudu.activity.m2.LearningMetratalsActivity;
import com.zo.szmudu.activity.m2.StudyRankingActivity;
import com.zo.szmudu.activity.m2.StudyRecordActivity;
import com.zo.szmudu.adapter.m2.StudyRecordAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.DailyAnswerBean;
import com.zo.szmudu.bean.m2.StudyRecordBean;
import com.zo.szmudu.event.AutoScrollEvent;
import com.zo.szmudu.utils.autoscroll.AutoScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class Tab2Fragment extends BaseFragment {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_problems)
    ImageView imgProblems;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.auto_scrollview)
    AutoScrollView autoScrollview;
    /**
     * Host activity captured in onActivityCreated and used as the context for HTTP calls, the
     * layout manager and intents, so it is null before that point.
     */
    private FragmentActivity mContext;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.txt_answer)
    TextView txtAnswer;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_question_ydt)
    LinearLayout llQuestionYdt;
    @BindView(R.id.txt_question2)
    TextView txtQuestion2;
    @BindView(R.id.img_problems2)
    ImageView imgProblems2;
    /**
     * Handed to the adapter at construction; its size gates re-enabling auto-scroll in onResume
     * and in the event handler.
     */
    private List<StudyRecordBean.MaReadRecInfoForMaReadRecListForApiListBean> mList = new ArrayList<>();
    private StudyRecordAdapter mAdapter;
    @BindView(R.id.ll_question_qdt)
    LinearLayout llQuestionQdt;
    /**
     * Question object re-serialised to JSON after a successful question reply; it stays null until
     * then, so taps on the question images do nothing before the first reply.
     */
    private String mDailyAnswerString;
    /**
     * Unbinding in onDestroyView nulls the bound view fields, which the HTTP callbacks check
     * before touching any view.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2, container, false);
        // Fills every @BindView field and attaches the click listeners; all the setup in
        // onActivityCreated relies on these fields being non-null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The order matters: initView creates mAdapter, and initSwipe sets up the swipe layout,
        // both of which the request callbacks use, so these must run before any request is sent.
        initSwipe();
        initView();
        reuqestQuestion();
        // Registered here and unregistered in onDestroyView, so AutoScrollEvent posts are received
        // only while a view exists.
        EventBus.getDefault().register(this);
        // Flag 1 only appends rows and never turns auto-scroll on; onResume or an AutoScrollEvent
        // does that later once mList has items.
        requestRecord(1);
    }

    /*
     *申请获取学习记录
     * */
    private void requestRecord(final int flag) {
        // Scrolling stays off while rows are being replaced; only a successful flag-2 reply turns
        // it back on inside this method.
        autoScrollview.setScrolled(false);
        Map<String, Object> map = new HashMap<>();
        // Always asks for the first page with at most 50 records; no further pages are requested.
        map.put("CurrentPage", 1);
        map.put("PageSize", 50);
        XHttp.obtain().post(mContext, Config.urlApiStudyFulianMaReadRecList, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The reply can arrive after the view is destroyed, when unbind has nulled
                // autoScrollview; returning here keeps the callback away from released views.
                if (autoScrollview == null) {
                    return;
                }
                StudyRecordBean bean = JSON.parseObject(json, StudyRecordBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Flag 2 is the refresh path (pull-to-refresh or the return from the answer
                    // screen), so the old rows are removed before the new ones are added.
                    if (flag == 2) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getMaReadRecInfoForMaReadRecListForApiList());
                    mAdapter.addAll(bean.getMaReadRecInfoForMaReadRecListForApiList());
                    mAdapter.addAll(bean.getMaReadRecInfoForMaReadRecListForApiList());
                    mAdapter.addAll(bean.getMaReadRecInfoForMaReadRecListForApiList());
                    mAdapter.addAll(bean.getMaReadRecInfoForMaReadRecListForApiList());
                    if (flag == 2) {
                        autoScrollview.setScrolled(true);
                    }
                } else {
                    // Any result code other than 1 is treated as an error: the server message is
                    // shown and scrolling is kept off.
                    XToast.error(resMsg);
                    autoScrollview.setScrolled(false);
                }
            }

            @Override
            public void onFailed(String erroMsg) {
                // unbind nulls swipe and autoScrollview together, so this one check covers both
                // views; the spinner is stopped here because this callback's onFinished does
                // nothing.
                if (swipe != null) {
                    autoScrollview.setScrolled(false);
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /*
     *申请问题
     * */
    private void reuqestQuestion() {
        // Pauses a running auto-scroll while the question reloads; this method never turns it back
        // on.
        if (autoScrollview.isScrolled()) {
            autoScrollview.setScrolled(false);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("MaterialId", "All");
        XHttp.obtain().post(mContext, Config.urlApiStudyFulianStudyChoiceQuesForOneDay, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // Same early return as the record callback, for replies that arrive after the view
                // is gone.
                if (txtQuestion == null) {
                    return;
                }
                DailyAnswerBean bean = JSON.parseObject(json, DailyAnswerBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean studyFulianChoiceQuesInfoForOneDayForApi = bean.getStudyFulianChoiceQuesInfoForOneDayForApi();
                    // Kept as a JSON string so it can travel to DailyAnswerActivity as a Bundle
                    // string extra.
                    mDailyAnswerString = JSON.toJSONString(studyFulianChoiceQuesInfoForOneDayForApi);
                    // IsCompelete picks the panel: 1 shows llQuestionYdt with the question and the
                    // right option marks, and 0 shows llQuestionQdt with only the question. Any
                    // other value leaves both panels as they were.
                    int isCompelete = studyFulianChoiceQuesInfoForOneDayForApi.getIsCompelete();
                    if (isCompelete == 1) {//已答
                        txtQuestion.setText(studyFulianChoiceQuesInfoForOneDayForApi.getQuestion());
                        llQuestionYdt.setVisibility(View.VISIBLE);
                        llQuestionQdt.setVisibility(View.GONE);
                        txtAnswer.setText(studyFulianChoiceQuesInfoForOneDayForApi.getRightChoiceOptMarks());
                    } else if (isCompelete == 0) {//未答
                        txtQuestion2.setText(studyFulianChoiceQuesInfoForOneDayForApi.getQuestion());
                        llQuestionQdt.setVisibility(View.VISIBLE);
                        llQuestionYdt.setVisibility(View.GONE);
                    }
                } else {
                    XToast.error(resMsg);
                }
            }

            @Override
            public void onFailed(String erroMsg) {
            }

            @Override
            public void onFinished() {
                // The refresh spinner is stopped once the question request finishes, because the
                // record callback stops it only on failure.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        autoScrollview.setScrolled(false);
        txtBarTitle.setText("学习");
        // With nested scrolling off, the list moves with the surrounding AutoScrollView instead of
        // scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mAdapter exists only from here on, so initView must run before any request whose
        // callback calls mAdapter.
        mAdapter = new StudyRecordAdapter(recyclerView, mList, R.layout.adapter_study_record_xx);
        recyclerView.setAdapter(mAdapter);
    }

    private void initSwipe() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        // A pull reloads both the question and the records; flag 2 makes the record reply replace
        // the rows and restart scrolling.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reuqestQuestion();
                requestRecord(2);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("onResume");
        // Scrolling restarts on return to the screen only when mList has items.
        if (!autoScrollview.isScrolled() && mList.size() > 0) {
            autoScrollview.setScrolled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("onPause");
        // Scrolling stops while the fragment is in the background; onResume starts it again.
        if (autoScrollview.isScrolled()) {
            autoScrollview.setScrolled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(AutoScrollEvent event) {
        // Either value of the event is ignored while mList is empty, so an event alone never
        // starts scrolling over an empty list.
        if (mList.size() > 0) {
            autoScrollview.setScrolled(event.isAutoScroll());
        }
        LogUtil.i(event.isAutoScroll() + "  bbbbbb");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onActivityCreated, which runs again with each new view.
        EventBus.getDefault().unregister(this);
        // Nulls the bound view fields and detaches the click listeners; HTTP replies that arrive
        // after this see null views and return early.
        unbinder.unbind();
    }

    @OnClick({R.id.img_problems, R.id.img_problems2, R.id.ll_xxzl, R.id.ll_xdth, R.id.ll_xxph, R.id.ll_study_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_problems://去做题
                // Both question images open the answer screen with the same JSON extra under the
                // key "DailyAnswer"; request code 1 is matched in onActivityResult.
                if (mDailyAnswerString != null) {
                    Intent intent = new Intent(mContext, DailyAnswerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("DailyAnswer", mDailyAnswerString);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.img_problems2://去做题
                if (mDailyAnswerString != null) {
                    Intent intent = new Intent(mContext, DailyAnswerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("DailyAnswer", mDailyAnswerString);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_xxzl://学习资料
                // The remaining four rows open their screens without extras or a result request.
                startActivity(new Intent(mContext, LearningMetratalsActivity.class));
                break;
            case R.id.ll_xdth://写点体会
                startActivity(new Intent(mContext, ExperienceActivity.class));
                break;
            case R.id.ll_xxph://学习排行
                startActivity(new Intent(mContext, StudyRankingActivity.class));
                break;
            case R.id.ll_study_record://学习记录
                startActivity(new Intent(mContext, StudyRecordActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with result code 2 reloads the question and replaces the
        // records; any other result leaves the screen unchanged.
        if (requestCode == 1 && resultCode == 2) {
            reuqestQuestion();
            requestRecord(2);
        }
    }

}
