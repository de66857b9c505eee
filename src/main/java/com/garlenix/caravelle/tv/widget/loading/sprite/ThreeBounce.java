/*
 * Three circles side by side that each grow from nothing and shrink back over a 1.4 s cycle,
 * staggered so the pulse moves from left to right.
 */
package com.garlenix.caravelle.tv.widget.loading.sprite;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.garlenix.caravelle.tv.widget.loading.animation.SpriteAnimatorBuilder;

public class ThreeBounce extends SpriteContainer {

  @Override
  public Sprite[] onCreateChild() {
    return new Sprite[]{
      new Bounce(),
      new Bounce(),
      new Bounce()
    };
  }

  @Override
  public void onChildCreated(Sprite... sprites) {
    super.onChildCreated(sprites);
    // Offsets of 160 and 320 ms make the second and third circles trail the first.
    sprites[1].setAnimationDelay(160);
    sprites[2].setAnimationDelay(320);
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    // Within the square bounds each circle's diameter is a quarter of the width and starts at a
    // third of it: width 120 gives 30-pixel circles at left offsets 0, 40 and 80, centered
    // vertically.
    Rect originBounds = this.clipSquare(bounds);
    int circleHeight = originBounds.width() / 8;
    int top = originBounds.centerY() - circleHeight;
    int bottom = originBounds.centerY() + circleHeight;
    for (int i = 0; i < getChildCount(); i++) {
      int start = originBounds.left + (originBounds.width() * i / 3);
      int end = start + circleHeight * 2;
      getChildAt(i).setDrawBounds(start, top, end, bottom);
    }
  }

  private class Bounce extends CircleSprite {
    {
      // Starting at scale 0 keeps each circle invisible until its delayed animation begins.
      setScale(0f);
    }

    @Override public ValueAnimator onCreateAnimation() {
      // Keyframes: scale 0 at the start, full size at 40%, back to 0 at 80%, held until the end;
      // the same fractions set where the easing applies.
      float fractions[] = new float[]{0f, 0.4f, 0.8f, 1f};
      return new SpriteAnimatorBuilder(this)
        .scale(fractions, 0f, 1f, 0f, 0f)
        .duration(1400)
        .easeInOut(fractions)
        .build();
    }
  }
}
