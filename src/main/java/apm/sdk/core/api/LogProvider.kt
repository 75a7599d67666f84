/*
 * Exposes the SDK's shared logger to Java callers as a static call.
 */
package apm.sdk.core.api

import apm.sdk.ApmSdk
import app.log2.Logger

object LogProvider {
    @JvmStatic
    fun getLogger(): Logger = ApmSdk.logger
}
