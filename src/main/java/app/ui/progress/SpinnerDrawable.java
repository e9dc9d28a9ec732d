/*
 * Drawable that paints a rotating, colour-cycling stroked arc, driven by its own repeating
 * animator. The animator sweeps turn from 0 to 1 every 1332 ms and asks for a redraw on each
 * frame. draw turns that fraction into the arc's start angle and the current colour. In
 * determinate mode the animation is stopped and a full still circle is drawn.
 */
package app.ui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class SpinnerDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs linearly from 0 to 1 and repeats forever once started, until stop cancels it.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int[] colors = {Color.BLACK};
    private float centerSpacing;
    private float radius;
    private boolean indeterminate = true;
    /**
     * Animation progress in the range 0 to 1; it is reset to 0 by stop.
     */
    private float turn;

    /**
     * centerSpacing is the distance from the centre to the arc, radius half the drawable's size;
     * by default 8dp and 12dp with a 3dp stroke.
     */
    public SpinnerDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        centerSpacing = 8 * density;
        radius = 12 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        animator.setDuration(1332);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            turn = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public int getIntrinsicWidth() {
        // Size comes from radius alone: at density 2 the default radius is 24 px, so the intrinsic
        // size is 48 by 48.
        return (int) (2 * radius);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (2 * radius);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        // Leaving indeterminate mode cancels the spin and resets turn, so the full circle is drawn
        // starting at the top.
        if (!indeterminate) {
            stop();
        }
        invalidateSelf();
    }

    /**
     * The array is copied so later changes by the caller have no effect. It must hold at least one
     * colour, because draw takes the turn modulo its length.
     */
    public void setColors(int... colors) {
        this.colors = colors.clone();
        invalidateSelf();
    }

    public void setSizes(float centerSpacing, float radius) {
        this.centerSpacing = centerSpacing;
        this.radius = radius;
        invalidateSelf();
    }

    /**
     * Takes pixels, unlike the constructor default, which is scaled by density.
     */
    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void stop() {
        animator.cancel();
        turn = 0f;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The arc goes once round per cycle, stepping through the colours as it turns.
        Rect bounds = getBounds();
        // setColor overwrites the paint's alpha with the colour's own alpha, so the value from
        // setAlpha is saved here and restored after.
        int alpha = paint.getAlpha();
        // With three colours and turn 0.5, 0.5 times 3 is 1.5, which truncates to index 1. The
        // modulo keeps turn equal to 1 from indexing past the end.
        paint.setColor(colors[(int) (turn * colors.length) % colors.length]);
        paint.setAlpha(alpha);
        // The oval spans centerSpacing on each side of the bounds' centre. A start angle of turn
        // times 360 minus 90 puts the arc's start at the top when turn is 0, and it goes once
        // round per cycle.
        canvas.drawArc(bounds.exactCenterX() - centerSpacing, bounds.exactCenterY() - centerSpacing,
                bounds.exactCenterX() + centerSpacing, bounds.exactCenterY() + centerSpacing,
                turn * 360f - 90f, indeterminate ? 270f : 360f, false, paint);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Spins only in indeterminate mode, and never restarts an animator that is already
        // running.
        if (indeterminate && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

}
