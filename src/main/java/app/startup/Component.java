/*
 * Startup contract: create builds the part from a Context, and dependencies lists component
 * classes that must be created first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A part of the app that AppInitializer creates at start, after the components it depends on.
 */
public interface Component<T> {
    T create(Context context);

    List<Class<? extends Component<?>>> dependencies();
}
