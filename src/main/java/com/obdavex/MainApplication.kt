package com.obdavex

import android.app.Application
import app.core.common.utils.AppContext

/**
 * The process entry: sets the app's global parts going, one initialiser a line, in the order the
 * later ones rely on.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
    }
}
