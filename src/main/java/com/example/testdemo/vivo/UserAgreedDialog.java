/*
 * Full-screen consent dialog that shows a privacy notice with two links plus OK and cancel
 * buttons. onCreate renders the HTML text and replaces each link with a click span. That span
 * opens AgreementActivity with a type chosen from the link's visible text. onCreate also wires any
 * button listeners that were stored before the views existed. setMainActivity must be called
 * before a link is tapped, because the click span starts the activity from it.
 */
package com.example.testdemo.vivo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.testdemo.R;

public class UserAgreedDialog extends Dialog {
    private Button mOKBtn, mCancelBtn;
    private TextView mTextView;
    private Context mContext = null;
    /**
     * Listeners passed in before onCreate are kept here and applied there, because the buttons are
     * not looked up until then.
     */
    private View.OnClickListener tempOkListener;
    private View.OnClickListener tempCancelListener;
    private android.app.Activity activity;


    public UserAgreedDialog(Context context) {
        super(context, R.style.FullScreen);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agree_dialog);
        mOKBtn = findViewById(R.id.protocol_ok);
        mCancelBtn = findViewById(R.id.protocol_cannel);
        mTextView = findViewById(R.id.protocol_content_1);
        String html = "感谢您对本公司的支持！本公司非常重视您的个人信息与隐私信息。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读并了解<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>和<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>内的所有条款。";
        mTextView.setText(Html.fromHtml(html));
        // LinkMovementMethod makes the clickable spans in the text respond to taps.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {

            int end = text.length();
            Spannable sp = (Spannable) mTextView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

            // The copy keeps the characters. After clearing, only the new click spans below are
            // set on it, so the original URL spans no longer handle taps.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans

            // replace each link with a span that opens the matching agreement page
            for (URLSpan urlSpan : urls) {
                MyClickSpan myURLSpan = new MyClickSpan();
                int myStart = sp.getSpanStart(urlSpan);
                int myEnd = sp.getSpanEnd(urlSpan);
                // clickUrl holds the visible link text, not the href, so the two links yield
                // 《隐私政策》 and 《用户协议》.
                myURLSpan.clickUrl = mTextView.getText().toString().substring(myStart, myEnd);

                style.setSpan(myURLSpan, myStart, myEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(style);
        }

        if (tempOkListener != null) {
            mOKBtn.setOnClickListener(tempOkListener);
            // The stored listener is applied once and dropped; from now on setOKBtn sets it on the
            // button directly, since mOKBtn is no longer null.
            tempOkListener = null;
        }
        if (tempCancelListener != null) {
            mCancelBtn.setOnClickListener(tempCancelListener);
            tempCancelListener = null;
        }
    }

    public void setMainActivity(android.app.Activity activity) {
        this.activity = activity;
    }

    public android.app.Activity getMainActivity() {
        return activity;
    }

    private class MyClickSpan extends ClickableSpan {
        public String clickUrl;

        @Override
        public void updateDrawState(TextPaint ds) {
            //设置是否下滑线
            ds.setUnderlineText(false);
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Log.i("UserAgreedDialog", "clickLink " + clickUrl);
            // Routing goes by link text. 《用户协议》 opens type 0. 《隐私政策》 fails this check, contains
            // 隐私政策 and opens type 1. Text matching neither opens nothing.
            if (clickUrl.indexOf("《用户协议》") != -1) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            } else {
                if (clickUrl.indexOf("隐私政策") != -1) {
                    Intent intent = new Intent(activity, AgreementActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public void setOKBtn(View.OnClickListener listener) {
        if (mOKBtn == null) {
            tempOkListener = listener;
        } else {
            mOKBtn.setOnClickListener(listener);
        }
    }

    public void setCancelBtn(View.OnClickListener listener) {
        if (mCancelBtn == null) {
            tempCancelListener = listener;
        } else {
            mCancelBtn.setOnClickListener(listener);
        }
    }
}
