/*
 * Turns monitoring records into SLS log groups and posts them with a LOGClient that is built on a
 * background task once a temporary STS token is obtained. Each upload method maps its records to
 * Log entries and builds a LogGroup through createLogGroup, which adds shared tags from
 * CollectManager. Every group then goes through doUpload. Until initialize has created the client,
 * doUpload holds requests in a bounded queue under lock, and initialize drains that queue once the
 * client exists. When a post fails and the stored token is no longer valid, the token is refreshed
 * in place by reflection and the request is posted one more time.
 */
package app.upload

import android.content.Context
import apm.sdk.ApmLogger
import apm.sdk.ApmSdk
import app.upload.token.TokenManager
import app.util.SessionIds
import app.utils.ProcessUtils
import com.aliyun.sls.android.sdk.ClientConfiguration
import com.aliyun.sls.android.sdk.LOGClient
import com.aliyun.sls.android.sdk.LogException
import com.aliyun.sls.android.sdk.SLSDatabaseManager
import com.aliyun.sls.android.sdk.SLSLog
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback
import com.aliyun.sls.android.sdk.model.Log
import com.aliyun.sls.android.sdk.model.LogGroup
import com.aliyun.sls.android.sdk.request.PostLogRequest
import com.aliyun.sls.android.sdk.result.PostLogResult
import com.daltavia.apm.core.reporter.upload.token.TokenResult
import com.daltavia.apm.core.tools.base.utils.SerializeUtil
import com.daltavia.apm.core.tools.base.utils.TaskScheduler
import com.daltavia.apm.core.tools.dispatcher.collector.CollectManager
import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.dispatcher.uploader.IUploader
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.block.BlockData
import com.daltavia.apm.core.tools.monitor.jobs.db.DBData
import com.daltavia.apm.core.tools.monitor.jobs.event.EventData
import com.daltavia.apm.core.tools.monitor.jobs.fps.FpsData
import com.daltavia.apm.core.tools.monitor.jobs.function.FunctionData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData2
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData3
import com.daltavia.apm.core.tools.monitor.jobs.useraction.ActionData
import com.google.gson.Gson
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class SlsUploader : IUploader {
    /**
     * Log tag for every ApmLogger call in this class; it comes from the class's simple name at
     * runtime.
     */
    private val TAG = SlsUploader::class.java.simpleName

    /**
     * Service endpoint handed to LOGClient in initialize; each request posts to the project and
     * log store it names.
     */
    private val endpoint = "https://cn-hangzhou.sls.aliyuncs.com"
    private val project = "daltavia-android"
    private val testProject = "milianapm-test"

    /**
     * Log store names for each record kind; the upload methods pick one of these unless the caller
     * supplies a store.
     */
    private val startupLogStore = "milianapm-startup"
    private val okHttpLogStore = "milianapm-okhttp"
    private val blockLogStore = "milianapm-block"
    private val fpsLogStore = "milianapm-fps"
    private val renderLogStore = "milianapm-render"
    private val inflateLogStore = "milianapm-inflate"
    private val functionLogStore = "milianapm-function"
    private val actionLogStore = "milianapm-action"
    private val dbLogStore = "milianapm-database"
    private val eventLogStore = "apm-event"

    /**
     * Last token obtained by initialize or refreshToken; after a failed post, uploadInternal
     * checks it to decide whether a refresh is worth trying.
     */
    private var tokenResult: TokenResult? = null
    /**
     * Stays null until initialize succeeds, and stays null for good if no token is ever obtained.
     * It is volatile so the unlocked null check in doUpload sees a client set on the scheduler
     * thread.
     */
    @Volatile
    private var logClient: LOGClient? = null
    /**
     * Requests made before the client exists, each paired with its optional listener. doUpload
     * appends to it and initialize replays and clears it, both under lock.
     */
    @Volatile
    private var cacheRequests: CopyOnWriteArrayList<Pair<PostLogRequest, ResultListener?>> =
        CopyOnWriteArrayList<Pair<PostLogRequest, ResultListener?>>()

    /**
     * Makes creating logClient and draining the cache one step as seen from doUpload, so no
     * request can be queued after the drain and then left behind.
     */
    private val lock = Object()

    /**
     * Returns at once and does its work on TaskScheduler, so callers may call the upload methods
     * before the client is ready; those calls are cached.
     */
    override fun initialize(context: Context) {
        TaskScheduler.execute {
            try {
                ApmLogger.logger.i(TAG, "initialize :: start")
                try {
                    // A failure to set up the SDK database is swallowed, and client setup
                    // continues.
                    SLSDatabaseManager.getInstance().setupDB(context)
                } catch (ignored: Exception) {

                }

                ApmLogger.logger.i(TAG, "initialize :: start :: setupDb done")
                val conf = ClientConfiguration().apply {
                    // Both timeouts are 15 * 1000 = 15000 ms.
                    connectionTimeout = 15 * 1000
                    socketTimeout = 15 * 1000
                    maxConcurrentRequest = 10
                    // The SDK makes no retries of its own, so the only second attempt is the one
                    // after a token refresh in uploadInternal.
                    maxErrorRetry = 0
                    setCachable(false)
                    connectType = ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI
                }

                // debug
                if (ApmSdk.config.enableTraceLog) {
                    // Turns on the SDK's internal logging only when trace logging is enabled in
                    // the APM config.
                    SLSLog.enableLog()
                }

                // get first token
                val result = TokenManager.getValidToken() ?: run {
                    // Without a token no client is made and logClient stays null, so every later
                    // doUpload keeps caching within the 100-entry trim rule.
                    ApmLogger.logger.e(TAG, "initialize :: unable to get valid token")
                    return@execute
                }

                // Stored here so uploadInternal's failure path can later check whether this first
                // token is still valid.
                tokenResult = result

                // The provider is built from the token's key id, secret and access token;
                // refreshToken later swaps in a new provider of the same kind.
                val credentialProvider = StsTokenCredentialProvider(
                    result.access_key_id,
                    result.access_key_secret,
                    result.access_token
                )

                // doUpload checks logClient again under this same lock, so a request is either
                // cached before this block or posted directly after it, never lost between them.
                synchronized(lock) {
                    ApmLogger.logger.i(TAG, "initialize :: cached = ${cacheRequests.size}")
                    logClient = LOGClient(context, endpoint, credentialProvider, conf)

                    // upload cache
                    cacheRequests.forEach { pair ->
                        val request = pair.first
                        val resultListener = pair.second
                        // Cached requests are sent through retryUpload, so a failure here only
                        // reports false and does not try a token refresh.
                        ApmLogger.logger.v(TAG, "initialize :: retry cache request = ${request.desc()}")
                        retryUpload(request, resultListener)
                    }

                    // clear cache
                    cacheRequests.clear()
                }
            } catch (e: Exception) {
                ApmLogger.logger.e(TAG, "initialize :: error, exp = ${e.message}")
                e.printStackTrace()

                // The exception is logged and then rethrown from inside the scheduled task; what
                // happens next is up to TaskScheduler.
                throw e
            }
        }
    }

    /**
     * Builds the group every upload method fills: topic defaults to "", source is "", then the
     * shared collected fields and a "type" tag are added. Only keys already present in the
     * collected data can be overridden by customData. For example, collected {a:1, b:2} with
     * customData {b:"x", c:"y"} gives tags a=1, b=x, and c is ignored.
     */
    fun createLogGroup(type: String, topic: String? = null, customData: Map<String, String> = emptyMap()): LogGroup {
        return LogGroup(topic ?: "", "").apply {
            try {
                // append public fields
                val properties = getCollectData()
                val iterator: Iterator<*> = properties.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    // A key present in customData with a null or blank value gets no tag at all.
                    // Neither the collected value nor the custom one is written.
                    if (customData.containsKey(key)) {
                        val customValue = customData[key]
                        if (customValue.isNullOrBlank().not()) {
                            ApmLogger.logger.v(
                                TAG,
                                "createLogGroup :: replace public field $key: ${properties.optString(key)} to ${customData[key]}"
                            )
                            PutTag(key, customValue)
                        }
                    } else {
                        // get(key).toString() turns any JSON value, numbers and nested objects
                        // included, into its string form.
                        PutTag(key, properties.get(key).toString())
                    }
                }
            } catch (e: Exception) {
                ApmLogger.logger.e(TAG, "createLogGroup :: error, exp = ${e.message}")
                e.printStackTrace()
            }
            // Added after the shared fields, so this tag is always present.
            PutTag("type", type)
        }
    }

    /**
     * Sends a group now if the client exists and caches it otherwise. Any exception while building
     * or queueing the request is reported to the listener as false and is not rethrown.
     */
    fun doUpload(
        project: String? = this.project,
        logStore: String,
        group: LogGroup,
        resultListener: ResultListener? = null
    ) {
        try {
            val isTest = ApmSdk.config.enableTestUpload
            // When test upload is enabled, the store name is replaced with the value of
            // testProject, and the project stays unchanged.
            val store = if (isTest) {
                testProject
            } else {
                logStore
            }

            // An explicit null from a caller such as uploadData falls back to the default project,
            // just as an omitted argument does.
            val uploadProject = project ?: this.project

            val request = PostLogRequest(uploadProject, store, group)
            // Fast path without the lock once the client exists; the check is repeated under lock
            // below for the case where initialize is still running.
            if (logClient != null) {
                ApmLogger.logger.d(
                    TAG,
                    "doUpload :: project = $uploadProject, logStore = $logStore${if (isTest) "(redirect to $store)" else ""}"
                )
                uploadInternal(request, resultListener)
            } else {
                synchronized(lock) {
                    if (logClient != null) {
                        ApmLogger.logger.d(
                            TAG,
                            "doUpload :: project = $uploadProject, logStore = $logStore${if (isTest) "(redirect to $store)" else ""}"
                        )
                        uploadInternal(request, resultListener)
                    } else {
                        // cache
                        if (cacheRequests.size > 100) {
                            // Trims the oldest half once the queue holds more than 100 entries. At
                            // 101 queued the first 50 are removed, leaving 51, and this add makes
                            // 52.
                            cacheRequests.removeAll(cacheRequests.subList(0, 50).toList())
                        }
                        // A listener attached to a cached request hears its result only once
                        // initialize replays the request.
                        cacheRequests.add(Pair(request, resultListener))
                        ApmLogger.logger.w(TAG, "doUpload :: not initialized yet, add to cache queue, size = ${cacheRequests.size}, client = $logClient")
                    }
                }
            }
        } catch (e: Exception) {
            resultListener?.onResult(false)
            ApmLogger.logger.e(TAG, "doUpload :: error, exp = ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Delegates to CollectManager; createLogGroup reads these shared fields for every group.
     */
    fun getCollectData(): JSONObject {
        return CollectManager.getCollectData()
    }

    /**
     * Installs a fresh STS token in an existing client without rebuilding it, and returns whether
     * the swap happened. It is false when there is no client, no token, or when either reflective
     * field lookup fails.
     */
    private fun refreshToken(client: LOGClient?): Boolean {
        if (client == null) {
            ApmLogger.logger.e(TAG, "refreshToken :: error, client is null")
            return false
        }
        val result = TokenManager.getValidToken() ?: run {
            ApmLogger.logger.e(TAG, "refreshToken :: error, request failed")
            return false
        }

        // Stored before the swap is tried, so tokenResult may hold the new token even if the
        // provider swap then fails.
        tokenResult = result

        val credentialProvider = StsTokenCredentialProvider(
            result.access_key_id,
            result.access_key_secret,
            result.access_token
        )

        try {
            // Reads the client's private requestOperation field by reflection, then replaces its
            // credentialProvider field. This depends on those field names existing in the SDK's
            // classes.
            val requestOperationField: Field = client.javaClass.getDeclaredField("requestOperation")
            requestOperationField.isAccessible = true
            val requestOperation = requestOperationField[client]

            // replace token provider
            val credentialProviderField =
                requestOperation.javaClass.getDeclaredField("credentialProvider").apply {
                    isAccessible = true
                }
            credentialProviderField.set(requestOperation, credentialProvider)

            ApmLogger.logger.i(TAG, "refreshToken :: success")

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ApmLogger.logger.e(TAG, "refreshToken :: error, exp = ${e.message}")

            // On false, uploadInternal reports failure to the listener and does not retry.
            return false
        }
    }

    /**
     * Single re-post with no further recovery: success or failure goes straight to the listener.
     * It is used for drained cache entries and for the one retry after a token refresh.
     */
    private fun retryUpload(request: PostLogRequest, resultListener: ResultListener?) {
        ApmLogger.logger.i(TAG, "retryUpload :: request = ${request.desc()}")

        // If logClient is null this call does nothing and the listener is never called.
        logClient?.asyncPostLog(request, object : CompletedCallback<PostLogRequest, PostLogResult> {
            override fun onSuccess(request: PostLogRequest, result: PostLogResult?) {
                resultListener?.onResult(true)
                ApmLogger.logger.i(TAG,"retryUpload :: success : request = ${request.desc()}")
            }

            override fun onFailure(request: PostLogRequest, exception: LogException) {
                resultListener?.onResult(false)
                ApmLogger.logger.i(TAG,"retryUpload :: failure : request = ${request.desc()}")
            }
        })
    }

    /**
     * First posting attempt for a group once the client exists. Its failure handler decides
     * whether a token refresh and one more post are worth trying.
     */
    private fun uploadInternal(request: PostLogRequest, resultListener: ResultListener?) {
        logClient?.asyncPostLog(request, object : CompletedCallback<PostLogRequest, PostLogResult> {
            override fun onSuccess(request: PostLogRequest, result: PostLogResult?) {
                resultListener?.onResult(true)
                ApmLogger.logger.v(
                    TAG,
                    "uploadInternal :: success : logStore = ${request.mLogStoreName}, code = ${result?.statusCode}"
                )
            }

            override fun onFailure(request: PostLogRequest, exception: LogException) {
                ApmLogger.logger.e(TAG, "uploadInternal :: failure : exp = ${exception.message}")

                // Only an invalid stored token leads to a refresh. Failures for other reasons
                // while the token is still valid are reported as false right away.
                if (TokenManager.isValid(tokenResult).not()) {
                    ApmLogger.logger.e(TAG, "uploadInternal :: failure : token expired, updating")

                    if (refreshToken(logClient)) {
                        // The retry goes through retryUpload, so a second failure cannot start
                        // another refresh.
                        retryUpload(request, resultListener)
                    } else {
                        resultListener?.onResult(false)
                    }
                } else {
                    resultListener?.onResult(false)
                }
            }
        })
    }

    /**
     * Here type is the topic, and unless it is DEFAULT it is also used as the log store name. Each
     * record gets a fresh uuid and all keys from actionValue.
     */
    override fun uploadActionData(datas: List<ActionData>, type: String) {
        val logGroup = createLogGroup("action", type)
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("action_name", data.actionName)
                PutContent("action_type", data.actionType)
                PutContent("uuid", SessionIds.generateId())
                // Keys from actionValue are written after the fixed fields, so a key such as
                // "uuid" would replace the fixed value set just above.
                data.actionValue?.keys()?.apply {
                    while (hasNext()) {
                        val key = next()
                        PutContent(key, data.actionValue?.getString(key))
                    }
                }
            }
            logGroup.PutLog(log)
        }

        if (type == ActionData.ActionType.DEFAULT) {
            doUpload(project, actionLogStore, logGroup)
        } else {
            doUpload(project, type, logGroup)
        }
    }

    override fun uploadBlockData(datas: List<BlockData>) {
        // One LogGroup carries the whole list, so all records go in a single request and share one
        // result.
        val logGroup = createLogGroup("block", "block")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("block_cost", data.blockCost.toString())
                PutContent("check_times", data.checkTimes.toString())
                PutContent("check_interval", data.checkInterval.toString())
                PutContent("msg_id", data.msgId)
                PutContent("reason", data.reason)
                PutContent("anr_info", data.anrInfo)
                PutContent("stack_info", data.stackInfo)
                PutContent("current_activity_name", data.currentActivityName)
                PutContent("current_fragment_name", data.currentFragmentName)
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, blockLogStore, logGroup)
    }

    override fun uploadDBData(datas: List<DBData>) {
        // No topic is given, so the group's topic is "".
        val logGroup = createLogGroup("db")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("dbName", data.dbName)
                PutContent("version", data.version.toString())
                PutContent("tableName", data.tableName)
                PutContent("sql", data.sql)
                PutContent("parameters", data.parameters)
                PutContent("costTime", data.costTime.toString())
                PutContent("resultCount", data.resultCount.toString())
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, dbLogStore, logGroup)
    }

    /**
     * Sends one Log built from properties, with commonData overriding shared tags through
     * createLogGroup. logStore is used as the type tag, the topic and the store.
     */
    override fun uploadData(
        project: String?,
        logStore: String,
        properties: Map<String, String>,
        commonData: Map<String, String>,
        resultListener: ResultListener?
    ) {
        val context = ApmSdk.appContext
        // Calls from any process other than the main one, or made before appContext is set, are
        // refused and reported as false without any network call.
        if (context != null && ProcessUtils.isMainProcess(context)) {
            val logGroup = createLogGroup(logStore, logStore, commonData)
            val log = Log().apply {
                properties.forEach { entry ->
                    PutContent(entry.key, entry.value)
                }
                // Added after properties, so this generated uuid replaces any "uuid" entry the
                // caller passed.
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
            doUpload(project, logStore, logGroup, resultListener)
        } else {
            ApmLogger.logger.w(TAG,"uploadData :: only allow use in main process :: logStore = $logStore")
            resultListener?.onResult(false)
        }
    }

    override fun uploadEventData(datas: List<EventData>) {
        // The store name itself is passed as the type tag, and the topic is left as "".
        val logGroup = createLogGroup(eventLogStore)
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("event", data.event)
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, eventLogStore, logGroup)
    }

    /**
     * Each FPS record becomes one Log in a single group, all posted in one request.
     */
    override fun uploadFpsData(datas: List<FpsData>) {
        val logGroup = createLogGroup("fps", "fps")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("fps", data.fps.toString())
                PutContent("duration", data.duration.toString())
                PutContent("stack_info", data.stackInfo)
                PutContent("current_activity_name", data.currentActivityName)
                PutContent("current_fragment_name", data.currentFragmentName)
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, fpsLogStore, logGroup)
    }

    /**
     * Each record's class, function and cost become one Log, all sent in one request to the
     * function store.
     */
    override fun uploadFunctionData(datas: List<FunctionData>) {
        val logGroup = createLogGroup("function", "function")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("class_name", data.clsName)
                PutContent("function_name", data.funcName)
                PutContent("cost", data.cost.toString())
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, functionLogStore, logGroup)
    }

    /**
     * Each record becomes one Log in a single request to the inflate store.
     */
    override fun uploadInflateData(datas: List<InflateData>) {
        val logGroup = createLogGroup("inflate", "inflate")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("page_name", data.pageName)
                PutContent("page_type", data.pageType)
                PutContent("inflate_cost", data.inflateCost.toString())
                PutContent("is_first_inflate", data.isFirstInflate.toString())
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, inflateLogStore, logGroup)
    }

    /**
     * Sends stored records in one request per DataType. The listener gets each type's own entity
     * list with that request's result, so callers can mark or retry entities by group. With no
     * data, nothing is sent and the listener is never called.
     */
    override fun uploadLocalData(data: List<LocalDataEntity>, uploadListener: UploadListener?) {
        val groups = data.groupBy { it.type }
        groups.entries.forEach { groupEntry ->
            val type = groupEntry.key
            val values = groupEntry.value

            // The type's name becomes the "type" tag, and no topic is set.
            val logGroup = createLogGroup(type.name)
            values.forEach { entity ->
                val log = Log()
                // Entity properties are turned into JSON and back into a map so every field can be
                // written as a generic key and value.
                val property = SerializeUtil.jsonToMap(SerializeUtil.newJson(entity.properties))
                property.entries.forEach { entry ->
                    val key = entry.key
                    val value = entry.value
                    // These three keys are left out here; record_time is written below from the
                    // entity itself.
                    if (key != "recordTime" && key != "id" && key != "exJson") {
                        // Lists become comma-joined text, for example [1, 2] becomes "1,2". Maps
                        // become JSON, and null becomes "".
                        val valueStr = if (value is List<*>) {
                            value.joinToString(",", "", "")
                        } else if (value is Map<*, *>) {
                            Gson().toJson(value)
                        } else {
                            value?.toString() ?: ""
                        }

                        log.PutContent(key, valueStr)

                        if (ApmSdk.config.enableTraceLog) {
                            ApmLogger.logger.v(
                                TAG,
                                "uploadData :: name = ${type.value}, key = $key, value = $valueStr"
                            )
                        }
                    } else {
                        if (ApmSdk.config.enableTraceLog) {
                            ApmLogger.logger.w(
                                TAG,
                                "uploadData :: name = ${type.value}, key = $key, ignored"
                            )
                        }
                    }
                }

                // Written after the property loop, so these four fields replace any property that
                // has the same key.
                log.PutContent("record_time", entity.recordTime.toString())
                log.PutContent("instance_id", entity.instanceId)
                // Counts this attempt as well: an entity stored with uploadTimes 2 is sent as "3".
                log.PutContent("upload_times", (entity.uploadTimes + 1).toString())
                // Keeps the uuid stored with the entity instead of making a new one, so each
                // resend of an entity carries the same id.
                log.PutContent("uuid", entity.uuid)

                logGroup.PutLog(log)
            }

            // Each type's group goes to that DataType's own log store, and the listener receives
            // only that group's entities.
            doUpload(project, type.logStore, logGroup, object : ResultListener {
                override fun onResult(isSuccess: Boolean) {
                    uploadListener?.onFinish(isSuccess, values)
                }
            })
        }
    }

    /**
     * Does nothing; these records are neither sent nor stored here.
     */
    override fun uploadOkHttpData(datas: List<OkHttpData>) {
        // no-op
    }

    /**
     * Does nothing; these records are neither sent nor stored here.
     */
    override fun uploadOkHttpData2(datas: List<OkHttpData2>) {
        // no-op
    }

    /**
     * The only OkHttp variant that is uploaded. The timing fields are sent as separate text
     * values, one Log per request.
     */
    override fun uploadOkHttpData3(datas: List<OkHttpData3>) {
        val logGroup = createLogGroup("okhttp", "okhttp")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("url", data.url.toString())
                PutContent("method", data.method)
                PutContent("request_size", data.requestSize.toString())
                PutContent("response_size", data.responseSize.toString())
                PutContent("response_code", data.responseCode.toString())
                PutContent("hostname", data.hostName)
                // The list is written using its toString form, not comma-joined as in
                // uploadLocalData.
                PutContent("ip_list", data.ipList.toString())
                PutContent("start_at", data.startAt.toString())
                PutContent("dns_start_at", data.dnsStartAt.toString())
                PutContent("dns_end_at", data.dnsEndAt.toString())
                PutContent("tcp_start_at", data.tcpStartAt.toString())
                PutContent("tcp_end_at", data.tcpEndAt.toString())
                PutContent("tls_start_at", data.tlsStartAt.toString())
                PutContent("tls_end_at", data.tlsEndAt.toString())
                PutContent("first_package_start_at", data.firstPackageStartAt.toString())
                PutContent("first_package_end_at", data.firstPackageEndAt.toString())
                PutContent("end_at", data.endAt.toString())
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, okHttpLogStore, logGroup)
    }

    /**
     * Each render record becomes one Log in a single request to the render store.
     */
    override fun uploadRenderData(datas: List<RenderData>) {
        val logGroup = createLogGroup("render", "render")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("activity_name", data.activityName)
                PutContent("load_cost", data.loadCost.toString())
                PutContent("render_cost", data.renderCost.toString())
                PutContent("is_first_render", data.isFirstRender.toString())
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, renderLogStore, logGroup)
    }

    /**
     * Each startup record becomes one Log, and all go to the startup store in one request.
     */
    override fun uploadStartupData2(datas: List<StartupData2>) {
        val logGroup = createLogGroup("startup", "startup")
        datas.forEach { data ->
            val log = Log().apply {
                PutContent("record_time", data.recordTime.toString())
                PutContent("start_type", data.start_type)
                // The function map is serialized as one JSON string in a single field.
                PutContent("function_map", Gson().toJson(data.functionMap))
                PutContent("first_shown_activity", data.firstShownActivity)
                PutContent("application_start_at", data.applicationStartAt.toString())
                PutContent("application_oncreate_start_at", data.applicationOnCreateStartAt.toString())
                PutContent("application_oncreate_end_at", data.applicationOnCreateEndAt.toString())
                PutContent("application_end_at", data.applicationEndAt.toString())
                PutContent("launch_activity_start_at", data.launchActivityStartAt.toString())
                PutContent("launch_activity_render_start_at", data.launchActivityRenderStartAt.toString())
                PutContent("first_screen_at",data.firstScreenAt.toString())
                PutContent("uuid", SessionIds.generateId())
            }
            logGroup.PutLog(log)
        }

        doUpload(project, startupLogStore, logGroup)
    }

}

// Short description of a request for log output
private inline fun PostLogRequest.desc(): String = "Request($mProject, $mLogStoreName)"
