/*
 * Fills the activity's RecyclerView field from the view with id rcv_collection_list, and sets that
 * field back to null when unbind is called.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // Without a given root view, the search for the RecyclerView runs over the activity window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    this.target = target;

    target.rcvCollectionList = Utils.findRequiredViewAsType(source, R.id.rcv_collection_list, "field 'rcvCollectionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCollectionList = null;
  }
}
