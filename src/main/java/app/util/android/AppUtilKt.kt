/*
 * Helpers that report whether an Activity, Context or Fragment can still be used, and that read
 * the app's label, version name and current process name from the platform. The liveness checks
 * build on each other: a Context that is an Activity, or a Fragment's host, is judged by
 * isActivityAlive. isMainProcess combines getProcessName with the package name.
 */
package app.util.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.util.parse.equalsNonNull
import app.util.parse.isNullish
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

fun isActivityAlive(act: Activity?): Boolean {
    return null != act && !act.isFinishing && !act.isDestroyed
}

/**
 * Contexts that are not Activities, such as the Application, count as alive, and only null yields
 * false.
 */
fun isContextAlive(ctx: Context?): Boolean {
    return ctx?.let {
        if (it is Activity)
            isActivityAlive(it)
        else
            true
    } ?: false
}

fun isFragmentAlive(fragment: Fragment?): Boolean {
    fragment?.let {
        return it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && isActivityAlive(it.activity)
    }
    return false
}

fun getAppName(ctx: Context?): String? {
    return ctx?.let {
        // A null Context returns null, while a failed label lookup returns the empty string.
        var appName = ""
        try {
            val pm = it.packageManager
            appName = pm.getApplicationLabel(it.applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        appName
    }
}

fun getProcessName(): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    // Before Android P the process name is read from /proc/<pid>/cmdline
    var processName = ""
    var reader: BufferedReader? = null
    try {
        val pid = android.os.Process.myPid()
        reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
        processName = reader.readLine()
        if (!processName.isNullish()) {
            // The cmdline file pads the name with NUL bytes, and trimming every char at or below a
            // space strips them.
            processName = processName.trim { it <= ' ' }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    } finally {
        try {
            reader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return processName
}

fun getVersionName(ctx: Context?):String?{
    return ctx?.let {
        var versionName: String? = ""
        try {
            val pm = it.packageManager
            val packageInfo = pm.getPackageInfo(it.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        versionName
    }
}

fun isMainProcess(ctx: Context?): Boolean {
    return ctx?.let {
        // The default process is named after the package, so a process with any other name
        // compares false.
        getProcessName().equalsNonNull(it.packageName)
    } ?: false
}
