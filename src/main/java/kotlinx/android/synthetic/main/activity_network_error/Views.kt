/*
 * Looks up the retry button in the activity's layout on every read, without caching.
 */
package kotlinx.android.synthetic.main.activity_network_error

import android.app.Activity
import android.view.View
import vpn.master.app.R

val Activity.btn_retry: View
    get() = findViewById(R.id.btn_retry)
