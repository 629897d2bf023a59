// Stand-in for com.chaychan.library.BottomBarItem (BottomBarLayout library, not served by any
// registry): one tab of a BottomBarLayout, an icon above a text, drawn selected or not.
// Declared in layout XML; reads the library's documented attributes by name (iconNormal,
// iconSelected, itemText, textColorNormal, textColorSelected), without using R.styleable.
package com.chaychan.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    private int iconNormal;
    private int iconSelected;
    private int colorNormal = 0xFF999999;
    private int colorSelected = 0xFFD81E06;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        iconView = new ImageView(context);
        // Icon size (24dp) and text size (12sp) are fixed in this stub, while the library's item
        // takes them from XML attributes such as iconWidth, iconHeight and itemTextSize.
        int size = (int) (24 * density);
        addView(iconView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.topMargin = (int) (2 * density);
        addView(textView, textLp);
        if (attrs != null) {
            readAttributes(attrs);
        }
        setStatus(false);
    }

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            String value = attrs.getAttributeValue(i);
            try {
                if ("iconNormal".equals(name)) {
                    iconNormal = res;
                } else if ("iconSelected".equals(name)) {
                    iconSelected = res;
                } else if ("itemText".equals(name)) {
                    textView.setText(res != 0 ? getContext().getString(res) : value);
                } else if ("textColorNormal".equals(name)) {
                    colorNormal = res != 0 ? ContextCompat.getColor(getContext(), res) : Color.parseColor(value);
                } else if ("textColorSelected".equals(name)) {
                    colorSelected = res != 0 ? ContextCompat.getColor(getContext(), res) : Color.parseColor(value);
                }
            } catch (RuntimeException e) {
                // an attribute value of an unexpected form: the default stays
            }
        }
    }

    /**
     * This stub has no unread count, message text or notify dot, which the library's item can
     * show, so selecting an item here only swaps its icon, text colour and selected state.
     */
    public void setStatus(boolean selected) {
        int icon = selected && iconSelected != 0 ? iconSelected : iconNormal;
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        iconView.setSelected(selected);
        textView.setTextColor(selected ? colorSelected : colorNormal);
        setSelected(selected);
    }
}
