/*
 * Shows a legal document page in a WebView under a title bar, and the back button closes the
 * screen. The launching intent's integer extra "type" decides which page loads. onCreate binds the
 * view fields, so it has to run before onStart reads them.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testdemo.R;

public class AgreementActivity extends Activity {
    private WebView mWebView;
    private TextView mTitleTextView;
    private ImageView mBackBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        mWebView = findViewById(R.id.agreement_web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mTitleTextView = findViewById(R.id.agreenment_title_text_view);
        mBackBtn = findViewById(R.id.agreenment_back_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Type 0 shows the user agreement. Any other value shows the privacy policy, and so does a
        // missing extra because it defaults to 1. Loading here reloads the page each time the
        // screen becomes visible.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 0) {
            mTitleTextView.setText("用户协议");
            mWebView.loadUrl("https://res.app.example/agreement/useragreen.html");
        } else {
            mTitleTextView.setText("隐私政策");
            mWebView.loadUrl("https://res.app.example/agreement/privacy.html");
        }
    }

}
