/*
 * Shows one post that arrives as JSON in the "CommonMicroBlogForApiListBean" extra: author photo,
 * name, time, text and an image grid. Below it sit three tabbed fragments for replies, flowers and
 * praises, each given the post's SayId. The reply bar at the bottom is visible only while the
 * first tab is selected. Submitting a reply posts SayId and the trimmed text. When the answer is
 * ResCode 1, the input is cleared and MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST is sent.
 */
package com.zo.szmudu.activity.m3;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.BaseViewPagerAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.MicroBlogBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.fragment.m3.MicroBlogDetailFlowerFragment;
import com.zo.szmudu.fragment.m3.MicroBlogDetailPraiseFragment;
import com.zo.szmudu.fragment.m3.MicroBlogDetailReplyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class MicroBlogDetailViewPagerActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.edt_reply)
    EditText edtReply;
    @BindView(R.id.ll_bottom_reply)
    LinearLayout llBottomReply;

    /**
     * Set from the intent in onCreate before initView runs, since initView and toReply both read
     * from it.
     */
    private MicroBlogBean.CommonMicroBlogForApiListBean mMicroBlog;

    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_blog_detail_view_pager);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras the activity finishes without calling initView or obtaining the broadcast
        // manager.
        if (bundle == null) {
            finish();
        } else {
            String data = bundle.getString("CommonMicroBlogForApiListBean");
            LogUtil.i(data);
            mMicroBlog = JSON.parseObject(data, MicroBlogBean.CommonMicroBlogForApiListBean.class);

            initView();

            // The manager is obtained here, before any reply can be submitted; toReply depends on
            // it when a reply succeeds.
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        }
    }

    private void initView() {
        txtBarTitle.setText("随手拍");

        XImage.getInstance().load(imgHead, mMicroBlog.getPortraitNetPath(), 1);

        txtName.setText(mMicroBlog.getRealName());
        txtTime.setText(mMicroBlog.getFormatCreateTime());
        txtContent.setText(mMicroBlog.getSayTxt());

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // Each photo supplies two URLs: the thumbnail URL shown in the grid cell and the full-size
        // URL used by the click adapter.
        for (MicroBlogBean.CommonMicroBlogForApiListBean.BaseMicroBlogCommonPhotoInfoForSayListForApiListBean photo : mMicroBlog.getBaseMicroBlogCommonPhotoInfoForSayListForApiList()) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(photo.getThumbnailNetPath());
            info.setBigImageUrl(photo.getPhotoNetPath());

            imageInfo.add(info);
        }
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(this, imageInfo);
        nineGrid.setAdapter(adapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        // Titles and fragments are added in the same order, so index 0 is replies, 1 is flowers
        // and 2 is praises, for both the tabs and the page switch below.
        titles.add("回复");
        titles.add("送花");
        titles.add("点赞");

        MicroBlogDetailReplyFragment replyFragment = new MicroBlogDetailReplyFragment();
        replyFragment.setmSayId(mMicroBlog.getSayId());
        fragments.add(replyFragment);
        MicroBlogDetailFlowerFragment flowerFragment = new MicroBlogDetailFlowerFragment();
        flowerFragment.setmSayId(mMicroBlog.getSayId());
        fragments.add(flowerFragment);
        MicroBlogDetailPraiseFragment praiseFragment = new MicroBlogDetailPraiseFragment();
        praiseFragment.setmSayId(mMicroBlog.getSayId());
        fragments.add(praiseFragment);

        BaseViewPagerAdapter viewPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // This call comes after setAdapter, so the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is more than the two off-screen pages that three tabs can have, so all
        // three fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the replies page (index 0) shows the input bar. This listener does not fire
                // for the page that is first shown, so the bar's starting visibility comes from
                // the layout.
                switch (i) {
                    case 0:
                        llBottomReply.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        llBottomReply.setVisibility(View.GONE);
                        break;
                    case 2:
                        llBottomReply.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.img_bar_back, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bar_back:
                finish();
                break;
            case R.id.txt_submit:
                toReply();
                break;
        }
    }

    private void toReply() {
        String text = edtReply.getText().toString().trim();
        // isSpace is true for empty or all-whitespace text, so a blank reply triggers a warning
        // and no request.
        if (XEmptyUtils.isSpace(text)) {
            XToast.warning("请输入回复内容");
        } else {
            Map<String, Object> map = new HashMap<>();
            // The reply is sent as two plain form fields, unlike the multipart upload used when
            // adding a post.
            map.put("SayId", mMicroBlog.getSayId());
            map.put("ReplyTxt", text);

            XHttp.obtain().post(this, Config.urlApiMicroBlogFulianAddReplyInfoForApi, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    int code = jsonObject.getIntValue("ResCode");
                    String msg = jsonObject.getString("ResMsg");
                    if (code == 1) {
                        XToast.success(msg);
                        // After a successful reply the input is emptied and the bottom bar is made
                        // focusable, including in touch mode.
                        edtReply.setText("");
                        llBottomReply.setFocusable(true);
                        llBottomReply.setFocusableInTouchMode(true);

                        // Sent only on ResCode 1; any other code shows ResMsg as an error and
                        // sends no broadcast.
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST));
                    } else {
                        XToast.error(msg);
                    }
                }

                @Override
                public void onFailed(String error) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
