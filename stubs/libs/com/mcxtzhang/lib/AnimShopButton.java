// Stand-in for com.mcxtzhang.lib.AnimShopButton (library not served by any registry): a
// "-  count  +" stepper. The count starts at 1 (the caller's assumption; a "count" attribute in
// the layout overrides it), never goes below 1 nor above "maxCount" (unlimited when absent), and
// each step or refusal is reported to the IOnAddDelListener.
package com.mcxtzhang.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AnimShopButton extends LinearLayout {

    private static final int MIN_COUNT = 1;

    private final TextView delButton;
    private final TextView countView;
    private final TextView addButton;
    private int count = MIN_COUNT;
    private int maxCount = Integer.MAX_VALUE;
    private IOnAddDelListener listener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("count".equals(name)) {
                    count = Math.max(MIN_COUNT, attrs.getAttributeIntValue(i, MIN_COUNT));
                } else if ("maxCount".equals(name)) {
                    maxCount = attrs.getAttributeIntValue(i, Integer.MAX_VALUE);
                }
            }
        }
        delButton = button("-");
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        countView.setTextColor(Color.BLACK);
        countView.setMinWidth(dp(32));
        addView(delButton);
        addView(countView);
        addButton = button("+");
        addView(addButton);
        delButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > MIN_COUNT) {
                    count--;
                    showCount();
                    if (listener != null) {
                        listener.onDelSuccess(count);
                    }
                } else if (listener != null) {
                    listener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count < maxCount) {
                    count++;
                    showCount();
                    if (listener != null) {
                        listener.onAddSuccess(count);
                    }
                } else if (listener != null) {
                    listener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
                }
            }
        });
        showCount();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView button(String sign) {
        TextView view = new TextView(getContext());
        view.setText(sign);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(0xFFE5352B);
        view.setLayoutParams(new LayoutParams(dp(28), dp(28)));
        return view;
    }

    private void showCount() {
        countView.setText(String.valueOf(count));
        delButton.setAlpha(count > MIN_COUNT ? 1f : 0.4f);
    }

    public void setOnAddDelListener(IOnAddDelListener listener) {
        this.listener = listener;
    }
}
