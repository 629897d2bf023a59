/*
 * Builds the screen from the Intent extras in one pass: without extras it closes at once,
 * otherwise it fills the bar title and hands the URL to the xUtils image loader, which fetches and
 * shows the image asynchronously.
 */
package com.zo.szmudu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zo.szmudu.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 查看大图: shows one image (extra "Url", e.g. a new-media account's QR code) whole, under the
 * "Title" extra.
 */
public class BigImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the Intent carries no extras at all, and then there is no title
        // or URL to show.
        if (bundle == null) {
            finish();
            return;
        }
        TextView txtBarTitle = (TextView) findViewById(R.id.txt_bar_title);
        ImageView imgBig = (ImageView) findViewById(R.id.img_big);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtBarTitle.setText(bundle.getString("Title"));
        // GIFs are not skipped, and both the image and the default list picture, shown while
        // loading and on failure, are fitted whole into the view.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        x.image().bind(imgBig, bundle.getString("Url"), imageOptions);
    }
}
