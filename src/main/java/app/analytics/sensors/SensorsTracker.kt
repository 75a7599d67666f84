/*
 * Connects the app's analytics layer to the Sensors data SDK and, optionally, to the Sensors Focus
 * popup SDK. Startup has two phases: preInitialize starts the SDK with collection off, and
 * initialize in full mode either starts it or turns collection back on. Every tracked event first
 * passes through prepareEvent, which records the last event and page titles in the shared
 * DataStore. Install events then go to the install call. All other events go through
 * validateEvent, which fills reference properties from that same store, and then to the common
 * track call. Most entry points return early in a non-main process when multi-process support is
 * disabled.
 */
package app.analytics.sensors

import android.content.Context
import app.analytics.Analytics
import app.analytics.config.SdkMode
import app.analytics.event.TrackEvent
import app.analytics.event.install.InstallEvent
import app.analytics.logger
import app.analytics.currentSensorsUrl
import app.analytics.store.DataStore
import app.util.android.isMainProcess
import app.util.parse.isNullish
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.sf.core.SFConfigOptions
import com.sensorsdata.sf.core.SensorsFocusAPI
import com.sensorsdata.sf.ui.listener.PopupListener
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel
import org.json.JSONObject

class SensorsTracker : ITracker {
    private val tag: String = SensorsTracker::class.java.simpleName

    /**
     * Set only at the end of a successful initializeSensorsSdk. initialize reads it to choose
     * between starting the SDK and just re-enabling collection, so a failed start (invalid server
     * URL) leaves it false and the next initialize tries again.
     */
    private var sdkInitialized = false

    /**
     * 通用数据存储
     */
    private var dataStore: DataStore = DataStore()
    /**
     * Run with the current store whenever updateDataStore is called with refresh set; while null,
     * a refresh does nothing beyond the store swap.
     */
    private var dataInitializer: ((DataStore) -> Unit)? = null
    /**
     * Receives the popup callbacks forwarded from the Sensors Focus listener; while null, those
     * callbacks are only logged.
     */
    private var listener: PopupListener2? = null

    /**
     * Starts the SDK early with data collection disabled, so nothing is sent until initialize
     * enables it; a null context only logs an error.
     */
    override fun preInitialize(context: Context?) {
        if (context != null) {
            logger.info(tag, "preInitialize :: ...")
            initializeSensorsSdk(context, true)
        } else {
            logger.error(tag, "preInitialize :: context is null")
        }
    }

    override fun initialize(context: Context?): Boolean {
        logger.info(tag, "initialize()")
        // The process check comes before the null-context check, so in a non-main process with
        // multi-process disabled the result is false whatever the context.
        if (!Analytics.config.enableMultiProcess && !isMainProcess(context)) {
            logger.verbose(tag, "initialize :: multi-process is disabled, skip non-main process")
            return false
        }
        return if (context != null) {
            if (Analytics.config.sensorsSdkMode == SdkMode.FULL) {
                logger.info(tag, "initialize :: running in full mode")
                // If preInitialize already started the SDK with collection disabled, only
                // collection is re-enabled here; otherwise the SDK is started now with collection
                // on. In compat mode neither happens, so an SDK started by preInitialize keeps
                // collection off.
                if (!sdkInitialized) {
                    initializeSensorsSdk(context, false)
                } else {
                    SensorsDataAPI.sharedInstance().enableDataCollect()
                }
                // Focus is started only in full mode, and on every successful initialize call, not
                // just the first.
                if (Analytics.config.enableSensorsFocus) {
                    initializeSensorsFocus(context)
                }
            } else {
                logger.info(tag, "initialize :: running is compat mode, skip sensors init")
            }
            // True is returned in both modes once the context is present, even if
            // initializeSensorsSdk returned false on an invalid URL.
            true
        } else {
            logger.error(tag, "initialize :: failed : context is null")
            false
        }
    }

    /**
     * A null distinct ID from the SDK becomes an empty string.
     */
    override fun getDistinctId(): String = SensorsDataAPI.sharedInstance().distinctId ?: ""

    override fun setGlobalProperties() {
        if (!Analytics.config.enableMultiProcess && !isMainProcess(Analytics.context)) {
            logger.info(
                tag,
                "setGlobalProperties :: multi-process is disabled, skip non-main process"
            )
            return
        }
        // Keys whose config value is nullish or blank are left out rather than sent empty, while
        // the user type is always included; the SDK then attaches these super properties to later
        // events.
        val properties = JSONObject()
        val codeTag = Analytics.config.codeTag
        if (!codeTag.isNullish()) {
            properties.put("code_tag", codeTag)
        }
        val channel = Analytics.config.channel
        if (!channel.isNullish()) {
            properties.put("channel", channel)
        }
        val appVersion = Analytics.config.appVersion
        if (!appVersion.isNullOrBlank()) {
            properties.put("\$app_version", appVersion)
        }
        properties.put("daltavia_user_type", Analytics.config.userType)
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
    }

    override fun login(originDistinctId: String?) {
        // The argument only decides whether login happens; the ID passed to the SDK is read from
        // the config.
        if (!originDistinctId.isNullish()) {
            SensorsDataAPI.sharedInstance().login(Analytics.config.userId)
            logger.info(
                tag,
                "login :: login success, member id = ${Analytics.config.userId}"
            )
        } else {
            logger.info(
                tag,
                "login :: login skipped, member id is empty"
            )
        }
    }

    override fun logout() {
        logger.info(tag, "logout :: loginout")
        SensorsDataAPI.sharedInstance().logout()
    }

    override fun track2(event: TrackEvent?) {
        if (!Analytics.config.enableMultiProcess && !isMainProcess(Analytics.context)) {
            logger.info(tag, "track :: multi-process is disabled, skip non-main process")
            return
        }

        if (event != null) {
            // prepareEvent runs before routing, so the DataStore already reflects this event when
            // validateEvent reads it in the common path; install events still update the store but
            // are never validated.
            prepareEvent(event)
            when (event) {
                is InstallEvent -> {
                    trackInstallEvent(event)
                }
                else -> {
                    trackCommonEvent(event)
                }
            }
        } else {
            logger.error(tag, "TRACK_SENSORS :: event is null or not valid, name = null")
        }
    }

    /**
     * A null or nullish server URL returns false without touching the SDK or sdkInitialized. The
     * SDK must be started before setGlobalProperties and login, since both act on its shared
     * instance.
     */
    fun initializeSensorsSdk(context: Context?, disableCollect: Boolean): Boolean {
        val serverUrl = Analytics.config.currentSensorsUrl
        return if (serverUrl != null && !serverUrl.isNullish()) {
            logger.info(tag, "initializeSensorsSdk :: CONFIG : server_url = $serverUrl")

            val isH5Enabled = Analytics.config.enableH5
            if (isH5Enabled) {
                logger.info(tag, "initializeSensorsSdk :: CONFIG : enabled H5")
            }
            val isLogEnabled = Analytics.config.debug
            if (isLogEnabled) {
                logger.info(tag, "initializeSensorsSdk :: CONFIG : enabled log")
            }
            val configOptions = SAConfigOptions(serverUrl)
                .enableJavaScriptBridge(isH5Enabled)
                .enableLog(isLogEnabled)
            val isAutoTrackEnabled = Analytics.config.autoTrack
            if (isAutoTrackEnabled) {
                logger.info(tag, "initializeSensorsSdk :: CONFIG : enabled auto event [APP_CLICK, APP_START, APP_END]")
                // APP_START | APP_END | APP_CLICK
                configOptions.setAutoTrackEventType(7)
            }
            val isCrashTrackEnabled = Analytics.config.enableCrashTrack
            if (isCrashTrackEnabled) {
                configOptions.enableTrackAppCrash()
                logger.info(tag, "initializeSensorsSdk :: CONFIG : enabled crash track")
            }
            // The patch flag and a custom app version are only logged here; neither changes the
            // SDK options.
            val isPatch = Analytics.config.isPatch
            if (isPatch) {
                logger.info(tag, "initializeSensorsSdk :: CONFIG : current version is Patch")
            }
            val customVersion = Analytics.config.appVersion
            if (!customVersion.isNullOrBlank()) {
                logger.info(tag, "initializeSensorsSdk :: CONFIG : use custom app version = $customVersion")
                // SDK 6 has no version option: the version goes out as the $app_version global property.
            }

            // Set by preInitialize so the SDK starts without sending data until enableDataCollect
            // is called.
            if (disableCollect) {
                configOptions.disableDataCollect()
            }

            SensorsDataAPI.startWithConfigOptions(context, configOptions)
            // setGlobalProperties repeats the process check, so a start from a skipped process
            // still launches the SDK but registers no global properties.
            setGlobalProperties()
            login(Analytics.config.userId)

            logger.verbose(
                tag,
                "initializeSensorsSdk :: distinctId = ${getDistinctId()}"
            )
            sdkInitialized = true
            true
        } else {
            logger.error(tag, "initializeSensorsSdk :: server url is invalid")
            false
        }
    }

    /**
     * Unlike the data SDK, Focus has no started flag; a nullish focus URL just logs and leaves
     * Focus unstarted.
     */
    fun initializeSensorsFocus(context: Context?) {
        logger.info(tag, "initializeSensorsFocus()")
        val serverUrl = Analytics.config.sensorsFocusUrl
        if (!serverUrl.isNullish()) {
            logger.info(tag, "initializeSensorsFocus :: server url = $serverUrl")
            val sfConfigOptions = SFConfigOptions(serverUrl)
            // Each popup callback is logged and forwarded to listener; clicks are first translated
            // to a PopupAction.
            sfConfigOptions.setPopupListener(object : PopupListener {
                override fun onPopupLoadSuccess(planId: String) {
                    logger.info(tag, "onPopupLoadSuccess(planId = $planId)")
                    listener?.onPopupLoadSuccess(planId)
                }

                override fun onPopupLoadFailed(planId: String, errorCode: Int, errorMessage: String?) {
                    logger.info(tag, "onPopupLoadFailed(planId = $planId, errorCode = $errorCode, errorMessage = $errorMessage)")
                    listener?.onPopupLoadFailed(planId, errorCode, errorMessage)
                }

                override fun onPopupClose(planId: String) {
                    logger.info(tag, "onPopupClose(planId = $planId)")
                    listener?.onPopupClose(planId)
                }

                override fun onPopupClick(planId: String, actionModel: SensorsFocusActionModel?) {
                    logger.info(tag, "onPopupClick(planId = $planId, actionModel = [name=${actionModel?.name()}, value=${actionModel?.extra}])")
                    // Only the four known action models are forwarded, with name and extra as
                    // strings; any other model, including null, is logged and dropped. Inside each
                    // branch actionModel is smart-cast to non-null, so extra is read directly.
                    when (actionModel) {
                        SensorsFocusActionModel.OPEN_LINK -> {
                            listener?.onPopupAction(planId, PopupAction.OPEN_LINK,
                                actionModel.name(),
                                actionModel.extra.toString()
                            )
                        }
                        SensorsFocusActionModel.CLOSE -> {
                            listener?.onPopupAction(planId, PopupAction.CLOSE, actionModel.name(),
                                actionModel.extra.toString()
                            )
                        }
                        SensorsFocusActionModel.COPY -> {
                            listener?.onPopupAction(planId, PopupAction.COPY, actionModel.name(),
                                actionModel.extra.toString()
                            )
                        }
                        SensorsFocusActionModel.CUSTOMIZE -> {
                            listener?.onPopupAction(planId, PopupAction.CUSTOMIZE, actionModel.name(),
                                actionModel.extra.toString()
                            )
                        }
                        else -> {}
                    }
                }
            })
            SensorsFocusAPI.startWithConfigOptions(context, sfConfigOptions)
        } else {
            logger.info(tag, "initializeSensorsFocus :: server url is empty")
        }
    }

    /**
     * The SDK install call gets the event name and only the channel. The event's own properties
     * are not passed, and no $title or reference properties are added. A nullish name is reported
     * through errorPersist instead.
     */
    fun trackInstallEvent(event: InstallEvent) {
        if (!event.name.isNullish()) {
            val properties = JSONObject()
            properties.put("channel", Analytics.config.channel)
            if (Analytics.config.enableTrackLog) {
                logger.info(
                    tag,
                    "TRACK_SENSORS :: event = AppInstall(内置事件：App激活), props = $properties"
                )
            }
            SensorsDataAPI.sharedInstance().trackInstallation(event.name, properties)
        } else {
            logger.errorPersist(tag, "trackInstallEvent :: event name is null", true)
        }
    }

    /**
     * Blank names are skipped with a warning. validateEvent mutates event.properties before the
     * log line and the track call, so both show the filled-in values.
     */
    fun trackCommonEvent(event: TrackEvent) {
        val eventName = event.name
        if (!eventName.isNullOrBlank()) {
            validateEvent(event)
            if (Analytics.config.enableTrackLog) {
                logger.info(tag, "TRACK_SENSORS :: event = ${event.name}, props = ${event.properties}")
            }
            SensorsDataAPI.sharedInstance().track(eventName, event.properties)
        } else {
            logger.warn(tag, "trackCommonEvent :: event is empty")
        }
    }

    /**
     * A null store keeps the current one. With refresh false this only swaps the store; with
     * refresh true, dataInitializer then runs on whichever store is current.
     */
    fun updateDataStore(refresh: Boolean, store: DataStore?) {
        if (!Analytics.config.enableMultiProcess && !isMainProcess(Analytics.context)) {
            logger.info(
                tag,
                "updateDataStore :: multi-process is disabled, skip non-main process"
            )
            return
        }
        if (store != null) {
            dataStore = store
        }
        if (refresh) {
            dataInitializer?.invoke(dataStore)
        }
    }

    override fun updateDataStore(refresh: Boolean, callback: (DataStore) -> Unit) {
        // getProfile returns the live dataStore, so callback mutates it right here, before the
        // process check in updateDataStore runs. That check only stops dataInitializer, not the
        // mutation.
        val store = getProfile()
        callback(store)
        updateDataStore(refresh, store)
    }

    override fun getProfile(): DataStore {
        return dataStore
    }

    /**
     * For a pre-event with a name, that name becomes lastEvent. For AppPageView or
     * common_popup_expose with a non-blank $title and the update flag set, the titles shift. For
     * example, if currentTitle is Home and the event's $title is Detail, lastTitle becomes Home
     * and currentTitle becomes Detail, so validateEvent then sets common_refer_page to Home.
     */
    fun prepareEvent(event: TrackEvent) {
        updateDataStore {
            val eventName: String? = event.name
            val isPreEvent: Boolean = event.isPreEvent
            if (isPreEvent && !eventName.isNullOrBlank()) {
                it.lastEvent = eventName
            }
            val title: String? = event.properties.optString("\$title")
            if (!title.isNullOrBlank() && event.isNeedUpdateTitle) {
                // 需要更新 title 的事件
                if (event.name == "AppPageView" || event.name == "common_popup_expose") {
                    it.lastTitle = it.currentTitle
                    it.currentTitle = title
                }
            }
        }
    }

    /**
     * Each default is added only when its key is absent, so values the caller set always win.
     * $is_first_time defaults to true. $title, common_refer_page and common_refer_event come from
     * currentTitle, lastTitle and lastEvent, and each is skipped while its source is nullish.
     */
    fun validateEvent(event: TrackEvent) {
        if (!event.properties.has("\$is_first_time")) {
            logger.verbose(tag, "validateEvent :: event = ${event.name} : is_first_time(true)")
            event.put("\$is_first_time", true)
        }
        val currentTitle = dataStore.currentTitle
        if (!event.properties.has("\$title") && !currentTitle.isNullish()) {
            logger.verbose(tag, "validateEvent :: event = ${event.name} : add title($currentTitle)")
            event.put("\$title", dataStore.currentTitle)
        }
        val lastTitle = dataStore.lastTitle
        if (!event.properties.has("common_refer_page") && !lastTitle.isNullish()) {
            logger.verbose(tag, "validateEvent :: event = ${event.name} : add refer title($lastTitle)")
            event.put("common_refer_page", lastTitle)
        }
        val lastEvent = dataStore.lastEvent
        if (!event.properties.has("common_refer_event") && !lastEvent.isNullish()) {
            logger.verbose(tag, "validateEvent :: event = ${event.name} : add refer event($lastEvent))")
            event.put("common_refer_event", lastEvent)
        }
    }
}
