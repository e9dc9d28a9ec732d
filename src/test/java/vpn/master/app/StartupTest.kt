/*
 * Checks AppInitializer. The app's own instance must already hold WorkManagerComponent and
 * AdsWorkerComponent. A new instance must create dependencies first, create each component once,
 * return the same result again and reject a component that depends on itself. The nested
 * components append their names to created so the order can be checked.
 */
package vpn.master.app

import android.content.Context
import androidx.startup.StartupException
import app.startup.AppInitializer
import app.startup.Component
import app.vpn.masters.common.utils.AdsWorkerComponent
import app.vpn.masters.common.utils.WorkManagerComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StartupTest : AppTest() {

    @Test
    fun theAppStartsItsComponentsThroughTheInitializer() {
        val initialized = AppInitializer.getInstance(app).initializedComponents
        assertTrue(initialized.containsKey(WorkManagerComponent::class.java))
        assertTrue(initialized.containsKey(AdsWorkerComponent::class.java))
    }

    @Test
    fun dependenciesComeFirstAndEachComponentIsCreatedOnce() {
        // created lives in the companion object and so survives between tests, which is why it is
        // emptied first.
        created.clear()
        val initializer = AppInitializer(app)
        val first: Any? = initializer.initialize(Needing::class.java)
        assertEquals(listOf("Nothing", "Needing"), created)
        assertSame(first, initializer.initialize(Needing::class.java))
        // Nothing was already made as Needing's dependency, so asking for it directly adds nothing
        // to the log.
        initializer.initialize(Nothing::class.java)
        assertEquals(listOf("Nothing", "Needing"), created)
    }

    @Test(expected = StartupException::class)
    fun aCycleIsRejected() {
        AppInitializer(app).initialize(Cycle::class.java)
    }

    class Nothing : Component<Unit?> {
        override fun create(context: Context): Unit? {
            created += "Nothing"
            return null
        }

        override fun dependencies(): List<Class<out Component<*>>> = emptyList()
    }

    class Needing : Component<Any> {
        override fun create(context: Context): Any {
            created += "Needing"
            return Any()
        }

        override fun dependencies(): List<Class<out Component<*>>> = listOf(Nothing::class.java)
    }

    class Cycle : Component<Any> {
        override fun create(context: Context) = Any()

        /**
         * Naming itself as a dependency forms the shortest possible cycle.
         */
        override fun dependencies(): List<Class<out Component<*>>> = listOf(Cycle::class.java)
    }

    companion object {
        val created = mutableListOf<String>()
    }
}
