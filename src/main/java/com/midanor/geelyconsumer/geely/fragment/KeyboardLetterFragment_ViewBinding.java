/*
 * Connects KeyboardLetterFragment to its inflated view: the constructor assigns rcvLetter and
 * attaches a click listener to each of seventeen buttons, routing seven to onSpecialClick and ten
 * to onNumberClick, and unbind reverses all of it. Each listener's doClick forwards the clicked
 * view unchanged, so the fragment's switch tells buttons apart by id. The clicked views are kept
 * in fields only so unbind can detach their listeners. The constructor runs once against the
 * inflated view, and unbind may be called once afterwards.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Implementing ButterKnife's Unbinder lets whoever holds this object release the fragment's views
 * through a single unbind call.
 */
public class KeyboardLetterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null value is how a repeated unbind call is detected.
   */
  private KeyboardLetterFragment target;

  /**
   * Each of these view fields holds one clicked button from the constructor until unbind clears
   * its listener and drops the reference.
   */
  private View viewFlHk;

  private View viewFlMc;

  private View viewFlXue;

  private View viewFlJing;

  private View viewFlLing;

  private View viewTvOk;

  private View viewFlDelete;

  private View viewTvOne;

  private View viewTvTwo;

  private View viewTvThree;

  private View viewTvFour;

  private View viewTvFive;

  private View viewTvSix;

  private View viewTvSeven;

  private View viewTvEight;

  private View viewTvNine;

  private View viewTvZero;

  @UiThread
  public KeyboardLetterFragment_ViewBinding(final KeyboardLetterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if rcv_letter is missing or is not
    // a RecyclerView, so a layout mismatch surfaces here instead of as a null later.
    target.rcvLetter = Utils.findRequiredViewAsType(source, R.id.rcv_letter, "field 'rcvLetter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_hk, "method 'onSpecialClick'");
    viewFlHk = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // thread runs its re-enable step, so a fast double tap posts one InputEvent rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mc, "method 'onSpecialClick'");
    viewFlMc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xue, "method 'onSpecialClick'");
    viewFlXue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jing, "method 'onSpecialClick'");
    viewFlJing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ling, "method 'onSpecialClick'");
    viewFlLing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onSpecialClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'onSpecialClick'");
    viewFlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick(v);
      }
    });
    // The ten digit buttons follow the same pattern but call onNumberClick; each quoted method
    // name only goes into the error raised when its id is missing.
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onNumberClick'");
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onNumberClick'");
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onNumberClick'");
    viewTvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "method 'onNumberClick'");
    viewTvFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "method 'onNumberClick'");
    viewTvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "method 'onNumberClick'");
    viewTvSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "method 'onNumberClick'");
    viewTvSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight, "method 'onNumberClick'");
    viewTvEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nine, "method 'onNumberClick'");
    viewTvNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zero, "method 'onNumberClick'");
    viewTvZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardLetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's RecyclerView field so the fragment holds no view reference once
    // unbound.
    target.rcvLetter = null;

    // Removing each listener cuts the link from the view to the fragment captured inside the
    // anonymous listener; nulling the field then lets this binding drop the view as well.
    viewFlHk.setOnClickListener(null);
    viewFlHk = null;
    viewFlMc.setOnClickListener(null);
    viewFlMc = null;
    viewFlXue.setOnClickListener(null);
    viewFlXue = null;
    viewFlJing.setOnClickListener(null);
    viewFlJing = null;
    viewFlLing.setOnClickListener(null);
    viewFlLing = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewFlDelete.setOnClickListener(null);
    viewFlDelete = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
    viewTvFour.setOnClickListener(null);
    viewTvFour = null;
    viewTvFive.setOnClickListener(null);
    viewTvFive = null;
    viewTvSix.setOnClickListener(null);
    viewTvSix = null;
    viewTvSeven.setOnClickListener(null);
    viewTvSeven = null;
    viewTvEight.setOnClickListener(null);
    viewTvEight = null;
    viewTvNine.setOnClickListener(null);
    viewTvNine = null;
    viewTvZero.setOnClickListener(null);
    viewTvZero = null;
  }
}
