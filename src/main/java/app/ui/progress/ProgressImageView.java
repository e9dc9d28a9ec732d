package app.ui.progress;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * The constructor is protected, so instances come only from subclasses or this package.
 */
public class ProgressImageView extends ImageView {
    public void setAnimationListener(Animation.AnimationListener listener) {
        throw null;
    }

    @Override
    public void setBackgroundColor(int color) {
        throw null;
    }

    protected ProgressImageView() {
        super(null);
    }
}
