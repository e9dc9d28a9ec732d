/*
 * Extension that inflates a layout resource with this ViewGroup's context and its layout params.
 */
package app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int): View {
    // The parent supplies layout params, but the caller must add the view.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
