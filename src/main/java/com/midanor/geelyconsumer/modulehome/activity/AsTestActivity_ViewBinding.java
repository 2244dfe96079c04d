/*
 * Connects AsTestActivity's header title field and seven clickable views: back, right, and the
 * solicit, paper, book, balance and baoyang buttons. Every one of those clicks calls the same
 * target.onClick(View), so the activity tells them apart by view id. Only the title is stored on
 * the activity; the other seven views are held here. Binding starts from a supplied root or from
 * the window's decor view, and throws if any of the eight ids is missing. unbind() runs once,
 * nulling the title field and then clearing all seven listeners in the order they were set.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class AsTestActivity_ViewBinding implements Unbinder {
  private AsTestActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind() can remove its listener; the
   * activity holds none of them.
   */
  private View ivBackView;

  private View ivRightView;

  private View btnSolicitView;

  private View btnPaperView;

  private View btnBookView;

  private View btnBalanceView;

  private View btnBaoyangView;

  @UiThread
  public AsTestActivity_ViewBinding(AsTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsTestActivity_ViewBinding(final AsTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    // Found as a plain View with no cast, since only its click is used.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a repeat tap that comes before it re-enables, so one fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_solicit, "method 'onClick'");
    btnSolicitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper, "method 'onClick'");
    btnPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book, "method 'onClick'");
    btnBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_balance, "method 'onClick'");
    btnBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the five buttons; its listener is also the last one cleared in unbind().
    view = Utils.findRequiredView(source, R.id.btn_baoyang, "method 'onClick'");
    btnBaoyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AsTestActivity target = this.target;
    // Guards against a second unbind, whose view references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only activity field this binding fills, so it is the only one to null.
    target.tvHeaderTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnSolicitView.setOnClickListener(null);
    btnSolicitView = null;
    btnPaperView.setOnClickListener(null);
    btnPaperView = null;
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    btnBalanceView.setOnClickListener(null);
    btnBalanceView = null;
    btnBaoyangView.setOnClickListener(null);
    btnBaoyangView = null;
  }
}
