/*
 * Shows a full-screen bottom sheet that loads a web page with a comId query parameter appended.
 * The constructor inflates the layout, rewrites the URL and configures the WebView. show() loads
 * the page, and dismiss() stops the animation and the page load, then detaches the WebView. A file
 * chooser request is stored in one of the public callback fields and passed on through
 * OnListener.upload(), so a listener must be set before a page opens a chooser.
 */
package com.example.obs.player.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.example.obs.player.R;
import com.example.obs.player.databinding.FrgWebviewBinding;
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog;
import com.example.obs.player.utils.AppUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * webView弹窗
 */
public class WebViewDialog extends BottomSheetGridDialog {

    private FrgWebviewBinding binding;

    private String url;

    private Context context;

    public ValueCallback<Uri> uploadMessage;

    public ValueCallback<Uri[]> uploadMessageAboveL;

    private OnListener mOnListener;

    public WebViewDialog(@NonNull Context context, String url) {
        super(context);
        // Null becomes empty so the contains("?") check in initView cannot throw.
        this.url = url == null ? "" : url;
        initView(context);
        setFullScreen(true);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.frg_webview, null, false);
        setContentView(binding.getRoot());
        // A tap anywhere on the root view closes the dialog.
        binding.getRoot().setOnClickListener(this::closeOnClick);
        // Picks the separator from the URL, so "a?x=1" becomes "a?x=1&comId=…" and "a" becomes
        // "a?comId=…", with the channel id URL-encoded; if encoding throws, the URL stays
        // unchanged.
        if (url.contains("?")) {
            try {
                url = url + "&comId=" + URLEncoder.encode(AppUtil.getChannelId(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                com.drake.logcat.LogCat.e(e);
            }
        } else {
            try {
                url = url + "?comId=" + URLEncoder.encode(AppUtil.getChannelId(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                com.drake.logcat.LogCat.e(e);
            }
        }
        webviewSettingSInit();
        // The loading animation runs until progress reaches 90 or the dialog is dismissed.
        binding.svga.startAnimation();
    }

    private void closeOnClick(View view) {
        this.dismiss();
    }

    public interface OnListener {
        void upload();
    }

    /**
     * Both chooser paths end here, so mOnListener must be non-null by then.
     */
    private void uploadPicture() {
        mOnListener.upload();
    }

    public void setmOnListener(OnListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    /**
     * webView设置
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void webviewSettingSInit() {

        WebSettings webSettings = binding.webView.getSettings();
        // 允许H5使用js
        webSettings.setJavaScriptEnabled(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 可以将页面当前的缩放比例作为视图的宽高
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 使用 JavaScript 存储数据服务
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //  LOAD_NO_CACHE:不使用缓存, 只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不允许https页面加载http内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
                // Alerts from page JavaScript become a native dialog built on the stored context.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setTitle(getStringResource("common.hint"));
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Confirming releases the page script, which waits until the alert is
                        // answered; because the dialog cannot be cancelled, OK is the only way
                        // out.
                        jsResult.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                // Returning true marks the alert as handled, so WebView shows no default dialog of
                // its own.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading indicator hides at 90 percent instead of waiting for 100.
                if (newProgress >= 90) {
                    binding.svga.stopAnimation();
                    binding.svga.setVisibility(View.GONE);
                    binding.loadingTxt.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept for whoever handles upload() to deliver the chosen Uris;
                // returning true means it is expected to be called later.
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }

            // Has no @Override because it is not a public WebChromeClient method; it keeps the
            // single-Uri callback in uploadMessage.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                uploadPicture();
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure shows the empty view, so errors in images or scripts
                // leave the page visible.
                if (request.isForMainFrame()) {
                    binding.empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error aborts the load instead of proceeding.
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then the animation and page load are stopped.
        super.dismiss();
        binding.svga.stopAnimation();
        binding.webView.stopLoading();
        // Detaches the WebView from the content layout.
        binding.content.removeView(binding.webView);
    }

    @Override
    public void show() {
        super.show();
        // Loading waits until show(), so every show() requests the URL again.
        binding.webView.loadUrl(url);
    }
}
