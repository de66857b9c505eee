/*
 * Groups child sprites under one Sprite. The constructor builds the children with onCreateChild
 * and, in onChildCreated, registers the container as their callback. Draw, start, stop, alpha and
 * colour filter are then passed on to each child in array order. Child invalidation and scheduling
 * requests go to the container's own callback, so a host that knows only the container still
 * redraws when a child animates.
 */
package com.garlenix.caravelle.tv.widget.loading.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A sprite made of child sprites: it draws them, starts and stops them together, and redraws
 * itself when one of them changes. Subclasses place the children in onBoundsChange.
 */
public abstract class SpriteContainer extends Sprite implements Drawable.Callback {

  private final Sprite[] children;

  public SpriteContainer() {
    // Runs inside the constructor, before subclass instance fields are initialized, so overrides
    // may rely only on static state.
    children = onCreateChild();
    onChildCreated(children);
  }

  public abstract Sprite[] onCreateChild();

  /**
   * Overrides must call super, or the children get no callback and their redraw requests never
   * reach the container.
   */
  public void onChildCreated(Sprite... sprites) {
    for (Sprite sprite : sprites) {
      sprite.setCallback(this);
    }
  }

  public int getChildCount() {
    return children.length;
  }

  public Sprite getChildAt(int index) {
    return children[index];
  }

  @Override
  public ValueAnimator onCreateAnimation() {
    // With no animator, super.start returns at once and only the children animate.
    return null;
  }

  @Override
  protected void drawSelf(Canvas canvas) {
    for (Sprite child : children) {
      child.draw(canvas);
    }
  }

  @Override
  public void start() {
    super.start();
    for (Sprite child : children) {
      child.start();
    }
  }

  @Override
  public void stop() {
    super.stop();
    for (Sprite child : children) {
      child.stop();
    }
  }

  @Override
  public boolean isRunning() {
    // True while any child or the container itself is animating.
    for (Sprite child : children) {
      if (child.isRunning()) {
        return true;
      }
    }
    return super.isRunning();
  }

  @Override
  public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    for (Sprite child : children) {
      child.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    super.setColorFilter(colorFilter);
    for (Sprite child : children) {
      child.setColorFilter(colorFilter);
    }
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
