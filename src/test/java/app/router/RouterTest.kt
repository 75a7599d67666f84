/*
 * Joins MetaLoader, Router and NavigationManager as the app does, with TestModule adding a
 * fragment page at /test/page and PingConsumer at /test/ping. setUp loads the metadata and
 * initializes the router only while RouterCore is not yet initialized, so this happens once per
 * sandbox. Each test still gets a fresh NavHostActivity with Home as its entry point. Opening a
 * page completes on the main looper, so tests idle it before reading the current fragment, while a
 * consumer's answer comes straight back from navigate.
 */
package app.router

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.meta.loader.MetaLoader
import app.navigation.NavigationManager
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import app.router.type.RouteType
import com.daltavia.core.navigation.container.NavHostActivity
import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.laifeiyu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Routing as the app joins it: module metadata loaded by MetaLoader, Router.initialize, then
 * Router.navigate by path. Router.initialize loads the generated ModuleManager's modules; a module
 * of this test adds a page and a consumer of its own. Its own sandbox (instrumentedPackages) and
 * the plain Application let this class initialize the router once with that module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.router"])
class RouterTest {

    class Home : Fragment()
    class Page : Fragment()

    /**
     * Answers /test/ping with "pong " followed by the route's n parameter; for example, n = 7
     * gives "pong 7".
     */
    class PingConsumer : SchemaPathConsumer("", "/test/ping") {
        override fun getPriority() = Int.MAX_VALUE
        override fun consume(call: RouteCall<*>) = "pong " + call.requireRoute().getInt("n")
    }

    class TestModule : MetaModule {
        override fun getMeta() = MetaInfo().apply {
            priority = -1
            pages["/test/page"] = ComponentInfo("/test/page", RouteType.FRAGMENT, Page::class.java)
            consumers.add(ConsumerMeta(AppRouteNavigateConsumer::class.java))
            consumers.add(ConsumerMeta(PingConsumer::class.java))
        }
    }

    private lateinit var home: Home

    @Before
    fun setUp() {
        if (!RouterCore.isInitialized()) {
            MetaLoader.load(listOf(TestModule().getMeta()))
            Router.initialize(RuntimeEnvironment.getApplication())
        }
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        // The layout supplies the container id that setNavRoot takes as the navigation root.
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        home = Home()
        // Home is the entry fragment; the unknown-path test checks that it is still current.
        NavigationManager.setEntryPoint(home)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun navigatesByPathToTheRegisteredPageWithItsParameters() {
        // The query part becomes the page's arguments, so title=hello is read back as a string
        // argument.
        Router.navigate("/test/page?title=hello")
        idle()

        val page = NavigationManager.getCurrentFragment()
        assertTrue(page is Page)
        assertEquals("hello", page!!.requireArguments().getString("title"))
    }

    @Test
    fun aPageOfTheGeneratedModulesOpensByItsPath() {
        // /media/preview is not in TestModule, so it can only come from the generated modules that
        // Router.initialize loads.
        Router.navigate("/media/preview")
        idle()

        assertTrue(NavigationManager.getCurrentFragment() is UiKitMediaPreviewFragment)
    }

    @Test
    fun aRegisteredConsumerAnswersItsPath() {
        // navigate returns what the consumer returns, here "pong 7" for n = 7.
        assertEquals("pong 7", Router.navigate("/test/ping", "n" to 7))
    }

    @Test
    fun anUnknownPathOpensNothing() {
        // An unmatched path yields Unit and leaves Home as the current fragment.
        assertEquals(Unit, Router.navigate("/no/such/page"))
        idle()

        assertSame(home, NavigationManager.getCurrentFragment())
    }
}
