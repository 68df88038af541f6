// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): a FrameLayout around its content whose refresh and load-more are started by autoRefresh/autoLoadmore; no pull gestures.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadmoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after the delay (ms): the listener's onRefresh runs on the main thread. */
    public boolean autoRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = true;
                if (mListener != null) {
                    mListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        }, delayed);
        return true;
    }

    /** Starts a load-more: the listener's onLoadmore runs on the main thread. */
    public boolean autoLoadmore() {
        post(new Runnable() {
            @Override
            public void run() {
                mLoading = true;
                if (mListener != null) {
                    mListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }
}
