/*
 * Static factory methods each create a fresh instance and call the matching instance method. Every
 * instance method ends in b with a TransitionFactory: crossFade and transition(c.a) build a c
 * first, then pass it through transition(c).
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.h;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.c;

public final class DrawableTransitionOptions extends h<DrawableTransitionOptions, Drawable> {
  

  public static DrawableTransitionOptions withCrossFade() {
    return new DrawableTransitionOptions().crossFade();
  }
  
  public static DrawableTransitionOptions withCrossFade(int duration) {
    return new DrawableTransitionOptions().crossFade(duration);
  }
  
  public static DrawableTransitionOptions withCrossFade(int duration, int durationCross) {
    return new DrawableTransitionOptions().crossFade(duration, durationCross);
  }
  

  public static DrawableTransitionOptions withTransition(c transition) {
    return new DrawableTransitionOptions().transition(transition);
  }
  
  public static DrawableTransitionOptions withTransition(c.a builder) {
    return new DrawableTransitionOptions().transition(builder);
  }

  /**
   * With no arguments, a default-constructed c.a is built and passed through transition(c.a).
   */
  public DrawableTransitionOptions crossFade() {
    return transition(new c.a());
  }
  
  public DrawableTransitionOptions crossFade(int duration) {
    return transition(new c.a(duration));
  }
  
  /**
   * The arguments swap places: the second goes to the c.a constructor and the first to a(). For
   * example, crossFade(300, 500) builds new c.a(500).a(300).
   */
  public DrawableTransitionOptions crossFade(int duration, int durationAnimate) {
    return transition(new c.a(durationAnimate).a(duration));
  }


  public static DrawableTransitionOptions withTransition(TransitionFactory<Drawable> transitionFactory) {
    return new DrawableTransitionOptions().b(transitionFactory);
  }

  /**
   * The c is handed to b as a TransitionFactory<Drawable>. The cast is unchecked, so the instance
   * must implement that interface at runtime.
   */
  public DrawableTransitionOptions transition(c transitionFactory) {
    return b((TransitionFactory<Drawable>) transitionFactory);
  }

  public DrawableTransitionOptions transition(c.a builder) {
    return transition(builder.a());
  }
}
