/*
 * Turns a fragment class, its arguments and display options into an Intent for one of several
 * container activities, then starts that activity. openRoute reads the fragment class and
 * container settings from a router route, copies the route params into a Bundle and calls launch
 * with Router.context. launch builds the intent through createIntent and starts it from the given
 * context. createIntent picks the container activity class from the launch mode and stores the
 * fragment class name, colors, flags and arguments as extras.
 */
package feature.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bundle.BundleExtensions
import app.log2.Log2
import app.router.route.Route2
import app.router.Router
import com.daltavia.core.uikit.container.activity.AutoRotateContainerActivity
import com.daltavia.core.uikit.container.activity.SingleInstanceContainerActivity
import com.daltavia.core.uikit.container.activity.SingleTaskContainerActivity
import com.daltavia.core.uikit.container.activity.SingleTopContainerActivity
import com.daltavia.core.uikit.container.activity.StandardContainerActivity
import com.daltavia.core.uikit.container.activity.TranslucentContainerActivity
import app.uikit.logger

object ContainerLauncher {

    const val TAG = "b"

    /**
     * Route key that openRoute reads for the launch mode; createIntent then uses that value to
     * choose the container activity class.
     */
    const val LAUNCH_MODE_KEY = "container_launch_mode"

    /**
     * Values matched exactly in createIntent; any value not listed here, or null options, falls
     * back to StandardContainerActivity.
     */
    const val MODE_STANDARD = 0
    const val MODE_SINGLE_TASK = 1
    const val MODE_SINGLE_TOP = 2
    const val MODE_SINGLE_INSTANCE = 3

    /**
     * Because createIntent compares with equality, 16 or 17 each select one container, while a
     * combined value such as 18 goes to the else branch.
     */
    const val MODE_AUTO_ROTATE = 16
    const val MODE_TRANSLUCENT = 17

    @JvmStatic
    fun launch(
        context: Context?,
        fragmentClass: Class<out Fragment>?,
        bundle: Bundle?,
        options: ContainerOptions?
    ) {
        val intent = createIntent(context, fragmentClass, bundle, options)
        // A context that is not an Activity has no task of its own to start into, so
        // FLAG_ACTIVITY_NEW_TASK is added; a null context skips the start.
        when (context) {
            is Activity -> context.startActivity(intent)
            else -> context?.startActivity(intent?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    /**
     * Always returns null, whether or not a fragment class was found; a route whose component
     * class is not a Class only logs an error.
     */
    @JvmStatic
    fun openRoute(route: Route2): Any? {
        val fragmentClass = route.componentInfo?.componentClass
        if (fragmentClass is Class<*>) {
            route.animation()?.enter()
            route.animation()?.exit()
            // Missing keys fall back to MODE_STANDARD, white status and window colors, and false
            // flags; an immersive or light-status value that is not a Boolean also becomes false.
            val options = ContainerOptions(
                launchMode = route.getInt(LAUNCH_MODE_KEY, MODE_STANDARD),
                statusColor = route.getInt("container_status_color", Color.WHITE),
                isImmersive = route.get("container_immersive") as? Boolean ?: false,
                isLightStatus = route.get("container_light_status") as? Boolean ?: false,
                windowColor = route.getInt("container_window_color", Color.WHITE)
            )
            val argument = Bundle()
            // Route params are copied into a fresh Bundle, which createIntent stores under the
            // fragment arguments extra.
            BundleExtensions.fillBundle(argument, route.params())
            // At runtime the cast checks only that the value is a Class, since the Fragment bound
            // is erased.
            @Suppress("UNCHECKED_CAST")
            launch(Router.context, fragmentClass as? Class<out Fragment>, argument, options)
        } else {
            logger.error(TAG, "startFragment :: fragment class not found for route $route")
        }
        return null
    }

    /**
     * Returns null and logs an error when fragmentClass is null; with null options every display
     * extra takes its default (white colors, false flags) and the standard container is used.
     */
    fun createIntent(
        context: Context?,
        fragmentClass: Class<out Fragment>?,
        bundle: Bundle?,
        options: ContainerOptions?
    ): Intent? {
        var intent: Intent? = null
        // The elvis branch runs only when fragmentClass is null, because also returns the non-null
        // class name otherwise.
        fragmentClass?.name?.also { fragmentClassName ->
            Log2.debug(TAG, "start :: launching fragment $fragmentClassName")
            // For example, container_launch_mode 2 selects SingleTopContainerActivity, while mode
            // 5 selects StandardContainerActivity.
            val cls = when (options?.launchMode()) {
                MODE_STANDARD -> StandardContainerActivity::class.java
                MODE_SINGLE_TASK -> SingleTaskContainerActivity::class.java
                MODE_SINGLE_TOP -> SingleTopContainerActivity::class.java
                MODE_SINGLE_INSTANCE -> SingleInstanceContainerActivity::class.java
                MODE_AUTO_ROTATE -> AutoRotateContainerActivity::class.java
                MODE_TRANSLUCENT -> TranslucentContainerActivity::class.java
                else -> StandardContainerActivity::class.java
            }
            // The extra keys match the keys openRoute reads from the route, so route values pass
            // through under the same names; the arguments extra is added only when a bundle was
            // given.
            intent = Intent(context, cls).apply {
                putExtra("container_fragment_class", fragmentClassName)
                putExtra("container_status_color", options?.statusColor() ?: Color.WHITE)
                putExtra("container_immersive", options?.isImmersive() ?: false)
                putExtra("container_light_status", options?.isLightStatus() ?: false)
                putExtra("container_window_color", options?.windowColor() ?: Color.WHITE)
                bundle?.also { putExtra("container_fragment_arguments", it) }
            }
        } ?: logger.error(TAG, "start :: fragmentClass is empty")
        return intent
    }
}
