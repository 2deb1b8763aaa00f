/*
 * Shows a web page in a full-screen WebView with a title bar and a loading progress bar.
 * openActivity puts the address into the "URL" extra, initViewAndData reads it, and initWebView
 * sets up the WebView, attaches the download, title, progress and navigation callbacks, and
 * finally loads the page. When BaseApplication.isLogin() is true, the token from TokenUtil is
 * added to the address as an access_token query parameter; otherwise the address loads as given.
 * Downloads go to an ACTION_VIEW intent, and the page title replaces the bar title.
 */
package com.sytelor.sale.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.base.BaseApplication;
import com.sytelor.sale.ui.main.presenter.impl.WebPresenterImpl;
import com.sytelor.sale.ui.main.view.IWebView;
import com.sytelor.sale.util.TokenUtil;
import com.hjq.bar.TitleBar;

public class WebActivity extends BaseActivity<IWebView, WebPresenterImpl> implements IWebView {

    @BindView(R.id.tool_bar)
    TitleBar toolBar;
    @BindView(R.id.message_detail_wb)
    WebView messageDetailWb;

    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;

    private String url = "";

    @Override
    public int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    public WebPresenterImpl initPresenter() {
        return new WebPresenterImpl();
    }

    @Override
    public void initViewAndData() {

        // Start this activity through openActivity so that the "URL" extra is present, because
        // initWebView calls contains on this value.
        url = getIntent().getStringExtra("URL");
        initWebView();
    }

    @SuppressWarnings("ALL")
    private void initWebView() {

        WebSettings webSettings = messageDetailWb.getSettings();
        messageDetailWb.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setDomStorageEnabled(true); //设置适应Html5

        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        webSettings.setSupportZoom(true);// 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //设置WebView排版为流式布局排版
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //WebSettings.LOAD_NO_CACHE不使用缓存，只从网络获取数据
        //WebSettings.LOAD_DEFAULT      // 默认，内存有缓存从内存加载，大多取决于cache-control;如果内存不存在并且本地有缓存，当缓存没有过期[根据cache-control判断]从本地加载，如果缓存已经过期，从网络下获取。
        //WebSettings.LOAD_CACHE_ELSE_NETWORK   // 有缓存就加载，不关注这个缓存是否已经过期；如果内存不存在并且本地有缓存，从本地加载;如果本地没有缓存，从网络上获取。
        //WebSettings.LOAD_CACHE_ONLY             // 只通过缓存加载，如果内存不存在并并且本地有缓存，从本地加载;如果内存有缓存，从内存加载。控制不让网络上取资源，所以跟网络是否良好没有关系。
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //有缓存就从缓存加载，否则从网络获取
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setNeedInitialFocus(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, a page served over HTTPS will not load subresources served over
            // plain HTTP.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Any download the page starts is handed to another app through an ACTION_VIEW intent for
        // the download address; startActivity throws ActivityNotFoundException if no installed app
        // handles that address.
        messageDetailWb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title is skipped, so the bar keeps the title it already shows.
                if (!StringUtils.isEmpty(title))
                    toolBar.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The null check covers callbacks that arrive after the view binding has cleared
                // the field.
                if (mProgressBar != null) {
                    // Progress reaches 100 only when loading ends; the next load reports lower
                    // values, so the branch below shows the bar again.
                    if (newProgress == 100) {
                        //加载完毕进度条消失
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        //开始加载网页时显示进度条
                        if (mProgressBar.getVisibility() == View.GONE)
                            mProgressBar.setVisibility(View.VISIBLE);
                        //设置进度值
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(webView, newProgress);

            }
        };

        messageDetailWb.setWebViewClient(new WebViewClient() {

            // Every link is loaded in this same WebView instead of an outside browser, and
            // returning true tells the WebView the app has handled the navigation; links followed
            // this way get no access_token added.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });


        messageDetailWb.setWebChromeClient(chromeClient);
        if (BaseApplication.isLogin()) {
            if (url.contains("?")) {
                if (url.contains("=")) {
                    messageDetailWb.loadUrl(url + "&access_token=" + TokenUtil.getAccessToken());
                    // This logs the address as passed in, before the token is added.
                    LogUtils.e(url);
                } else {
                    messageDetailWb.loadUrl(url + "&access_token=" + TokenUtil.getAccessToken());
                    LogUtils.e(url);
                }
            } else {
                messageDetailWb.loadUrl(url + "?access_token=" + TokenUtil.getAccessToken());
                LogUtils.e(url);
            }
        } else {
            messageDetailWb.loadUrl(url);
        }
    }

    /**
     * Use this to open a page; the address goes into the "URL" extra that initViewAndData reads.
     */
    public static void openActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

}
