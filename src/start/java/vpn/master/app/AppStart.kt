/*
 * Drives one Robolectric walk through the app and dumps each screen it reaches as text and as an
 * image. The test method moves the main looper on between screens and hands each activity to show.
 * show lays the window out at a fixed 360 by 640 size, prints the visible texts that texts gathers
 * by walking the view tree, and draws the same window into a PNG. The main activity is built from
 * the intent the splash started, so the second screen depends on what the splash chose.
 */
package vpn.master.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.splash.SplashActivity
import app.vpn.masters.presentation.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app from its launcher as a user would, under Robolectric: the splash, then the main
 * screen, then the server list from the home tab. Prints what each screen shows and saves the
 * windows as PNG files under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Robolectric's default network lacks the internet capability that a device's network has.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("Splash", splash, "target/splash.png")
        // Moves the main looper's clock three seconds forward so work the splash posted with a
        // delay of up to that long runs before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // nextStartedActivity takes the intent the splash asked to start; if the splash started
        // nothing it is null and buildActivity gets no intent.
        val intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show("Main screen", main, "target/main-screen.png")
        // The result of the click comes through later looper work, so the looper is drained 100
        // times with 50 ms pauses, at least five seconds in all, before the list is captured.
        main.findViewById<View>(R.id.chooseServerButton).performClick()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        show("Server list", main, "target/server-list.png")
    }

    private fun show(title: String, activity: AppCompatActivity, png: String) {
        val root = activity.window.decorView
        // Measures and lays out the decor view at exactly 360 by 640 pixels so the printed texts
        // and the bitmap below come from one layout of one size.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 360, 640)
        println("== $title ==")
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        // PNG ignores the quality value of 100, and use closes the stream even if compress throws;
        // the target directory must already exist or FileOutputStream fails.
        root.draw(Canvas(bitmap))
        FileOutputStream(File(png)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(saved $png)")
    }

    /**
     * Collects the non-blank texts of shown TextViews in depth-first child order. A hidden view
     * prunes its whole subtree, since isShown also checks its ancestors. Views that are neither
     * TextView nor ViewGroup add nothing, and Button labels appear because Button extends
     * TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
