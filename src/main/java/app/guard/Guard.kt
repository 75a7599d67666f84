/*
 * Holds the app-wide signer, device provider and Application in a singleton, all built from one
 * Config by initialize. The signer, deviceProvider and context accessors throw until initialize
 * has run. configure edits the current Config object in place and then initializes with it, so
 * values set by earlier calls carry over.
 */
package app.guard

import android.app.Application
import android.content.Context
import app.guard.device.DeviceConfig
import app.guard.device.DeviceProvider
import app.guard.device.ShumeiDeviceProvider
import app.guard2.GuardConfig
import app.guard2.GuardServiceConnection
import app.signing.NsiSigner
import app.signing.Signer
import app.signing.SigningConfig
import java.lang.ref.WeakReference

object Guard {

    private val TAG = "a"
    private var signerInstance: Signer? = null
    private var deviceProviderInstance: DeviceProvider? = null
    /**
     * context reads through this weak reference, so it throws both before initialize and if the
     * Application has been cleared.
     */
    private var appRef: WeakReference<Application>? = null

    var config = Config()
        private set

    @JvmStatic
    val signer: Signer get() = requireService(signerInstance)
    @JvmStatic
    val deviceProvider: DeviceProvider get() = requireService(deviceProviderInstance)
    val context: Context get() = requireService(appRef?.get())

    //
    // initialization
    //

    fun <T> requireService(o: T?): T {
        // Returns o when it is non-null, otherwise throws with a message naming Guard.
        return o ?: throw RuntimeException("${Guard::class.java.simpleName} has not initialized")
    }

    @JvmStatic
    fun initialize(app: Application, config: Config) {
        logger.d(TAG, "initialize :: config = ${config}")
        // This must be set before the two constructors below, because both receive the context
        // getter, which reads this reference.
        appRef = WeakReference(app)
        Guard.config = config
        signerInstance = NsiSigner(
            config.signingConfig.version,
            config.signingConfig.key,
            config.signingConfig.verifySign
        )
        deviceProviderInstance = ShumeiDeviceProvider(
            context,
            config.deviceConfig
        )
        GuardServiceConnection(context, config.guardConfig)

    }

    fun configure(app: Application, init: Config.() -> Unit) {
        // apply mutates and returns the existing config object, so configure { debug = true }
        // keeps every other field from the previous call.
        initialize(app, config.apply(init))
    }

    data class Config(
        var debug: Boolean = false,
        val deviceConfig: DeviceConfig = DeviceConfig(),
        val signingConfig: SigningConfig = SigningConfig(),
        val guardConfig: GuardConfig = GuardConfig()
    )
}
