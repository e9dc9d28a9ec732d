/*
 * Startup component with no dependencies that returns the WorkManager instance, initializing it
 * first only if that has not happened yet.
 */
package app.vpn.masters.common.utils

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import app.startup.Component

/**
 * Sets WorkManager up once per process, to run its work in the app's main process.
 */
class WorkManagerComponent : Component<WorkManager> {
    override fun create(context: Context): WorkManager {
        // The isInitialized check matters because WorkManager.initialize throws
        // IllegalStateException when WorkManager is already set up.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Component<*>>> = emptyList()
}
