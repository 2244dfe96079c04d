/*
 * Connects the eight views of a ListPaper1Adapter row to its ViewHolder. There is an index label,
 * a title and a NoScrollGridView for each of two alternative blocks, plus the two LinearLayout
 * containers the adapter shows or hides per row. All lookups happen in the constructor against the
 * inflated row. unbind nulls every field and throws if it is called a second time.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.gridview.NoScrollGridView;

public class ListPaper1Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ListPaper1Adapter.ViewHolder target;

  @UiThread
  public ListPaper1Adapter$ViewHolder_ViewBinding(ListPaper1Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_subjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjectTitle, "field 'tv_subjectTitle'", TextView.class);
    // The field gridView is looked up by the lowercase id gridview, and gridView1 by gridview1.
    // The quoted field name is what an error reports if the lookup fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", NoScrollGridView.class);
    target.tv_index1 = Utils.findRequiredViewAsType(source, R.id.tv_index1, "field 'tv_index1'", TextView.class);
    target.tv_subjectTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subjectTitle1, "field 'tv_subjectTitle1'", TextView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridView1'", NoScrollGridView.class);
    target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
    target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPaper1Adapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise be a silent no-op on an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_index = null;
    target.tv_subjectTitle = null;
    target.gridView = null;
    target.tv_index1 = null;
    target.tv_subjectTitle1 = null;
    target.gridView1 = null;
    target.lin_one = null;
    target.lin_two = null;
  }
}
