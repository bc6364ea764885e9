package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for tkrefreshlayout's RefreshListenerAdapter: the listener TwinklingRefreshLayout
 * calls when a pull down asks for a refresh or a pull up at the end asks for more.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
