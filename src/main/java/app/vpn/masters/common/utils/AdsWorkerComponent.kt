/*
 * Startup component that enqueues AdsWorker as unique one-time work named AdsWorker and returns
 * the request. KEEP leaves an already pending or running AdsWorker in place, so repeated startups
 * queue at most one.
 */
package app.vpn.masters.common.utils

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.startup.Component

/**
 * Schedules AdsWorker once at start; it runs after WorkManager is set up.
 */
class AdsWorkerComponent : Component<OneTimeWorkRequest> {
    override fun create(context: Context): OneTimeWorkRequest {
        val request = OneTimeWorkRequest.Builder(AdsWorker::class.java).build()
        WorkManager.getInstance(context).enqueueUniqueWork("AdsWorker", ExistingWorkPolicy.KEEP, request)
        return request
    }

    override fun dependencies(): List<Class<out Component<*>>> = listOf(WorkManagerComponent::class.java)
}
