/*
 * Checks under Robolectric how ContainerLauncher turns a Fragment class into an Intent for a
 * container activity. The first test launches from a plain host activity and takes the intent from
 * the host's shadow. It then builds the container from that same intent, to see the fragment and
 * its arguments arrive. The second test asks createIntent directly for the launch mode's choice of
 * container, and for the null result when no class is given.
 */
package feature.container

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.daltavia.core.uikit.container.activity.SingleTopContainerActivity
import com.daltavia.core.uikit.container.activity.StandardContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContainerLauncherTest {

    /**
     * A public nested Fragment with an empty body; the container is expected to create a Page from
     * the class carried in the intent.
     */
    class Page : Fragment()

    @Test
    fun aFragmentClassOpensInAContainerWithItsArguments() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ContainerLauncher.launch(host, Page::class.java, Bundle().apply { putString("member_id", "42") }, null)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(StandardContainerActivity::class.java.name, intent.component?.className)
        /**
         * The container is built from the captured intent alone, so the class and the Bundle must
         * travel inside it for fragment to be a Page holding member_id 42.
         */
        val container = Robolectric.buildActivity(StandardContainerActivity::class.java, intent).setup().get()
        val page = container.fragment
        assertTrue(page is Page)
        assertEquals("42", page?.arguments?.getString("member_id"))
    }

    @Test
    fun theLaunchModePicksTheContainerAndNoClassBuildsNoIntent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        val intent = ContainerLauncher.createIntent(host, Page::class.java, null, ContainerOptions(launchMode = ContainerLauncher.MODE_SINGLE_TOP))
        assertEquals(SingleTopContainerActivity::class.java.name, intent?.component?.className)

        // With a null class and null options, createIntent returns no intent at all rather than a
        // default container.
        assertNull(ContainerLauncher.createIntent(host, null, null, null))
    }
}
