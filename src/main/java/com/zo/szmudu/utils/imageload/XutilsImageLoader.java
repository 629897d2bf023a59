/*
 * Binds remote images into ImageView instances through xUtils, with a numbered style picking the
 * ImageOptions: circular or rounded crop, scale type, and the placeholder shown both while loading
 * and on failure. Each style builds a fresh options object and hands it to the same bind call. A
 * style number with no branch binds nothing and leaves the view as it was. The uri argument is
 * cast to String in every binding path, so other types throw ClassCastException.
 */
package com.zo.szmudu.utils.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.imageload.ImageLoader;
import com.zo.szmudu.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 描述：XutilsImage-实现加载网络图片
 */

public class XutilsImageLoader implements ImageLoader {
    private Context mContext;
    public XutilsImageLoader(Context context){
        this.mContext = context;
    }
    @Override
    public void load(ImageView img_view, Object uri) {
        // No options are passed, so no placeholder, circle or corner radius is set here.
        x.image().bind(img_view, (String) uri);
    }

    @Override
    public void load(ImageView img_view, Object uri, Object patternPlaceholder) {

    }

    @Override
    public void load(ImageView img_view, Object uri, int style) {
        // Styles 1 to 5 use the bg_ and pb_ placeholders and 31 to 36 the gqt_ ones, while 14 to
        // 16 and 24 to 26 vary only the scale type over one placeholder each.
        if (style == 1) {
            // Style 1: image cropped to a circle and centered, with bg_gr_mrtx while loading and
            // on failure; fade-in and setIgnoreGif(false) are set in every style.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setCircular(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLoadingDrawableId(R.mipmap.bg_gr_mrtx)
                    .setFailureDrawableId(R.mipmap.bg_gr_mrtx)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            // Binding starts the load; the loading drawable shows until the image arrives or the
            // failure drawable replaces it.
            x.image().bind(img_view, (String) uri, imageOptions);
        } else if (style == 2) {
            // Style 2: stretched to fill the view with corners rounded by 4 dp converted to
            // pixels, e.g. 8 px at screen density 2.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .setRadius(XDensityUtils.dp2px(4f))
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        } else if (style == 3) {
            // Style 3: stretched to fill with square corners; style 14 builds the same options.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        } else if (style == 4) {
            // Style 4: like style 3 but with pb_img_default; style 24 matches it.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.pb_img_default)
                    .setFailureDrawableId(R.mipmap.pb_img_default)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 5){
            // Style 5: circular and centered like style 1, with pb_ic_paihang_touxiang as
            // placeholder.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setCircular(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLoadingDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                    .setFailureDrawableId(R.mipmap.pb_ic_paihang_touxiang)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style ==31){
            // Style 31: stretched fill with the gqt_bg_morentuliebiao placeholder; style 34 builds
            // identical options.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setFailureDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style ==32){
            // Style 32: style 2's rounded 4 dp fill, but with the gqt_ placeholder.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setFailureDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .setRadius(XDensityUtils.dp2px(4f))
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style ==33){
            // Style 33: circular centered crop with gqt_bg_txmoren.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setCircular(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLoadingDrawableId(R.mipmap.gqt_bg_txmoren)
                    .setFailureDrawableId(R.mipmap.gqt_bg_txmoren)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style ==34){
            // Identical to style 31.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setFailureDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style ==35){
            // Style 35: scaled to fit inside the view, centered, keeping its proportions.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLoadingDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setFailureDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style ==36){
            // Style 36: scaled to fit and aligned to the start edge, for both image and
            // placeholder.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_START)
                    .setLoadingDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setFailureDrawableId(R.mipmap.gqt_bg_morentuliebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_START)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 14){
            // Style 14: same options as style 3.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 15){
            // Style 15: centered fit with bg_morentu_liebiao.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 16){
            // Style 16: the image is aligned to the start edge while the placeholder still
            // stretches to fill.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_START)
                    .setLoadingDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setFailureDrawableId(R.mipmap.bg_morentu_liebiao)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 24){
            // Style 24: same options as style 4.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setLoadingDrawableId(R.mipmap.pb_img_default)
                    .setFailureDrawableId(R.mipmap.pb_img_default)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 25){
            // Style 25: centered fit with pb_img_default.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLoadingDrawableId(R.mipmap.pb_img_default)
                    .setFailureDrawableId(R.mipmap.pb_img_default)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }else if(style == 26){
            // Style 26: like 16, a start-aligned image over a stretched placeholder, with
            // pb_img_default.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true).setIgnoreGif(false)
                    .setImageScaleType(ImageView.ScaleType.FIT_START)
                    .setLoadingDrawableId(R.mipmap.pb_img_default)
                    .setFailureDrawableId(R.mipmap.pb_img_default)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            x.image().bind(img_view, (String) uri, imageOptions);
        }
    }
}
