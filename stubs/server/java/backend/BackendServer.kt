// Stand-in for the app's HTTP backend, which cannot be had here: a small server on this machine's
// loopback interface (the JDK's HttpServer) keeping its state in memory. It serves the paths of
// the app's API interfaces, one ApiHandler per interface (listed in handlers below); each handler
// answers from the request and the shared BackendState. Compiled for the tests and the start
// command only.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class BackendServer private constructor(val state: BackendState) {

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * One handler per API interface of the app. A later area adds its interface's handler here.
     */
    private val handlers: List<ApiHandler> = listOf(
        ConfigHandler(state),
        MemberHandler(state),
        TokenHandler(state),
        CaptchaHandler(state),
        RegisterHandler(state),
        WechatAuthHandler(state),
        WalletHandler(state),
        PayOrderHandler(state),
        VipHandler(state),
        SignHandler(state),
        MsgHandler(state),
        GiftHandler(state),
        LogTokenHandler(),
        UpdateHandler(state),
        OssHandler(state),
        ProfileHandler(state),
        RelationHandler(state),
        PrivacyHandler(state),
        LoveRoomHandler(state),
        VideoListHandler(state),
        RoomPopHandler(state),
        ActiveHandler(state),
        ReportHandler(state),
        RecommendHandler(state),
        HomeListHandler(state),
        AccostHandler(state),
        GeoLocationHandler(state),
        MemberDeleteHandler(state),
        RealNameHandler(state),
        EmojiHandler(state),
        PushHandler(state),
    )

    private val routes: Map<String, Route> = handlers.flatMap { it.routes() }.associateBy { it.method + " " + it.path }

    /**
     * The base URL to give the app, ending in "/".
     */
    val baseUrl: String
        get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    /**
     * The object-storage endpoint to give the app ([OSS_ENDPOINT_PROPERTY]): this server, named by
     * host name.
     */
    val ossEndpoint: String
        get() = "http://localhost:${http.address.port}"

    init {
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            // A route path ending in "*" takes every path that starts with what precedes it.
            val route = routes[exchange.requestMethod + " " + exchange.requestURI.path]
                ?: routes.values.firstOrNull { it.method == exchange.requestMethod && it.path.endsWith("*") && exchange.requestURI.path.startsWith(it.path.dropLast(1)) }
            val ended = state.memberOfToken(exchange.requestHeaders.getFirst("Authorization"))?.let { it in state.endedSessions } == true
            if (ended) Reply.fail(403, 50059, "this account has been logged out")
            else route?.handle?.invoke(ApiCall(exchange)) ?: Reply.fail(404, 404, "no such api: ${exchange.requestURI.path}")
        } catch (e: Exception) {
            Reply.fail(500, 500, e.toString())
        }
        val bytes = reply.bytes ?: reply.body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun stop() {
        http.stop(0)
    }

    companion object {
        /**
         * The system property the app reads its API base URL from (MainApplication).
         */
        const val API_URL_PROPERTY = "app.api.url"

        /**
         * The system property the app reads its object-storage endpoint from (app.oss.OssService);
         * this server stores the uploaded objects too (OssHandler). It is named by host name, which
         * the storage SDK takes for a domain bound to the bucket: the object key is the whole path.
         */
        const val OSS_ENDPOINT_PROPERTY = "app.oss.endpoint"

        @Volatile
        private var shared: BackendServer? = null

        /**
         * The one server of this process, started on first use with an empty state; the app is
         * pointed at it through [API_URL_PROPERTY].
         */
        @JvmStatic
        fun shared(): BackendServer = shared ?: synchronized(this) {
            shared ?: BackendServer(BackendState()).also {
                shared = it
                System.setProperty(API_URL_PROPERTY, it.baseUrl)
                System.setProperty(OSS_ENDPOINT_PROPERTY, it.ossEndpoint)
            }
        }
    }
}

/**
 * The paths of one API interface of the app.
 */
interface ApiHandler {
    fun routes(): List<Route>
}

class Route(val method: String, val path: String, val handle: (ApiCall) -> Reply)

/**
 * One request: its query and form parameters and headers.
 */
class ApiCall(private val exchange: HttpExchange) {
    val path: String = exchange.requestURI.path

    private val query: Map<String, String> = parse(exchange.requestURI.rawQuery)
    /**
     * The raw request body (a multipart upload's parts are read from it).
     */
    val body: ByteArray = exchange.requestBody.readBytes()
    private val form: Map<String, String> =
        if (exchange.requestMethod == "POST" && header("Content-Type")?.startsWith("multipart/") != true) parse(body.toString(Charsets.UTF_8)) else emptyMap()

    fun param(name: String): String? = query[name] ?: form[name]

    /**
     * Every value given for [name], as a repeated field or query parameter sends them.
     */
    fun params(name: String): List<String> =
        listOf(exchange.requestURI.rawQuery, if (form.isEmpty()) null else body.toString(Charsets.UTF_8))
            .flatMap { it.orEmpty().split('&') }
            .filter { it.substringBefore('=').let { key -> URLDecoder.decode(key, "UTF-8") == name } }
            .map { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val eq = pair.indexOf('=')
            val key = if (eq >= 0) pair.substring(0, eq) else pair
            val value = if (eq >= 0) pair.substring(eq + 1) else ""
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}

/**
 * A reply in the app's envelope: {"code": 0, "data": ...} or {"code": n, "error": "..."}; or, with
 * [bytes], a stored file.
 */
class Reply(val status: Int, val body: JSONObject, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null) {
    companion object {
        fun ok(data: Any?) = Reply(200, JSONObject().put("code", 0).put("data", data ?: JSONObject.NULL))

        fun fail(status: Int, code: Int, error: String) = Reply(status, JSONObject().put("code", code).put("error", error))
    }
}
