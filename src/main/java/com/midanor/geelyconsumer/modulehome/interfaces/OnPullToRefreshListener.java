package com.midanor.geelyconsumer.modulehome.interfaces;

/** A pull-to-refresh list asks its host for the first page (drop) or the next page (pull). */
public interface OnPullToRefreshListener {
    void onDropRefreshBack();

    void onPullRefreshBack();

    void onDropRefreshBackComeFrom(String comeFrom);

    void onPullRefreshBackComeFrom(String comeFrom);
}
