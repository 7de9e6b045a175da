/*
 * Shows one of the app's web pages in a WebView obtained from AdSdkHelper. Title and URL come from
 * the intent's type, and every URL gets a query of app id, version, store and platform. Because
 * initViews reads the fields handleIntent fills, handleIntent must run first. Page scripts call
 * back through JsBridge, whose methods run off the main thread and so post UI work to the WebView.
 * exit first lets the shared WebView step back in its history, then may show a pay-page retention
 * prompt once, and otherwise closes. A static launching flag blocks a second launch until
 * releaseActivity clears it.
 */
package com.lb.timecountdown.app.h5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AdSdkHelper;
import app.databinding.H5Binding;
import app.ui.toolbar.ToolbarActionListener;

import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.activity.BaseActivity;

import java.lang.reflect.Field;

public class H5Activity extends BaseActivity implements ToolbarActionListener {


    public H5Binding binding;
    public WebView webView;
    public int type;
    public String url;
    public String query;
    /**
     * Sent as query parameters on each loaded URL; platform is fixed, and handleIntent fills in
     * the rest.
     */
    public String appId,platform = "android",osVersion;
    public int appVersion;
    public String appStore;
    /**
     * Static, so shared by all instances: launch sets it and only releaseActivity clears it, and
     * while it is set every launch call returns at once.
     */
    public static boolean launching;
    /**
     * Lets the pay page's retention prompt run at most once per activity.
     */
    public boolean regretEnabled = true;
    /**
     * URL of the page most recently started; the WebView client writes it and JsBridge reads it
     * from another thread.
     */
    private volatile String pageUrl;

    /**
     * True only for https URLs on the app's own H5 host, compared without regard to case; null
     * gives false.
     */
    private static boolean isAppPage(String pageUrl) {
        if (pageUrl == null) return false;
        Uri uri = Uri.parse(pageUrl);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "h5.app.example".equalsIgnoreCase(uri.getHost());
    }

    public static void launch(Context context, int type){
        if (launching) return;
        launching = true;
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the file chooser from onShowFileChooser; both OK and cancel answer the
        // pending callback, which is then cleared so it is answered once.
        if (requestCode == 1 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)){
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        }else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (null != webView) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void outAct(View view) {
        exit();
    }

    @Override
    public void exit() {
        // Back goes through the shared WebView's history only when it shows the privacy or terms
        // page with type 5, or a URL containing the checked word, and only if that history has an
        // earlier entry.
        boolean canGoBack = false;
        int type = this.type;
        if(AdSdkHelper.sharedWebView != null &&
                ((AdSdkHelper.sharedWebView.getUrl().endsWith("privacy.html") && type == 5) ||
                (AdSdkHelper.sharedWebView.getUrl().endsWith("terms.html") && type == 5) ||
                AdSdkHelper.sharedWebView.getUrl().contains("alipay"))){
            if(AdSdkHelper.sharedWebView.canGoBack()){
                canGoBack = true;
                AdSdkHelper.sharedWebView.goBack();
            }
        }
        // With no history step taken, the first back on the pay page runs its showRegret script
        // and turns the prompt off; a later back, or back on any other page, empties the container
        // and finishes.
        if(!canGoBack){
            if (regretEnabled && webView != null && webView.getUrl().endsWith("v1/pay.html")) {
                //提示挽留
                webView.loadUrl("JavaScript:showRegret()");
                regretEnabled = false;
            }else {
                binding.webContainer.removeAllViews();
                finish();
            }
        }else if(type == 5){
            binding.titleText.setText("注销账户");
        }
    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        // Detaches the WebView from the layout, then clears the history of the WebView that
        // createWebView returns.
        binding.webContainer.removeAllViews();

        AdSdkHelper.createWebView().clearHistory();

        // Sets the static sConfigCallback field of android.webkit.BrowserFrame to null by
        // reflection; if the class or field is missing, the exception is only logged and release
        // goes on.
        try {
            Class<?> clazz = Class.forName("android.webkit.BrowserFrame");
            Field sConfigCallback = clazz.getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException e) {
            Log.d("SWH_PRACRICE","ActivityWebView.class::"+e.toString());
        } catch (ClassNotFoundException e) {
            Log.d("SWH_PRACRICE","ActivityWebView.class::"+e.toString());
        } catch (IllegalAccessException e) {
            Log.d("SWH_PRACRICE","ActivityWebView.class::"+e.toString());
        }

        // Cleared last, so launch works again once this activity is released.
        launching = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        getIntent().getStringExtra("function");
        appId = "0006";
        appVersion = AdSdkHelper.getVersionCode(IApplication.instance);
        appStore = AdSdkHelper.getAppStore(IApplication.instance);
        osVersion = Build.VERSION.RELEASE;
    }

    @Override
    public void loadData() {

    }

    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initViews(Bundle savingState) {
        binding = (H5Binding) dataBinding;

        binding.setActionListener(this);

        // Built before the URL is chosen, so every case's URL carries the same parameters.
        query = "?app_id="+appId+"&app_version="+appVersion+"&app_store="+appStore+"&platform="+platform+"&platform_version="+osVersion;

        // Types 1 to 4 each pick a title and page.
        type = getIntent().getIntExtra("type",0);
        switch (type){
            case 1:
                binding.titleText.setText("使用说明");
                url = "https://h5.app.example/user_tips.html" + query;
                break;
            case 2:
                binding.titleText.setText("投诉建议");
                url = "https://h5.app.example/feedback.html" + query;
                break;
            case 3:
                binding.titleText.setText("隐私协议");
                url = "https://h5.app.example/h5/app_daojishi/privacy_example.html" + query;
                break;
            case 4:
                binding.titleText.setText("用户协议");
                url = "https://h5.app.example/terms.html" + query;
                break;
        }

        webView = AdSdkHelper.createWebView();

        binding.webContainer.addView(webView);

        // It stays invisible until onProgressChanged reports 100 percent; until then the progress
        // bar shows the progress.
        webView.setVisibility(View.INVISIBLE);

        // Page scripts reach JsBridge as the global object android.
        webView.addJavascriptInterface(new JsBridge(), "android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of going on.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records each page's URL as it starts; getToken checks this value.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前webView中加载url
                Log.d("SWH_PRACRICE","url="+url);
                // Every link, whatever its scheme, loads in this same WebView, and returning true
                // stops the default handling.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    webView.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {

                // Held until onActivityResult answers it; if no chooser activity exists it is
                // dropped and false is returned, telling the WebView no chooser was shown.
                H5Activity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    H5Activity.this.filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        Log.d("SWH_PRACRICE","H5 地址：" + url);
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    public class JsBridge{

        @JavascriptInterface
        public String getToken(){
            // The user's token reaches only pages that pass isAppPage; other pages, or a session
            // with no user, get null.
            if (!isAppPage(pageUrl)) {
                return null;
            }
            if (H5Activity.this.userInfor != null) {
                return H5Activity.this.userInfor.getToken();
            }else {
                return null;
            }
        }

        @JavascriptInterface
        public void setOrderId(String orderId){
            // The order id is only logged.
            Log.d("SWH_PRACRICE","H5回传订单号："+orderId);
        }

        @JavascriptInterface
        public void finishH5Act() {
            Log.d("SWH_PRACRICE","tuichu");
            // Bridge calls arrive off the main thread, so exit is posted to the WebView's thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }

        @JavascriptInterface
        public void loginInvalidation() {
        }

        @JavascriptInterface
        public void userAgreement(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Switches this same WebView to the terms page with the shared query and sets
                    // the title to match; privacyAgreement does the same for the privacy page.
                    binding.titleText.setText("用户协议");
                    webView.loadUrl("https://h5.app.example/terms.html" + query);
                }
            });
        }

        @JavascriptInterface
        public void privacyAgreement(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    binding.titleText.setText("隐私协议");
                    webView.loadUrl("https://h5.app.example/h5/app_daojishi/privacy_example.html" + query);
                }
            });
        }
    }
}
