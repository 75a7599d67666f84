package com.daltavia.core.permission.manager.location

import android.Manifest
import android.content.pm.PackageManager
import core.permission.PermissionLog
import core.permission.PermissionModule

/**
 * A location permission can be asked for only when the app declares it; the system denies an
 * undeclared one without asking the user.
 */
object LocationPermissionCheck {

    private const val TAG = "LocationPermissionCheck"

    fun canRequest(): Boolean {
        val context = PermissionModule.context
        val declared = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
        val canRequest = Manifest.permission.ACCESS_FINE_LOCATION in declared ||
            Manifest.permission.ACCESS_COARSE_LOCATION in declared
        PermissionLog.logger.info(TAG, "canRequest :: $canRequest")
        return canRequest
    }
}
