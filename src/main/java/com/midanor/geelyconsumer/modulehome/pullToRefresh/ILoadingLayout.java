package com.midanor.geelyconsumer.modulehome.pullToRefresh;

/** The texts of a pull-to-refresh indicator. */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
