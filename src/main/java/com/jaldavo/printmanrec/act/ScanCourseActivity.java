/*
 * Shows a web page whose title and address come from the launching intent, with a progress dialog
 * until loading ends. initData reads both extras and sets the title. It then either loads the page
 * or, when no url was passed, shows a toast and closes. loadPage enables JavaScript, starts the
 * load, and then installs a client whose finish and error callbacks dismiss the dialog.
 */
package com.jaldavo.printmanrec.act;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.utils.ToastUtils;

public class ScanCourseActivity extends BaseAct{
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private String title;
    private ProgressDialog loadingDialog;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_scan_course);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        // getExtras() must return a bundle here, so the launcher has to pass extras; "title" and
        // "url" inside it may each be absent.
        title=getIntent().getExtras().getString("title");
        url=getIntent().getExtras().getString("url");
        if(title!=null){
            setTitleText(title);
        }
        if(url!=null){
            loadPage();
        }else {
            ToastUtils.showShortToast(this,"未获取到信息，请稍后再试！");
            this.finish();
        }

    }



    private void loadPage() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(title + "");
        loadingDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        try {
            // Removes these named objects from the WebView's JavaScript bridge and turns off
            // password saving. If any of these calls throws, the dialog is dismissed and loading
            // carries on.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");

            webView.removeJavascriptInterface("accessibility");

            webView.removeJavascriptInterface("accessibilityTraversal");

            webView.getSettings().setSavePassword(false);

        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.cancel();
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link targets are loaded in this same WebView rather than handed to another app.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load, including pages reached through links, dismisses the dialog.
                loadingDialog.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed resource load also dismisses the dialog, so it does not stay on screen
                // after an error.
                loadingDialog.cancel();
            }
        });
    }
}
