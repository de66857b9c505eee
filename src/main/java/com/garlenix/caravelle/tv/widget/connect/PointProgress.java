/*
 * Draws a horizontal row of dots in which every third dot is larger, first all in a neutral color
 * and then, from the left, a run of dots in a highlight color that grows while connecting and
 * shrinks while disconnecting. startAnim and stopAnim hand a stepping loop to a thread pool; the
 * loop moves currentIndex through refreshElement, sleeps, and requests a redraw, while onDraw
 * paints the neutral row and then the highlighted run up to currentIndex. drawStatus is shared
 * between those background loops and the UI thread, and each loop runs only while it holds its own
 * value. The dot count is worked out on the first draw and then kept.
 */
package com.garlenix.caravelle.tv.widget.connect;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.utils.ILog;

public class PointProgress extends View {

    private final String TAG = "PointProgress";
    private int width;
    private int height;
    /**
     * Gap added between neighboring dot edges, from the space_size attribute.
     */
    private float space;
    private float smallSize;
    private float bigSize;

    private Paint mPaint;
    private int normalColor;
    private int focusColor;
    private RectF mRect = new RectF();
    /**
     * Count of leading dots painted in focusColor, matched against the 1-based loop counter in
     * drawConnect; zero or below lights none.
     */
    private int currentIndex = 0;

    // 0 = idle, 1 = connecting, 2 = disconnecting, 3 = finished
    private int drawStatus;

    /**
     * Sleep between connecting steps, switched by refreshElement between 200 ms in the first half
     * of the row and 800 ms after it.
     */
    private int connectIntervalTime = 200;
    private static final int DISCONNECT_INTERVAL_TIME = 200;
    /**
     * Number of dots that fit the width, fixed by drawInit on the first draw once isInit is set.
     */
    private int drawCount;
    private boolean isInit = false;

    public PointProgress(Context context) {
        this(context, null);
    }


    public PointProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PointProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PointProgress);
        normalColor = mTypedArray.getColor(R.styleable.PointProgress_normal_color, Color.parseColor("#ADADAD"));
        focusColor = mTypedArray.getColor(R.styleable.PointProgress_focus_color, Color.parseColor("#5AB9A0"));
        // Attribute defaults for the sizes and the gap are raw pixel values, not scaled by screen
        // density.
        smallSize = mTypedArray.getDimension(R.styleable.PointProgress_small_size, 6);
        bigSize = mTypedArray.getDimension(R.styleable.PointProgress_big_size, 10);
        space = mTypedArray.getDimension(R.styleable.PointProgress_space_size, 6);
        mTypedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(normalColor);

    }

    /**
     * Moves currentIndex one step for the active direction and ends the run by setting drawStatus
     * to 3. With drawCount 20, indexes 1 to 10 step every 200 ms, from 11 the interval becomes 800
     * ms, and on reaching 17 (drawCount - 3) the run stops without incrementing, leaving 17 dots
     * lit. Disconnecting counts down past zero to -1, then the next step pins it to 0 and
     * finishes.
     */
    private void refreshElement() {
        if (drawStatus == 1) {
            if (currentIndex <= drawCount) {
                if (currentIndex >= (drawCount / 2) + 1) {
                    connectIntervalTime = 800;
                    if (currentIndex == drawCount - 3) {
                        connectIntervalTime = 200;
                        drawStatus = 3;
                        return;
                    }
                } else if (currentIndex < (drawCount / 2) + 1) {
                    connectIntervalTime = 200;
                }
                currentIndex++;
            } else {
                currentIndex = drawCount;
                drawStatus = 3;
                ILog.e(TAG, "设置完成1");
            }
        } else if (drawStatus == 2) {
            if (currentIndex >= 0) {
                currentIndex--;
            } else {
                currentIndex = 0;
                drawStatus = 3;
                ILog.e(TAG, "设置完成2");
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawInit(canvas);
        // Status 0 shows only the neutral row.
        if (drawStatus == 1 || drawStatus == 2 || drawStatus == 3)
            drawConnect(canvas);
    }

    public void startAnim() {
        // a run already stepping the dots keeps going alone
        if (drawStatus == 1)
            return;
        drawStatus = 1;
        // A nonzero index, such as one left by an interrupted disconnect, is kept so the run
        // resumes from there.
        if (currentIndex == 0)
            currentIndex = 1;
        // The loop runs off the UI thread, which is why it redraws with postInvalidate.
        ThreadPool.getInstance().getCachedPools().execute(connectRunnable);
    }

    private Runnable connectRunnable = () -> {
        while (drawStatus == 1) {
            refreshElement();
            try {
                Thread.sleep(connectIntervalTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // drawStatus is checked again after the sleep because stopAnim or connectComplete may
            // have changed it meanwhile; the redraw is then left to that path.
            if (drawStatus == 1) {
                postInvalidate();
            }
        }
    };

    public void stopAnim() {
        // Setting 2 before starting the new loop makes a running connect loop exit at its next
        // check, since it only continues while the value is 1.
        drawStatus = 2;
        reset();
        ThreadPool.getInstance().getCachedPools().execute(disconnectRunnable);
    }

    private Runnable disconnectRunnable = () -> {
        while (drawStatus == 2) {
            refreshElement();
            try {
                Thread.sleep(DISCONNECT_INTERVAL_TIME);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (drawStatus == 2) {
                postInvalidate();
            }
        }
    };

    /**
     * Paints every dot in normalColor on the vertical middle, centers starting at smallSize +
     * space. On the first call it overestimates the count, skips any dot whose right edge would
     * pass the width, and subtracts the skipped ones. Width 100, sizes 6 and 10, space 6: estimate
     * 100 / 12 = 8, centers 12, 24, 38, 52, 64, 78, 92, 104; the last fails 104 + 5 <= 100, so
     * drawCount becomes 7.
     */
    private void drawInit(Canvas canvas) {
        mPaint.setColor(normalColor);
        width = getWidth();
        height = getHeight();
        mRect.top = height / 2;
        boolean oldIsBig = false;
        float oldLeft = 0;
        int abundantCount = 0;
        if (!isInit) {
            drawCount = width / (int) (smallSize + space);
        }

        try {
            for (int i = 1; i <= drawCount; i++) {
                if (i % 3 == 0) {
                    // A big dot is spaced by half of each diameter plus the gap, (6 + 10) / 2 + 6
                    // = 14 with the sizes above.
                    mRect.left = (smallSize + bigSize) / 2 + space + oldLeft;
                    oldLeft = mRect.left;
                    oldIsBig = true;
                    // The edge test uses half the big size for small dots as well.
                    if ((mRect.left + bigSize / 2) <= width) {
                        abundantCount--;
                        canvas.drawCircle(mRect.left, mRect.top, bigSize / 2, mPaint);
                    }
                } else {
                    if (oldIsBig) {
                        mRect.left = (smallSize + bigSize) / 2 + space + oldLeft;
                    } else {
                        // Between two small dots the step is one small diameter plus the gap.
                        mRect.left = smallSize + space + oldLeft;
                    }
                    oldLeft = mRect.left;
                    if (((mRect.left + bigSize / 2) <= width)) {
                        abundantCount--;
                        canvas.drawCircle(mRect.left, mRect.top, smallSize / 2, mPaint);
                    }
                    oldIsBig = false;
                }
                // Each pass adds one and each drawn dot subtracts one, so the total is the number
                // of dots skipped.
                abundantCount++;
            }
            if (!isInit) {
                drawCount -= abundantCount;
                isInit = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reset() {
        mRect.left = 0;
    }

    /**
     * Repeats the drawInit layout for the first currentIndex dots so the highlighted dots land
     * exactly on the neutral ones.
     */
    private void drawConnect(Canvas canvas) {
        mPaint.setColor(focusColor);
        boolean oldIsBig = false;
        float oldLeft = 0;
        try {
            for (int i = 1; i <= currentIndex; i++) {
                if (i % 3 == 0) {
                    mRect.left = (smallSize + bigSize) / 2 + space + oldLeft;
                    oldLeft = mRect.left;
                    oldIsBig = true;
                    if ((mRect.left + bigSize / 2) <= width) {
                        canvas.drawCircle(mRect.left, mRect.top, bigSize / 2, mPaint);
                    }
                } else {
                    if (oldIsBig) {
                        mRect.left = (smallSize + bigSize) / 2 + space + oldLeft;
                    } else {
                        mRect.left = smallSize + space + oldLeft;
                    }
                    oldLeft = mRect.left;
                    if (((mRect.left + bigSize / 2) <= width)) {
                        canvas.drawCircle(mRect.left, mRect.top, smallSize / 2, mPaint);
                    }
                    oldIsBig = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lights the whole row at once; status 3 also ends a running connect loop.
     */
    public void connectComplete() {
        drawStatus = 3;
        currentIndex = drawCount;
        postInvalidate();
    }

    /**
     * Status 0 hides the highlighted run and ends a running disconnect loop.
     */
    public void disconnectComplete() {
        drawStatus = 0;
        currentIndex = 1;
        postInvalidate();
    }
}
