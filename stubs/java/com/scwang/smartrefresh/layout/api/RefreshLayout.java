// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout (com.scwang.smartrefresh.layout.api): the layout handed to refresh listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
