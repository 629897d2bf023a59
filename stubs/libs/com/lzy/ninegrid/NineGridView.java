// Stand-in for com.lzy.ninegrid.NineGridView (NineGridView library, not served by any
// registry), in the project's variant whose ImageLoader.onDisplayImage takes a fourth int.
// Lays out up to nine thumbnails: one picture alone (type 1), four as 2x2, others in rows of
// three (grid cells: type 11); images come from the static loader set by setImageLoader.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {

    /** type argument of onDisplayImage: a single picture / a big picture in preview / a grid cell. */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_PREVIEW = 2;
    public static final int TYPE_GRID = 11;

    private static final int MAX_SIZE = 9;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url, int type);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader sImageLoader;

    private NineGridViewAdapter adapter;
    private final int spacing;
    private final int singleMaxSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Spacing (3dp), the single-picture size (250dp) and the nine-picture limit are fixed in
        // this stub and attrs are ignored, whereas the library reads them from its
        // ngv_gridSpacing, ngv_singleImageSize and ngv_maxSize attributes, with these values as
        // defaults.
        spacing = (int) (3 * density);
        singleMaxSize = (int) (250 * density);
    }

    public static void setImageLoader(ImageLoader loader) {
        sImageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos != null) {
            int count = Math.min(infos.size(), MAX_SIZE);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(count == 1 ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.CENTER_CROP);
                final int index = i;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                    }
                });
                addView(imageView);
                if (sImageLoader != null) {
                    sImageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl(),
                            count == 1 ? TYPE_SINGLE : TYPE_GRID);
                }
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : (count == 4 ? 2 : 3);
    }

    private int cellSize(int innerWidth) {
        if (getChildCount() == 1) {
            // A lone picture is always a square here, capped at 250dp and at the inner width,
            // while the library can set its height from the ngv_singleImageRatio attribute.
            return Math.min(innerWidth, singleMaxSize);
        }
        return Math.max(0, (innerWidth - 2 * spacing) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = cellSize(inner);
            int rows = (count + columns() - 1) / columns();
            height += rows * cell + (rows - 1) * spacing;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = cellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
