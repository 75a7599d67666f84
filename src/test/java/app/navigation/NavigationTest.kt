/*
 * Exercises NavigationManager on a NavHostActivity whose navigator is registered as the default,
 * using three empty fragment classes as destinations. Transactions run only when the main looper
 * is idled, so each check follows idle(). The tests cover push and pop over the entry point,
 * single-instance navigation back to a fragment already on the stack, and clearing the stack.
 */
package app.navigation

import android.os.Looper
import androidx.fragment.app.Fragment
import com.daltavia.core.navigation.container.NavHostActivity
import com.laifeiyu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /**
     * Empty fragments whose classes tell the destinations apart.
     */
    class Home : Fragment()
    class Detail : Fragment()
    class Other : Fragment()

    private lateinit var activity: NavHostActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        // The nav root is set after the layout that contains app_rooter_container, and the
        // navigator is registered before any test navigates.
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
    }

    /**
     * Runs the fragment transactions pending on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pushesOverTheEntryPointAndPopsBack() {
        val home = Home()
        NavigationManager.setEntryPoint(home)
        NavigationManager.navigateFragment(Detail())
        idle()
        assert(NavigationManager.getCurrentFragment() is Detail)

        NavigationManager.popBackStack()
        idle()
        // Popping returns the very same Home instance.
        assertSame(home, NavigationManager.getCurrentFragment())
    }

    @Test
    fun singleInstanceReturnsToTheEntryAlreadyOnTheStack() {
        NavigationManager.setEntryPoint(Home())
        val detail = Detail()
        NavigationManager.navigateFragment(detail)
        NavigationManager.navigateFragment(Other())
        idle()

        // A new Detail is asked for in SINGLE_INSTANCE mode; the existing instance comes back
        // instead, Other is popped, and one back-stack entry remains.
        NavigationManager.navigate(NavigationBuilder().setFragment(Detail()).setMode(NavigationMode.SINGLE_INSTANCE))
        idle()
        assertSame(detail, NavigationManager.getCurrentFragment())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun clearStackLeavesOnlyTheNewFragment() {
        NavigationManager.setEntryPoint(Home(), true)
        NavigationManager.navigateFragment(Detail())
        idle()

        // Clearing the stack and not adding Other to it leaves zero entries, with Other as the
        // only fragment.
        NavigationManager.navigate(NavigationBuilder().setFragment(Other()).setClearStack(true).setAddToBackStack(false))
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(listOf(Other::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
