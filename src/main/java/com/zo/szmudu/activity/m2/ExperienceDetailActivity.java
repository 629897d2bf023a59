/*
 * Shows one study-experience entry. onCreate reads the entry id from the launching intent's
 * extras, then initView sets the bar title and requestData posts the id to the detail endpoint. On
 * a success code, the response fills the author portrait, name, time, title, body and a nine-image
 * grid; any other code shows the server message as an error toast. The back icon closes the
 * screen.
 */
package com.zo.szmudu.activity.m2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.StudyExperienceDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExperienceDetailActivity extends BaseActivity {

    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;

    /**
     * The entry id comes from the "ExperienceId" extra and is sent unchanged as the request
     * parameter of the same name.
     */
    private String mExperienceId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_detail);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras there is no id to request, so the screen closes at once and initView
        // never runs.
        if (bundle == null) {
            this.finish();
            return;
        }
        mExperienceId = bundle.getString("ExperienceId");
        initView();
    }

    private void initView() {
        txtBarTitle.setText("心得体会");
        requestData();
    }

    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("ExperienceId", mExperienceId);
        XHttp.obtain().post(this, Config.urlApiStudyFulianStudyExperienceDetail, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                StudyExperienceDetailBean mDetailBean = JSON.parseObject(result, StudyExperienceDetailBean.class);
                int resCode = mDetailBean.getResCode();
                String resMsg = mDetailBean.getResMsg();
                // Only resCode 1 counts as success. The views are filled inside the async
                // callback, after the response arrives.
                if (resCode == 1) {
                    StudyExperienceDetailBean.ExpInfoForExpDetailForApiBean mInfo = mDetailBean.getExpInfoForExpDetailForApi();
                    XImage.getInstance().load(imgHead, mInfo.getPortraitNetPath(), 1);
                    txtName.setText(mInfo.getRealName());
                    txtTime.setText(mInfo.getFormatCreateTime());
                    txtTitle.setText(mInfo.getTitle());
                    txtContent.setText(mInfo.getBody());
                    // Each photo becomes one ImageInfo that pairs its thumbnail path, shown in the
                    // grid, with its full-size path, used for the preview. An empty photo list
                    // gives an empty grid.
                    ArrayList<ImageInfo> imageList = new ArrayList<>();
                    for (StudyExperienceDetailBean.ExpInfoForExpDetailForApiBean.BaseStudyCommonExpPhotoInfoForApiListBean photoBean : mInfo.getBaseStudyCommonExpPhotoInfoForApiList()) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(photoBean.getThumbnailNetPath());
                        imageInfo.setBigImageUrl(photoBean.getPhotoNetPath());
                        imageList.add(imageInfo);
                    }
                    // The click adapter makes a tapped grid cell open a preview of the big images,
                    // in list order.
                    nineGrid.setAdapter(new NineGridViewClickAdapter(ExperienceDetailActivity.this, imageList));
                } else {
                    XToast.error(resMsg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * This handler is bound to the back icon only, so it takes no view argument.
     */
    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
