package com.garlenix.caravelle.tv.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate progress bar that shows a Sprite. ProgressBar starts and stops the drawable
 * through Animatable as the view is shown and hidden.
 */
public class SpriteView extends ProgressBar {

    public SpriteView(Context context) {
        this(context, null);
    }

    public SpriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
