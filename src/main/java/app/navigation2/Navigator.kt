package app.navigation2

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.bundle.fillWith
import app.log2.Log2
import app.navigation.NavigationManager
import app.navigation.NavigationMode
import app.router.route.Route2
import app.router.Router

/**
 * desc: navigation manager
 */
object Navigator {

    const val TAG = "a"

    fun navigate(route: Route2): Any? {
        val fragmentCls = route.componentInfo?.componentClass
        // Routes of type "route", unresolved destinations and non-fragment targets go to
        // the default consumer through Router.navigate, whose result is returned. Only fragment navigation returns null.
        if ((route.type() == "route") ||
            fragmentCls == null ||
            !Fragment::class.java.isAssignableFrom(fragmentCls)) {
            return Router.navigate(route)
        }

        val fragment = route.componentInfo?.componentClass?.newInstance() as Fragment
        fragment.arguments = Bundle().also {
            it.fillWith(route.params())
        }

        val animation = route.animation()
        if (animation != null) {
            // payload is typed Nothing, so reading it does not return
            animation.getPayload()
        }

        val navigator = NavigationManager
        // Any exception while showing or navigating is logged and swallowed, so the caller still
        // gets null.
        try {
            // Dialog fragments are shown through showDialog and never pass through navigateWith.
            if (fragment is DialogFragment) {
                navigator.showDialog(
                    fragment)
            } else {
                navigator.navigateWith {
                    setFragment(fragment)
                    // singleInstance route: /home
                    setMode(if (route.path() == "/home") {
                        NavigationMode.SINGLE_INSTANCE
                    } else {
                        NavigationMode.STANDARD
                    })
                }
            }
        } catch (exp: Exception) {
            Log2.error(TAG, "navigate :: error, unable to navigate Fragment")
            exp.printStackTrace()
        }

        return null
    }
}
