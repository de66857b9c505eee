/*
 * Builds an ObjectAnimator that drives a Sprite's scale through the SCALE property, using parallel
 * arrays of cycle fractions and scale values, and repeats it forever. Callers chain scale,
 * duration and optionally easeInOut, then call build. The interpolator that easeInOut sets remaps
 * time only inside each span between the fractions it is given.
 */
package com.garlenix.caravelle.tv.widget.loading.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;

import com.garlenix.caravelle.tv.widget.loading.animation.interpolator.Ease;
import com.garlenix.caravelle.tv.widget.loading.sprite.Sprite;

/**
 * Builds an endlessly repeating animator over a sprite's scale from key frames.
 */
public class SpriteAnimatorBuilder {

  /**
   * Routes the animator's reads and writes of "scale" to the sprite's own getter and setter.
   */
  private static final Property<Sprite, Float> SCALE = new Property<Sprite, Float>(Float.class, "scale") {
    @Override
    public Float get(Sprite sprite) {
      return sprite.getScale();
    }

    @Override
    public void set(Sprite sprite, Float value) {
      sprite.setScale(value);
    }
  };

  private final Sprite sprite;
  private float[] fractions = new float[0];
  private float[] values = new float[0];
  /**
   * In milliseconds; used when duration() is never called.
   */
  private long duration = 2000;
  private TimeInterpolator interpolator;

  public SpriteAnimatorBuilder(Sprite sprite) {
    this.sprite = sprite;
  }

  /**
   * The scale reaches values[i] at fraction fractions[i] of each cycle.
   */
  public SpriteAnimatorBuilder scale(float[] fractions, float... values) {
    this.fractions = fractions;
    this.values = values;
    return this;
  }

  public SpriteAnimatorBuilder duration(long duration) {
    this.duration = duration;
    return this;
  }

  /**
   * Eases in and out within each stretch between the given fractions of the cycle.
   */
  public SpriteAnimatorBuilder easeInOut(final float... fractions) {
    final Interpolator ease = Ease.inOut();
    // Example with fractions {0, 0.5, 1} and input 0.25: the span is 0.5 and the local position is
    // 0.5, so the result is 0 + ease(0.5) * 0.5. Inputs past the last fraction, and any input when
    // fewer than two fractions are given, pass through unchanged.
    interpolator = input -> {
      for (int i = 1; i < fractions.length; i++) {
        if (input <= fractions[i]) {
          float span = fractions[i] - fractions[i - 1];
          // A zero or negative span would divide by zero below, so that stretch jumps straight to
          // its end.
          if (span <= 0) {
            return fractions[i];
          }
          return fractions[i - 1] + ease.getInterpolation((input - fractions[i - 1]) / span) * span;
        }
      }
      return input;
    };
    return this;
  }

  public ObjectAnimator build() {
    // One keyframe per fraction, so values needs at least as many entries as fractions.
    Keyframe[] keyframes = new Keyframe[fractions.length];
    for (int i = 0; i < fractions.length; i++) {
      keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
    }
    PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(SCALE, keyframes);
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, holder);
    animator.setDuration(duration);
    // Runs until cancelled, which Sprite.stop does.
    animator.setRepeatCount(ValueAnimator.INFINITE);
    if (interpolator != null) {
      animator.setInterpolator(interpolator);
    }
    return animator;
  }
}
