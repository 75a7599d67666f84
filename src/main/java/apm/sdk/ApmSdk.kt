/*
 * Holds the process-wide monitoring state in one object: config, shared parameters, logger,
 * uploader, event sink, dispatcher and storage. Callers run init, either directly or through
 * configure. init keeps a weak reference to the application context and applies any config given,
 * which copies user id, channel, code tag and abi into params. It then requires that context to be
 * an Application, registers activity tracking, creates storage, and starts the dispatcher and
 * uploader. In the main process it also starts the workable monitors, queues a storage cleanup and
 * schedules the periodic upload once.
 */
package apm.sdk

import android.app.Application
import android.content.Context
import app.log2.LoggerFactory
import app.upload.SlsUploader
import app.upload.UploadTask
import app.utils.ProcessUtils
import apm.sdk.event.EventSink
import apm.sdk.event.EventTracker
import com.daltavia.apm.core.config.ApmConfig
import com.daltavia.apm.core.tools.base.interfaces.IDataDispatcher
import com.daltavia.apm.core.tools.base.utils.TaskScheduler
import com.daltavia.apm.core.tools.dispatcher.DefaultDataDispatcher
import com.daltavia.apm.core.tools.dispatcher.collector.CollectManager
import com.daltavia.apm.core.tools.dispatcher.storage.IStorageManager
import com.daltavia.apm.core.tools.dispatcher.storage.StorageManager
import com.daltavia.apm.core.tools.dispatcher.uploader.IUploader
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor
import com.daltavia.apm.core.tools.monitor.jobs.activity.ActivityStateManager
import com.daltavia.apm.core.tools.monitor.jobs.block.AnrMonitor
import java.lang.ref.WeakReference

object ApmSdk {
    @JvmStatic
    val instance: ApmSdk get() = this
    private val logTag = "a"
    /**
     * Shared key/value parameters; putParam writes here and then tells CollectManager that the
     * data changed.
     */
    var params = hashMapOf<String, String>()
    val pendingParams = hashMapOf<String, String>()
    val logger = LoggerFactory.createLogger("base:apm")
    @JvmStatic
    val uploader: IUploader = SlsUploader()
    private val eventTracker: EventSink = EventTracker()
    val dispatcher: IDataDispatcher = DefaultDataDispatcher()
    /**
     * Weak, so the SDK does not keep the context alive; appContext is null before init or once the
     * reference is cleared.
     */
    private var appContextRef: WeakReference<Context>? = null
    var isInitialStartUp = false

    val appContext: Context?
        get() = appContextRef?.get()

    /**
     * Starts as a default ApmConfig and is replaced only through setConfig; configure edits this
     * same instance in place before init.
     */
    var config: ApmConfig = ApmConfig()
        private set
    private var monitors: List<BaseMonitor>? = null
    /**
     * Stops a second fixed-rate upload task from being scheduled when init runs more than once.
     */
    private var uploadScheduled = false
    var storageManager: IStorageManager? = null
        private set

    @JvmStatic
    fun event(): EventSink {
        return eventTracker
    }

    @JvmStatic
    fun init(context: Context, apmConfig: ApmConfig?) {
        //必须是application
        appContextRef = WeakReference(context.applicationContext)

        apmConfig?.let {
            setConfig(it)
        }
        // Throws after the config has already been applied, before any monitoring is started.
        checkApplicationContext()

        ActivityStateManager.register(context)
        val storage = StorageManager(context)
        storageManager = storage
        dispatcher.start()
        uploader.initialize(context)

        // Monitors, cleanup and scheduled uploads run only in the main process; other processes
        // still get storage, the dispatcher and the uploader.
        if (ProcessUtils.isMainProcess(context)) {
            // Monitors are created once and reused on later init calls; only those whose canWork
            // is true are started.
            if (monitors == null) {
                monitors = createMonitors()
            }

            monitors?.filter {
                it.canWork
            }?.forEach {
                it.start()
            }

            TaskScheduler.execute {
                //清理存储的数据
                storage.cleanup()
            }

            //定时上传任务
            if (!uploadScheduled) {
                uploadScheduled = true
                // Delay and period are read from config.uploader when the task is first scheduled;
                // later config changes do not reschedule it.
                TaskScheduler.scheduleAtFixedRate(
                    UploadTask(uploader, storage),
                    config.uploader.initialDelay,
                    config.uploader.interval
                );
            }
        }
        logger.debug(logTag, "initialize :: isInitialStartUp = $isInitialStartUp, config = $config")
    }

    fun createMonitors(): List<BaseMonitor> {
        return listOf(AnrMonitor())
    }

    /**
     * Passes the current config to the block for in-place edits, then runs init with it, which
     * reapplies it through setConfig.
     */
    fun configure(context: Context, configBlock: (ApmConfig) -> Unit) {
        val apmConfig = config
        configBlock.invoke(apmConfig)
        init(context, apmConfig)
    }

    fun putParam(key: String, value: String?) {
        // A null value is stored as an empty string, so every key put here is present in params.
        params[key] = value ?: ""
        CollectManager.notifyDataChanged()
    }

    @JvmStatic
    fun setAbi(abi: String) {
        config.abi = abi
        putParam("apk_abi", abi)
    }

    @JvmStatic
    fun setChannel(channel: String) {
        config.channel = channel
        putParam("channel", channel)
    }

    @JvmStatic
    fun setCodeTag(codeTag: String) {
        config.codeTag = codeTag
        putParam("code_tag", codeTag)
    }

    @JvmStatic
    fun setConfig(apmConfig: ApmConfig) {
        logger.info(logTag, "setConfig ::")
        config = apmConfig
        // Each setter below writes its value back into config and mirrors it into params under its
        // own key.
        setUserId(apmConfig.userId)
        setChannel(apmConfig.channel)
        setCodeTag(apmConfig.codeTag)
        setAbi(apmConfig.abi)
        val excludes = arrayOf("com.daltavia.apm")
        config.collect.renderConfig.excludes.addAll(excludes)
        config.collect.inflateConfig.excludes.addAll(excludes)
    }

    @JvmStatic
    fun setUserId(id: String) {
        config.userId = id
        putParam("member_id", id)
    }

    fun checkApplicationContext() {
        // Also fails when no context has been stored yet or the weak reference was cleared, since
        // appContext is then null.
        if (appContext !is Application) {
            throw RuntimeException("please set the ApplicationContext,it's necessary for ApmSdk!")
        }
    }
}
