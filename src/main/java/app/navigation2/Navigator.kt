package app.navigation2

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.bundle.fillBundle
import app.log2.Log2
import app.navigation.NavigationManager
import app.navigation.NavigationMode
import app.route.Route2
import app.router.Router

/**
 * desc: navigation manager
 */
object Navigator {

    const val TAG = "a"

    fun navigate(route: Route2): Any? {
        val fragmentCls = route.destination()?.targetClass()
        // Routes of type "route", unresolved destinations and non-fragment targets go to
        // Router.consume2, whose result is returned. Only fragment navigation returns null.
        if ((route.type() == "route") ||
            fragmentCls == null ||
            !Fragment::class.java.isAssignableFrom(fragmentCls)) {
            return Router.consume2(route)
        }

        val fragment = route.destination()?.targetClass()?.newInstance() as Fragment
        fragment.arguments = Bundle().also {
            it.fillBundle(route.params())
        }

        val animation = route.animation()
        if (animation != null) {
            // payload is typed Nothing, so reading it does not return
            animation.payload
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
                    this.fragment = fragment
                    // singleInstance route: /home
                    mode = if (route.path() == "/home") {
                        NavigationMode.SINGLE_INSTANCE
                    } else {
                        NavigationMode.STANDARD
                    }
                }
            }
        } catch (exp: Exception) {
            Log2.error(TAG, "navigate :: error, unable to navigate Fragment")
            exp.printStackTrace()
        }

        return null
    }
}
