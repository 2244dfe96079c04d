package com.midanor.geelyconsumer.modulehome.pullToRefresh.internal;

import android.view.View;

/**
 * Interface definition to allow a View the ability to have {@link #setEmptyView(View)} and
 * {@link #setEmptyViewInternal(View)} methods called on it.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Sets the view shown when there is no content.
	 */
	public void setEmptyView(View emptyView);

	/**
	 * Internal variant of {@link #setEmptyView(View)}.
	 */
	public void setEmptyViewInternal(View emptyView);

}
