package com.zo.szmudu.utils.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;

/**
 * STAND-IN for the ZXing camera QR scanner (the camera can't be had here). It keeps the scanner's
 * contract: started for a result, it finishes with RESULT_OK and the decoded text in the String
 * extra "codedContent" (Config.DECODED_CONTENT_KEY), or with RESULT_CANCELED.
 * Where the "scanned" text comes from: the same extra "codedContent" on the Intent that starts it
 * (a test sets it) returns at once; otherwise the screen asks for the text to be typed in, "确定"
 * returns it, back / the bar's back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    private EditText edtCodeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty "codedContent" on the starting Intent returns at once, and no layout is ever
        // shown. A missing or empty extra shows the input screen.
        String content = getIntent() == null ? null : getIntent().getStringExtra(Config.DECODED_CONTENT_KEY);
        if (!TextUtils.isEmpty(content)) {
            returnResult(content);
            return;
        }

        setContentView(R.layout.activity_capture_stand_in);
        TextView txtBarTitle = (TextView) findViewById(R.id.txt_bar_title);
        txtBarTitle.setText("扫一扫");
        edtCodeContent = (EditText) findViewById(R.id.edt_code_content);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.btn_code_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty and shows the error instead of
                // returning.
                String text = edtCodeContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    edtCodeContent.setError("请输入二维码内容");
                } else {
                    returnResult(text);
                }
            }
        });
    }

    /**
     * The result is set before finish(), so the caller receives RESULT_OK with the text under
     * Config.DECODED_CONTENT_KEY.
     */
    private void returnResult(String content) {
        Intent intent = new Intent();
        intent.putExtra(Config.DECODED_CONTENT_KEY, content);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Back returns RESULT_CANCELED, the same as the bar's back arrow.
     */
    @Override
    public void onBackPressed() {
        cancel();
    }
}
