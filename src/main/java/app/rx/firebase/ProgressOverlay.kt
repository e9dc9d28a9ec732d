/*
 * Shows and removes a full-screen loading overlay by adding a RelativeLayout holding a ProgressBar
 * to an activity's root view. Only the tag overlayTag identifies the overlay later: hasOverlay and
 * removeOverlay compare it against each direct child of that root view. showOverlay does nothing
 * when hasOverlay already finds a tagged child, and removeOverlay drops only the first match.
 */
package app.rx.firebase

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import vpn.master.app.R

object ProgressOverlay {


    /**
     * Changing this value while an overlay is showing leaves that overlay unfindable by hasOverlay
     * and removeOverlay.
     */
    var overlayTag = "ProgressBar"

    fun showOverlay(activity: Activity) {
        if (hasOverlay(activity)) return

        // rootView of the content view is the window's top-level view, so the MATCH_PARENT overlay
        // covers the whole window, not only the content area.
        val rootView = activity.findViewById<View>(android.R.id.content).rootView as ViewGroup
        val progressBar = ProgressBar(activity)
        progressBar.isIndeterminate = false
        progressBar.indeterminateDrawable = activity.resources.getDrawable(R.drawable.custom_loader_gradient)

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = RelativeLayout(activity)
        layout.gravity = Gravity.CENTER

        layout.tag = overlayTag
        layout.addView(progressBar)
        rootView.addView(layout, params)

        progressBar.visibility = View.VISIBLE
    }

    fun removeOverlay(activity: Activity?) {
        if (activity == null) return

        val rootView = activity.findViewById<View>(android.R.id.content).rootView as ViewGroup
        for (i in 0 until rootView.getChildCount()) {
            val child = rootView.getChildAt(i)
            if (child.getTag() != null && child.getTag() == overlayTag) {
                rootView.removeView(child)
                // Stops at the first match because removing a child shifts the indices of the
                // later children.
                break
            }
        }
    }

    fun hasOverlay(activity: Activity): Boolean {
        val rootView = activity.findViewById<View>(android.R.id.content).rootView as ViewGroup

        return (0 until rootView.childCount)
                .map { rootView.getChildAt(it) }
                .any { child -> child.getTag() != null && child.getTag() == overlayTag }
    }

}
