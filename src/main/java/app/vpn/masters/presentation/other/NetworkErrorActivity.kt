/*
 * Shows a network-error screen with a retry button. A tap asks a lazily created network monitor
 * for the current state and opens the main screen only when it reports a connection; otherwise the
 * tap does nothing.
 */
package app.vpn.masters.presentation.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.vpn.masters.presentation.main.MainActivity
import kotlinx.android.synthetic.main.activity_network_error.btn_retry
import app.network.state.NetworkMonitor
import app.network.state.isConnected
import vpn.master.app.R

class NetworkErrorActivity : AppCompatActivity() {

    /**
     * Built on first access, which is the first retry tap.
     */
    private val helper: NetworkMonitor by lazy { NetworkMonitor.createMonitor(this) }

    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, NetworkErrorActivity::class.java)
            // The flags clear every earlier screen from the task; a null context starts nothing.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_error)
        btn_retry.setOnClickListener { onRetryClick(it) }
    }

    // Goes back to the main screen only once the network is available again
    private fun onRetryClick(view: View) {
        if (helper.currentState().isConnected) MainActivity.launch(this)
    }
}
