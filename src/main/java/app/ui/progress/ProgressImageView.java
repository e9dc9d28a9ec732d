/*
 * Image view that reports its own animation start and end to one optional listener and records the
 * last background colour set on it, which the base view offers no getter for.
 */
package app.ui.progress;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ProgressImageView extends ImageView {
    private Animation.AnimationListener animationListener;
    private int backgroundColor;

    public ProgressImageView(Context context) {
        super(context);
    }

    /**
     * Told when an animation of this view starts and ends.
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    /**
     * Runs when an animation attached to this view begins; the listener receives that same
     * Animation object from getAnimation.
     */
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only this method writes the field, so a background set any other way leaves
        // getBackgroundColor unchanged, and it returns 0 before any call.
        backgroundColor = color;
        super.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    protected ProgressImageView() {
        super(null);
    }
}
