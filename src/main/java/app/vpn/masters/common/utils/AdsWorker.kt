package app.vpn.masters.common.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ui.styles.common.events.main.MainScreens
import app.rx.firebase.PrefsStore
import app.ui.styles.common.utils.postEvent

class AdsWorker(val context: Context, wp: WorkerParameters) : Worker(context, wp) {
    override fun doWork(): Result {
        // Always returns success, so WorkManager never schedules a retry for this work.
        PrefsStore.putBoolean(context, "KEY_SHOULD_SHOW_BANNER", true)
        postEvent(MainScreens.create())
        return Result.success()
    }
}
