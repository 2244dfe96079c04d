package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.c;
import com.bumptech.glide.util.i;

public abstract class DrawableResource<T extends Drawable> implements Initializable, Resource {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = i.a(drawable);
  }


  /**
   * Each call builds a new Drawable from the shared constant state when one exists, so callers can
   * change bounds or alpha without touching the held one; otherwise the held one is returned.
   */
  public final T newDrawable() {
    Drawable.ConstantState state = drawable.getConstantState();
    if (state == null) {
      return drawable;
    }
    return (T) state.newDrawable();
  }


  @Override
  public void initialize() {
    // Only bitmap-backed drawables and c are warmed up; any other type is left as is.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof c) {
      ((c) drawable).b().prepareToDraw();
    }
  }

  @Override
  public Object get() {
    return newDrawable();
  }
}
