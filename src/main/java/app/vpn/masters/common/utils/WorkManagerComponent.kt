package app.vpn.masters.common.utils

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import app.startup.Component

/**
 * Sets WorkManager up with its default configuration, once per process.
 */
class WorkManagerComponent : Component<WorkManager> {
    override fun create(context: Context): WorkManager {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Component<*>>> = emptyList()
}
