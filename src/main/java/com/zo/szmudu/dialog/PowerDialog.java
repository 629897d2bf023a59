/*
 * A consent dialog that asks the user to accept the service agreement and privacy policy before
 * going on. The constructor inflates the layout, fills the content text with two tappable links
 * that each open a web page in CommonWebDataActivity, and wires a refuse button and an agree
 * button. Both buttons store the choice under Config.PREFERENCES_LOGIN_POWER, pass the click to
 * the listener given to setListener, then dismiss. The listener is read at click time, so
 * setListener may be called after construction as long as it is before the user taps.
 */
package com.zo.szmudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.CommonWebDataActivity;
import com.zo.szmudu.application.Config;

public class PowerDialog extends Dialog {
    public PowerDialog(Context context) {
        super(context, R.style.default_dialog_style);
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so the user can leave only through the two buttons and the preference is always
        // written.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_power);

        TextView txtRefuse = (TextView) findViewById(R.id.txt_refuse);
        TextView txtOk = (TextView) findViewById(R.id.txt_ok);
        TextView txtContent = (TextView) findViewById(R.id.txt_content);
        textViewAppend(txtContent);
        txtRefuse.setOnClickListener(new android.view.View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // The choice is stored before the listener runs, so a
                                             // listener that reads the preference already sees
                                             // false; it can tell which button was hit from v's
                                             // id.
                                             XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, false);
                                             // With no listener set, the dialog only records the
                                             // choice and closes.
                                             if (listener != null)
                                                 listener.onClick(v);
                                             dismiss();
                                         }
                                     }
        );

        txtOk.setOnClickListener(new android.view.View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Same order as the refuse button, but the stored value
                                         // is true.
                                         XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
                                         if (listener != null)
                                             listener.onClick(v);
                                         dismiss();
                                     }
                                 }
        );
    }

    /**
     * Opens CommonWebDataActivity in "loadUrl" mode with an empty title and fromWhere; the dialog
     * is not dismissed and stays open when the page is closed.
     */
    private void toWebView(String path) {
        Intent intent = new Intent(getContext(), CommonWebDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "loadUrl");
        bundle.putString("title", "");
        bundle.putString("url", path);
        bundle.putString("fromWhere", "");
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Builds the consent text from five pieces appended in order: intro, clickable agreement link,
     * the joining word, clickable privacy link and closing sentence. An exception is only printed,
     * leaving whatever was appended before it.
     */
    private void textViewAppend(TextView textView) {
        try {
            SpannableString ss = new SpannableString("请你务必谨慎阅读，充分理解”服务协议“和”隐私政策“各条款，" +
                    "为了能够向你提供更好的服务，我们需要收集你的设备信息等相关个人信息。" +
                    "\n你可阅读，");
            SpannableString ss1 = new SpannableString("《服务协议》");
            ss1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@android.support.annotation.NonNull View widget) {

                    toWebView("http://portal.example/StaticPage/privacy/user.html");
                }

                @Override
                public void updateDrawState(@android.support.annotation.NonNull TextPaint ds) {
                    try {
                        // The parent call sets the default link color and underline; the two lines
                        // after it then override both.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#F50057"));
                        ds.setUnderlineText(false); // 设置超链接没有下划线
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss2 = new SpannableString("和");

            SpannableString ss3 = new SpannableString("《隐私政策》");
            ss3.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@android.support.annotation.NonNull View widget) {

                    toWebView("http://portal.example/StaticPage/privacy/zasprivacy2.0.html");
                }

                @Override
                public void updateDrawState(@android.support.annotation.NonNull TextPaint ds) {
                    try {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#F50057"));
                        ds.setUnderlineText(false); // 设置超链接没有下划线
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString ss4 = new SpannableString("了解详细信息。如你同意，请点击”同意“开始接受我们的服务。");
            // Calling this before or after the appends makes no difference, because the movement
            // method acts on whatever text the view holds when it is touched.
            textView.setMovementMethod(LinkMovementMethod.getInstance()); // 开始响应点击事件
            textView.append(ss);
            textView.append(ss1);
            textView.append(ss2);
            textView.append(ss3);
            textView.append(ss4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until setListener is called; both buttons share this one listener.
     */
    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
