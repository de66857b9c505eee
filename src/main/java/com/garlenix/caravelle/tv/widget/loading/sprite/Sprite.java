package com.garlenix.caravelle.tv.widget.loading.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable drawn inside its draw bounds at a scale around their centre, animated by the
 * animator that onCreateAnimation returns (started after the animation delay, repeated by it).
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

  private float scale = 1f;
  private int alpha = 255;
  private int animationDelay;
  private ColorFilter colorFilter;
  private final Rect drawBounds = new Rect();
  private ValueAnimator animator;

  /**
   * Returns the animator of this sprite, or null when it has none.
   */
  public abstract ValueAnimator onCreateAnimation();

  /**
   * Draws the sprite inside getDrawBounds(); the scale is already applied to the canvas.
   */
  protected abstract void drawSelf(Canvas canvas);

  @Override
  public void draw(Canvas canvas) {
    int count = canvas.save();
    canvas.scale(scale, scale, drawBounds.centerX(), drawBounds.centerY());
    drawSelf(canvas);
    canvas.restoreToCount(count);
  }

  public float getScale() {
    return scale;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }

  public void setAnimationDelay(int animationDelay) {
    this.animationDelay = animationDelay;
  }

  public Rect getDrawBounds() {
    return drawBounds;
  }

  public void setDrawBounds(int left, int top, int right, int bottom) {
    drawBounds.set(left, top, right, bottom);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  /**
   * The largest square centred in the given rectangle.
   */
  public Rect clipSquare(Rect rect) {
    int side = Math.min(rect.width(), rect.height());
    int left = rect.centerX() - side / 2;
    int top = rect.centerY() - side / 2;
    return new Rect(left, top, left + side, top + side);
  }

  @Override
  public void start() {
    if (animator == null) {
      animator = onCreateAnimation();
      if (animator == null) {
        return;
      }
      animator.addUpdateListener(this);
      animator.setStartDelay(animationDelay);
    }
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  @Override
  public void stop() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }

  @Override
  public boolean isRunning() {
    return animator != null && animator.isStarted();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    invalidateSelf();
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
    invalidateSelf();
  }

  @Override
  public ColorFilter getColorFilter() {
    return colorFilter;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
