package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Also implements Animatable, so holders can start, stop and query it through that interface
 * alone.
 */
public class SpinnerDrawable extends Drawable implements Animatable {

    public void setIndeterminate(boolean indeterminate) {
        throw null;
    }

    public void setColors(int... colors) {
        throw null;
    }

    public void setSizes(float centerSpacing, float radius) {
        throw null;
    }

    public void setStrokeWidth(int strokeWidth) {
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void stop() {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }

    @Override
    public void start() {
        throw null;
    }

    @Override
    public boolean isRunning() {
        throw null;
    }

}
