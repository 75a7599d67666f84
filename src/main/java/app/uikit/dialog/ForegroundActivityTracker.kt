package app.uikit.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import live.common.util.LiveAppUtils

public object ForegroundActivityTracker {
    /**
     * Holds class names, so two resumed instances of one Activity class count once.
     */
    private var activityNames: HashSet<String> = HashSet()
    public fun hasActivities(): Boolean {
        return activityNames.isEmpty().not()
    }

    /**
     * Each call adds another listener; DialogManager.init calls this.
     */
    public fun register(applicaiton: Application) {
        applicaiton.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }

    private class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        /**
         * Only resumed activities stay in the set. An empty set means canShowNow treats the app as
         * backgrounded.
         */
        override fun onActivityPaused(activity: Activity) {
            activityNames.remove(activity.javaClass.name)
        }

        override fun onActivityResumed(activity: Activity) {
            activityNames.add(activity.javaClass.name)
            onActivityShown(this@ForegroundActivityTracker, activity)
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }



        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

    }


    private fun onActivityShown(tarcker: ForegroundActivityTracker, activity: Activity) {
        // The love room asks its permissions from the activity in front.
        LiveAppUtils.setActivity(activity)
    }

}
