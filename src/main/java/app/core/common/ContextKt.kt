package app.core.common

import android.content.Context
import app.core.common.utils.AppContext

/**
 * The application context.
 */
val context: Context
    get() = AppContext.get()
