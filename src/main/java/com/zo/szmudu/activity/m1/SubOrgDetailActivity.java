/*
 * Shows a detail page for a sub-organization using only values passed in the intent. The title,
 * brief introduction and image path are read from the extras in onCreate and put straight into the
 * views. The image is the only thing fetched. Without extras, the activity closes at once.
 */
package com.zo.szmudu.activity.m1;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;

import org.xutils.x;

public class SubOrgDetailActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.img_item)
    ImageView imgItem;
    private String mTitle;
    private String mBriefIntro;
    private String mImageNetPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_org_detail);
        ButterKnife.bind(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle==null){
            // Without extras there is nothing to show, so the screen closes before any view is
            // filled.
            finish();
        }else{
            mTitle=bundle.getString("Title");
            mBriefIntro=bundle.getString("BriefIntro");
            mImageNetPath=bundle.getString("ImageNetPath");
            txtTitle.setText(mTitle);
            // The same title is shown both in the bar and as the page heading.
            txtBarTitle.setText(mTitle);
            txtContent.setText(mBriefIntro);
            // The image path is passed to the xUtils image loader, which fills imgItem.
            x.image().bind(imgItem,mImageNetPath);
        }
    }
    @OnClick({ R.id.img_bar_back})
    public void onViewClicked() {
        // The back arrow in the title bar closes this screen.
        finish();
    }
}
