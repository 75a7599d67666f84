/*
 * Turns a route call into an Android action chosen by the resolved component type: it starts an
 * activity, builds a fragment with the route params as arguments, or instantiates a plain
 * component class. consume calls execute on the call before branching and cleanup after every
 * branch. Each helper checks the context, resets the call on success and records trace code 2 on
 * failure.
 */
package app.router.dispatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bundle.BundleExtensions
import app.router.call.RouteCall
import app.router.consumer.Consumer
import app.router.getLogger
import app.router.type.RouteStage
import app.router.type.RouteType

class RouteConsumer(
    val context: Context?
) : Consumer() {
    private val TAG = RouteConsumer::class.java.simpleName

    /**
     * Returns a new instance of the route's component class, or null when the context is missing,
     * no class is resolved or instantiation throws. Because also runs on the nullable result, the
     * call is reset whenever nothing throws, even if no class was resolved.
     */
    private fun getComponent(call: RouteCall<*>): Any? {
        getLogger().i(TAG, "getComponent(path = ${call.route?.path})")
        val route = call.requireRoute()
        if (context == null) {
            getLogger().d(TAG, "getComponent :: mContext is NULL!")
            call.trace(2, "getComponent failed, context shouldn't be null")
            return null
        }
        val componentClass = route.componentInfo?.componentClass
        return try {
            componentClass?.newInstance().also { call.reset() }
        } catch (e: Exception) {
            call.trace(2, "getComponent exception, ${e.message}")
            getLogger().e(TAG, "getComponent :: exp = ${e.message}")
            e.printStackTrace()
            null
        }
    }

    private fun getFragment(call: RouteCall<*>): Fragment? {
        getLogger().i(TAG, "getFragment(path = ${call.route?.path})")
        val route = call.requireRoute()
        if (context == null) {
            getLogger().e(TAG, "getFragment :: mContext is NULL!")
            call.trace(2, "getFragment failed, context shouldn't be null")
            return null
        }
        return try {
            (route.componentInfo?.componentClass?.newInstance() as? Fragment)?.apply {
                val args = Bundle()
                // Route params are copied into a fresh Bundle that becomes the fragment's
                // arguments.
                BundleExtensions.fillBundle(args, route.params)
                this.arguments = args
            }?.also {
                call.reset()
            } ?: run {
                getLogger().e(TAG, "getFragment :: unable to create fragment instance")
                call.trace(2, "getFragment failed, unable to create fragment instance")
                null
            }

        } catch (e: Exception) {
            call.trace(2, "getFragment exception, ${e.message}")
            getLogger().e(TAG, "getFragment :: exp = ${e.message}")
            e.printStackTrace()
            null
        }
    }

    private fun startActivity(call: RouteCall<*>) {
        getLogger().i(TAG, "startActivity(path = ${call.route?.path})")
        val route = call.requireRoute()
        if (context == null) {
            getLogger().e(TAG, "startActivity :: mContext is NULL!")
            call.trace(2, "context shouldn't be null")
            return
        }
        if (route.componentInfo?.componentClass != null) {
            val intent = Intent(context, route.componentInfo?.componentClass)
            BundleExtensions.fillIntent(intent, route.params)

            // Any placeholder gets onPrepare and then onApply before the activity is started.
            val placeholder = route.placeholder
            placeholder?.onPrepare()
            placeholder?.onApply()
            getLogger().d(TAG, "startActivity :: startActivity")
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            call.reset()
        } else {
            call.trace(2, "activity component not found")
        }
    }

    override fun consume(call: RouteCall<*>): Any? {
        getLogger().i(TAG, "consume : route = $call")
        var result: Any? = null
        val route = call.route
        call.execute()
        when (route?.componentInfo?.type) {
            RouteType.ACTIVITY -> {
                startActivity(call)
                call.cleanup()
            }

            RouteType.FRAGMENT -> {
                result = getFragment(call)
                call.cleanup()
            }

            RouteType.COMPONENT -> {
                result = getComponent(call)
                call.cleanup()
            }

            else -> {
                // For a missing or unknown type, the stage is set to EXECUTION and Unit is
                // returned, so the result is non-null even though nothing was routed.
                call.state = RouteStage.EXECUTION
                call.trace(2, "Route Info is null or type not support, info = ${route?.componentInfo}")
                result = Unit
                call.cleanup()
            }
        }
        return result
    }

    /**
     * Priority 0 combined with a match that always succeeds makes this a fallback, since the
     * dispatcher tries higher priorities first.
     */
    override fun getPriority() = 0

    override fun match(call: RouteCall<*>) = true
}
