/*
 * Draws a ring of twelve dots whose scale goes from 0 to 1 and back over 1200 ms. Each dot starts
 * 100 ms after the one before it, so the peak travels round the ring. The container constructor
 * creates the dots and sets their delays, and onBoundsChange then places them evenly on a circle
 * inside the largest centred square.
 */
package com.garlenix.caravelle.tv.widget.loading.sprite;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.garlenix.caravelle.tv.widget.loading.animation.SpriteAnimatorBuilder;

/**
 * Twelve dots on a ring that grow and shrink one after another, so a pulse runs round the ring.
 */
public class Circle extends SpriteContainer {

  private static final int COUNT = 12;
  private static final int DURATION = 1200;

  @Override
  public Sprite[] onCreateChild() {
    Sprite[] dots = new Sprite[COUNT];
    for (int i = 0; i < COUNT; i++) {
      dots[i] = new Dot();
    }
    return dots;
  }

  @Override
  public void onChildCreated(Sprite... sprites) {
    super.onChildCreated(sprites);
    for (int i = 0; i < sprites.length; i++) {
      // Delays step by DURATION / count. With 12 dots, dot 5 waits 1200 * 5 / 12 = 500 ms, and
      // multiplying before dividing keeps the integer result exact.
      sprites[i].setAnimationDelay(DURATION * i / sprites.length);
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect square = clipSquare(bounds);
    // A 120 px square gives 10 px dots on a 50 px ring, so the outer edge of each dot touches the
    // square.
    int dotRadius = square.width() / 12;
    float ringRadius = square.width() / 2f - dotRadius;
    for (int i = 0; i < getChildCount(); i++) {
      // Angle 0 is at the top. Adding sin to x and subtracting cos from y goes clockwise in screen
      // coordinates.
      double angle = 2 * Math.PI * i / getChildCount();
      int cx = square.centerX() + (int) Math.round(ringRadius * Math.sin(angle));
      int cy = square.centerY() - (int) Math.round(ringRadius * Math.cos(angle));
      getChildAt(i).setDrawBounds(cx - dotRadius, cy - dotRadius, cx + dotRadius, cy + dotRadius);
    }
  }

  private class Dot extends CircleSprite {
    {
      // Starts at scale 0 so a dot still waiting out its delay draws nothing.
      setScale(0f);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
      float fractions[] = new float[]{0f, 0.5f, 1f};
      return new SpriteAnimatorBuilder(this)
        .scale(fractions, 0f, 1f, 0f)
        .duration(DURATION)
        .easeInOut(fractions)
        .build();
    }
  }
}
