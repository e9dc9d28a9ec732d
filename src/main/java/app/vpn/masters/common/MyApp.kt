/*
 * Application subclass that makes itself available through getInstance once onCreate runs, and
 * starts the app's SDKs. onCreate stores the instance, initializes Mobile Ads, sets up OneSignal
 * and Mobile Ads in initSdks, and then runs AppInitializer discovery. The dependency component is
 * built from AppComponentImpl's builder with this application.
 */
package app.vpn.masters.common

import android.annotation.SuppressLint
import android.app.Application
import vpn.client.core.di.application.component.AppComponent
import vpn.client.core.di.application.component.AppComponentImpl
import app.startup.AppInitializer
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.onesignal.OneSignal

class MyApp : Application() {

    /**
     * Built on the first getComponent call and reused after that.
     */
    private val lazyComponent: AppComponent by lazy {
        val builder = AppComponentImpl.builder()
        builder.applicationOverride(this)
        builder.build()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var self: MyApp
        fun getInstance(): MyApp = self

    }

    fun getComponent() = lazyComponent

    override fun onCreate() {
        super.onCreate()
        // getInstance throws UninitializedPropertyAccessException if called before this line runs.
        self = this@MyApp
        MobileAds.initialize(this)
        initSdks()
        AppInitializer.getInstance(this).discoverAndInitialize()
    }

    private class InitCompleteListener : OnInitializationCompleteListener {

        /**
         * Ignores the completion status and only fills the listener parameter of initialize.
         */
        override fun onInitializationComplete(initializationStatus: InitializationStatus?) {}
    }

    fun initSdks() {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        val config = OneSignal.startInit(this)
        config.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
        config.unsubscribeWhenNotificationsAreDisabled(true)
        config.init()

        MobileAds.initialize(this)
        MobileAds.initialize(this, MyApp.InitCompleteListener())
    }
}
