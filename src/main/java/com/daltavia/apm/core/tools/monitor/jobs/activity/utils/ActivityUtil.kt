/*
 * Returns the first fragment in this manager's list whose userVisibleHint is true, or null when no
 * fragment has it set.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.getFirstVisibleFragment(): Fragment? {
    var firstFragment: Fragment? = null
    fragments.forEach {
        if (it.userVisibleHint) {
            firstFragment = it
            return it
        }
    }
    return firstFragment
}
