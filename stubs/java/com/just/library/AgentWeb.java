// Stand-in for AgentWeb 1.x (com.just.library): a WebView with a top progress bar added to the given parent; URLs follow the `server` system property; only the members this app calls.
package com.just.library;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar bar = builder.indicator ? new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        if (bar != null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources().getDisplayMetrics());
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        // Unlike AgentWeb, which loads the URL as given, this first passes it through serverUrl,
        // so a set server property moves the page to that host.
        mWebView.loadUrl(serverUrl(url));
        return this;
    }

    /** With the system property `server` set, its scheme://host:port replaces the URL's; path and query stay. */
    static String serverUrl(String url) {
        String server = System.getProperty("server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", java.util.regex.Matcher.quoteReplacement(server.replaceAll("/+$", "")));
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder defaultProgressBarColor() {
            // Does nothing here, whereas AgentWeb applies its default indicator colour.
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
