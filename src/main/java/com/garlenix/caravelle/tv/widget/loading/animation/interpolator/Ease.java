/*
 * Builds an ease-in-out curve from cubic control points (0.42, 0) and (0.58, 1).
 */
package com.garlenix.caravelle.tv.widget.loading.animation.interpolator;

import android.view.animation.Interpolator;

public class Ease {

  static public Interpolator inOut() {
    return PathInterpolatorCompat.create(.42f, 0.0f, .58f, 1f);
  }

}
