/*
 * Fills a white anti-aliased circle centred in the draw bounds, with a radius of half the shorter
 * side, and applies the sprite's alpha and colour filter on each draw; Sprite.draw has already
 * scaled the canvas.
 */
package com.garlenix.caravelle.tv.widget.loading.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A filled white circle as large as its draw bounds allow.
 */
public abstract class CircleSprite extends Sprite {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  @Override
  protected void drawSelf(Canvas canvas) {
    Rect bounds = getDrawBounds();
    paint.setColor(Color.WHITE);
    // setColor also sets the paint's alpha, so the sprite's alpha has to be applied after it.
    paint.setAlpha(getAlpha());
    paint.setColorFilter(getColorFilter());
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
  }
}
