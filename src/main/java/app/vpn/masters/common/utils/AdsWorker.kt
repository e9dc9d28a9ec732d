/*
 * Background WorkManager job that saves true under KEY_SHOULD_SHOW_BANNER, posts the main-screen
 * event and reports success, so WorkManager does not retry it.
 */
package app.vpn.masters.common.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.vpn.masters.events.screens.MainScreens
import app.rx.firebase.putBoolean
import app.rx.firebase.postEvent

class AdsWorker(val context: Context, wp: WorkerParameters) : Worker(context, wp) {
    override fun doWork(): Result {
        putBoolean(context, "KEY_SHOULD_SHOW_BANNER", true)
        postEvent(this, MainScreens.main())
        return Result.success()
    }
}
