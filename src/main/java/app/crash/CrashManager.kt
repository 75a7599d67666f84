/*
 * Sets up crash capture once per process, then uploads crash records left on disk. init stores the
 * application context, applies a CrashConfig through applyConfig and configures CrashNativeHelper.
 * It then registers ActivityStack and configures JavaCrashCollector and NativeCrashHandler
 * according to the enable flags, then starts CrashNativeHelper. In the main process only, it then
 * hands ScanLocalRecordsTask to TaskScheduler, and the task sends each saved .java.xcrash or
 * .native.xcrash file to the matching uploader. config, tombstoneDir and extraInfo live on this
 * object and are shared by all callers.
 */
package app.crash

import android.app.Application
import android.content.Context
import android.os.Process
import app.activities.ActivityStack
import app.activities.CrashNativeHelper
import app.activities.DeviceInfo
import app.activities.isNotBlank
import app.crash.api.LogUploader
import app.crash.java.JavaCrashCollector
import app.log2.Log2
import app.log2.Logger
import com.daltavia.apm.core.tools.base.utils.TaskScheduler
import com.daltavia.micrash.micrash.handler.NativeCrashHandler
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONObject

object CrashManager {

    private const val TAG = "b"

    /**
     * Set before any setup work, so a second init returns 0 even if the first one stopped partway.
     */
    private var initialized = false

    /**
     * After init this holds the package name, or "unknown" when that is blank. It does not hold
     * the value from DeviceInfo.getProcessName.
     */
    @JvmStatic
    var processName: String? = null
    @JvmStatic
    var nativeLibDir: String? = null
    /**
     * Copied from config by applyConfig. It stays null when init gets no config, and the record
     * scan then ends at once.
     */
    private var tombstoneDir: String? = null
    @JvmStatic
    var logDir: String? = null

    /**
     * Filled by putExtra. setCodeTag and setMemberId write under fixed keys, and applyConfig
     * stores a missing value as an empty string.
     */
    @JvmStatic
    val extraInfo = HashMap<String, String>()
    private val extraJson = JSONObject()

    var nativeCallback: LogUploader? = null

    /**
     * Weak reference, so the getter returns null once the context has been collected.
     */
    private var appContextRef: WeakReference<Context>? = null
    val appContext: Context?
        get() = appContextRef?.get()

    val logger: Logger = Log2.createLogger("base:apm:crash")

    var config = CrashConfig()

    /**
     * Runs when CrashManager is first accessed, so the native library is loaded before any native
     * setup. loadLibrary throws UnsatisfiedLinkError if the library cannot be found.
     */
    init {
        System.loadLibrary("mi_crash_test")
    }

    @JvmStatic
    fun setCodeTag(codeTag: String) {
        putExtra("code_tag", codeTag)
    }

    @JvmStatic
    fun setMemberId(memberId: String) {
        putExtra("member_id", memberId)
    }

    @JvmStatic
    fun putExtra(key: String, value: String) {
        extraInfo[key] = value
    }

    @JvmStatic
    fun init(context: Context, initConfig: CrashConfig?) : Int {

        if (initialized) {
            logger.w(TAG, "init :: already init, skipped")
            return 0
        }

        var status = 0
        val appContext: Context = context

        initialized = true

        val pid = Process.myPid()
        val pName = DeviceInfo.getProcessName()
        logger.d(TAG, "init :: process = $pName($pid)")

        // Keeps the application context rather than the context that was passed in. This must
        // happen before applyConfig, whose appContext!! reads it.
        appContextRef = WeakReference(
            if (appContext is Application) appContext
            else appContext.applicationContext
        )

        // A null config skips applyConfig. The default CrashConfig then keeps a blank tag and
        // tombstone directory, and the record scan finds no directory.
        if (initConfig != null) {
            applyConfig(initConfig)
        }

        processName = appContext.packageName
        if (!processName.isNotBlank()) {
            processName = "unknown"
        }

        val applicationInfo = appContext.applicationInfo
        nativeLibDir = applicationInfo.nativeLibraryDir

        // Runs after applyConfig, so the tombstone directory passed here already has its default
        // filled in.
        CrashNativeHelper.configure(
            config.tombstoneDir,
            config.retryCount,
            config.sigRetry,
            config.hookRetry,
            config.processId,
            config.bufferSize,
            config.timeout
        )

        // The Application check is made on the context passed in. A non-Application context
        // therefore skips ActivityStack registration, even though its application context was
        // stored.
        if ((config.enableNative || config.enableAnrWatch || config.enableNetwork) &&
            appContext is Application
        ) {
            ActivityStack.register(appContext)
        }

        // Only enableNative gates the Java collector. The collector receives both the runtime
        // process name pName and the package-derived processName.
        if (config.enableNative) {
            JavaCrashCollector.getInstance().configure(
                pid,
                pName,
                processName,
                config.tag,
                config.tombstoneDir,
                config.enableAnr,
                config.maxLogSize,
                config.maxStackSize,
                config.maxLines,
                config.enableJava,
                config.enableLog,
                config.enableDump,
                config.maxRecords,
                config.skipFiles ?: arrayOf(),
                config.javaCallback
            )
        }

        // status stays 0 unless this runs. For example, enableAnrWatch=false and
        // enableNetwork=false return 0 without touching NativeCrashHandler.
        if (config.enableAnrWatch || config.enableNetwork) {
            status = NativeCrashHandler.init(
                appContext,
                config.reporter,
                processName ?: "",
                config.tag,
                config.tombstoneDir,
                config.enableAnrWatch,
                config.enableSignal,
                config.sigMaxSize,
                config.sigMaxLines,
                config.sigLimit,
                config.enableSigHandler,
                config.enableFd,
                config.enableMemory,
                config.enableThread,
                config.enableBinder,
                config.errorCount,
                config.ignoreList ?: arrayOf(),
                config.nativeCallback,
                config.enableNetwork,
                config.enableHook,
                config.enableLib,
                config.hookMaxSize,
                config.hookMaxLines,
                config.hookLimit,
                config.enableSo,
                config.enableStack,
                config.callback
            )
        }
        // Started whatever the flags are, after both collectors have been configured.
        CrashNativeHelper.start()

        // Only the main process scans, so a multi-process app uploads the old records from one
        // process.
        if (DeviceInfo.isMainProcess(appContext)) {
            logger.i(TAG, "init :: scanning local crash records")
            scanLocalRecords(config.nativeCallback, config.javaCallback)
        } else {
            logger.i(TAG, "init :: non-main process, skipped scan local records")
        }

        logger.d(TAG, "init :: end")

        return status
    }


    /**
     * The constructor takes the Java uploader first, the reverse of the parameter order of
     * scanLocalRecords.
     */
    private class ScanLocalRecordsTask(
        private val javaCallback: LogUploader?,
        private val nativeCallback: LogUploader?
    ) : Runnable {
        override fun run() {
            try {
                logger.i(TAG, "scanLocalRecords :: scanning dir = $tombstoneDir")
                // Reads the shared tombstoneDir when the task runs, not when it was created.
                val dir = tombstoneDir ?: return
                // listFiles returns null if the directory is missing or unreadable, and the scan
                // then ends quietly.
                val files = File(dir).listFiles()
                if (files != null) {
                    for (file in files) {
                        // Names starting with an underscore are skipped even when they end in a
                        // crash suffix.
                        if (file.name.startsWith("_")) {
                            logger.v(TAG, "scanLocalRecords :: skipped debug record ${file.name}")
                            continue
                        }
                        // Files are matched by suffix alone. For example, a.java.xcrash goes to
                        // the Java uploader, a.native.xcrash goes to the native one, and anything
                        // else is left alone. A null uploader skips the file silently.
                        if (file.name.endsWith(".java.xcrash")) {
                            val callback = javaCallback
                            logger.d(TAG, "scanLocalRecords :: spot java record ${file.name}")
                            callback?.upload(file.absolutePath, null)
                        } else if (file.name.endsWith(".native.xcrash")) {
                            val callback = nativeCallback
                            logger.d(TAG, "scanLocalRecords :: spot native record ${file.name}")
                            callback?.upload(file.absolutePath, null)
                        }
                    }
                }
            } catch (e: Exception) {
                logger.logException(TAG, e, "scanLocalRecords :: exception")
                e.printStackTrace()
            }
        }
    }
    @JvmStatic
    fun applyConfig(config: CrashConfig) {
        this.config = config
        // A null codeTag or userId is stored in extraInfo as an empty string.
        setCodeTag(config.codeTag ?: "")
        setMemberId(config.userId ?: "")
        nativeCallback = config.nativeCallback
        val appContext = appContext!!
        if (config.tag.isBlank()) {
            config.tag = DeviceInfo.getTag(appContext)
        }
        if (config.tombstoneDir.isBlank()) {
            config.tombstoneDir = appContext.filesDir.toString() +
                    File.separator + "tombstones"
        }
        this.tombstoneDir = config.tombstoneDir
        if (config.debug) {
            logger.i(TAG, "setConfig :: config = $config")
        }
    }


    /**
     * Mutates the config already held, in place, through the lambda, then runs init with that same
     * object. A later call still mutates the config, but init returns early.
     */
    fun configureAndInit(context: Context, config: CrashConfig.() -> Unit) {
        val currentConfig = this.config
        currentConfig.config()
        init(context, currentConfig)
    }

    /**
     * The parameter order is native then Java, and the task constructor takes them the other way
     * round.
     */
    fun scanLocalRecords(nativeCallback: LogUploader?, javaCallback: LogUploader?){
        TaskScheduler.execute(ScanLocalRecordsTask(javaCallback, nativeCallback))
    }
}
