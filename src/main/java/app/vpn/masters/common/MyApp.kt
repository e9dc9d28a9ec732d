package app.vpn.masters.common

import android.annotation.SuppressLint
import android.app.Application
import app.di.component.AppComponent
import app.core.main.common.di.component.DaggerAppComponent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import g.m.t1

class MyApp : Application() {

    /**
     * Built on the first getComponent call, not in onCreate.
     */
    private val component: AppComponent by lazy {
        val builder = DaggerAppComponent.builder()
        builder.application(this)
        builder.build()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var self: MyApp
        fun getApp(): MyApp = self

    }

    fun getComponent() = component

    override fun onCreate() {
        super.onCreate()
        // getApp throws UninitializedPropertyAccessException if called before this line runs.
        self = this@MyApp
        MobileAds.initialize(this)
        initSdks()
    }

    private class InitCompleteListener : OnInitializationCompleteListener {

        /**
         * The initialization status is ignored.
         */
        override fun onInitializationComplete(initializationStatus: InitializationStatus?) {}
    }

    fun initSdks() {
        t1.m1(t1.y.VERBOSE, t1.y.NONE)
        val config = t1.s1(this)
        config.a(t1.b0.Notification)
        config.c(true)
        config.b()

        // MobileAds.initialize runs three times per process start: once in onCreate and twice
        // here, only the last with a listener.
        MobileAds.initialize(this)
        MobileAds.initialize(this, MyApp.InitCompleteListener())
    }
}
