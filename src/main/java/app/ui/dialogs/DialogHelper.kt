/*
 * Builds MessageDialog fragments for a reset notice, an error with a dismiss callback and a
 * disconnect confirmation, each shown under its own fragment tag.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vpn.master.app.R

/**
 * The app's dialogs, shown through the given fragment manager.
 */
object DialogHelper {

    /**
     * Tells the user that the password reset e-mail was sent.
     */
    fun show(context: Context, fragmentManager: FragmentManager) =
        MessageDialog(context.getString(R.string.forgot_password), context.getString(R.string.reset_sent), null, null)
            .show(fragmentManager, "info")

    /**
     * onDismiss runs whenever the dialog closes, whether by OK, back or a touch outside.
     */
    fun showErrorDialog(context: Context, fragmentManager: FragmentManager, onDismiss: () -> Unit, message: String) =
        MessageDialog(context.getString(R.string.error), message, null, onDismiss).show(fragmentManager, "error")

    /**
     * Asks before the VPN is switched to another server; onConfirm runs on OK only.
     */
    fun showDisconnectDialog(context: Context, fragmentManager: FragmentManager, onConfirm: () -> Unit) =
        MessageDialog(context.getString(R.string.disconnect_title), context.getString(R.string.disconnect_message), onConfirm, null)
            .show(fragmentManager, "disconnect")

    /**
     * Every parameter has a default, so there is a no-argument constructor, which the system uses
     * when it recreates a fragment; after such a recreation title, message and both callbacks are
     * the defaults.
     */
    class MessageDialog(
        private val title: String = "",
        private val message: String = "",
        private val onConfirm: (() -> Unit)? = null,
        private val onDismiss: (() -> Unit)? = null
    ) : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // OK invokes onConfirm when there is one, and the dialog then closes.
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> onConfirm?.invoke() }
            // Cancel appears only when a confirm callback exists, so the notice and error dialogs
            // show OK alone; Cancel has no listener and just closes.
            if (onConfirm != null) builder.setNegativeButton(R.string.cancel, null)
            return builder.create()
        }

        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            // Runs after the framework's own dismiss handling.
            onDismiss?.invoke()
        }
    }
}
