/*
 * Drives a countdown on a TextView: each tick makes it unclickable, shows the remaining whole
 * seconds with the first two characters in red on the pressed background, and on finish restores
 * the retry text, clickability and normal background.
 */
package com.zo.szmudu.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zo.szmudu.R;

/**
 * 验证码倒计时工具
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          传入的控件
     * @param millisInFuture    总计时（millisInFuture ms）
     * @param countDownInterval 间隔时间 如果 (countDownInterval ms) 触发一次onTick 方法
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    /**
     * 计时完成
     */
    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        //设置可点击
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }

    /**
     * 计时过程
     *
     * @param millisUntilFinished 剩余时间（ms）
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        mTextView.setClickable(false);
        // Integer division truncates, so 59400 ms left shows as 59 and 999 ms left shows as 0.
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");  //设置倒计时时间
        //设置带格式的字符串
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.RED);
        // Colours characters 0 and 1: with 59 seconds left that is "59", with 9 left it is "9秒";
        // the text set above always has at least two characters, so the range stays in bounds.
        spannableString.setSpan(foregroundColorSpan,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);

    }
}
