/*
 * Keeps one websocket open to the URL from SessionStore and turns its text frames into SessionInfo
 * events for SessionStore listeners. onCreate starts a ConnectThread that opens the socket, and it
 * starts the MessageQueue worker that parses frames and drops empty, unparsable and PONG ones.
 * After every connect, a heartbeat on the handler sends a PING every 15 s; a failed send cancels
 * both sockets and reconnects. webSocket is set only in onOpen, while pendingSocket holds the
 * socket from the moment it is requested, so onDestroy cancels both. onStartCommand handles only
 * "join_room", sending a JOIN frame and reporting the outcome through the SessionStore callback.
 */
package com.daltavia.core.wss.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import app.log2.Log2
import app.session.SessionStore
import app.session.event.SessionInfo
import app.session.parse.SessionParser
import app.push.queue.MessageQueue
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class WssService: Service() {
    private val tag: String = WssService::class.java.simpleName

    /**
     * 15,000 ms, used both as the heartbeat repost delay and as the minimum gap since
     * lastActiveTime before a ping is sent.
     */
    private val heartBeatInterval: Long = 15 * 1000

    var url: String = "wss-test-pub.example"

    private val handler: Handler = Handler()

    /**
     * Starts at 0, so the first heartbeat run always pings; it is set only after a ping attempt,
     * never on received messages.
     */
    private var lastActiveTime: Long = 0

    /**
     * Null until the first handshake completes, so sends before then fall back to false through
     * `?: false`.
     */
    private var webSocket: WebSocket ?= null

    /**
     * Written on the ConnectThread and read from the handler's thread, hence volatile.
     */
    @Volatile
    private var pendingSocket: WebSocket ?= null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private var parser: SessionParser = SessionParser()

    /**
     * Null until startDispatcher runs, and `dispatcher?.enqueue` drops frames while it is null.
     */
    private var dispatcher: MessageQueue<String> ?= null

    private val pingType: String = "PING"

    val pongType: String = "PONG"

    private fun isPong(info: SessionInfo): Boolean {
        if (info.name == pongType) {
            return true
        }
        return false
    }


    /**
     * The null check makes repeat calls no-ops; the callback is registered before startWorker.
     */
    fun startDispatcher() {
        if (dispatcher==null) {
            dispatcher = MessageQueue(this, handler, "exit")
            dispatcher?.setSleepInterval(200)
            dispatcher?.setCallback(object : MessageQueue.MessageCallback<String> {
                override fun onMessage(data: String?) {
                    // Null, empty, unparsable and PONG messages stop here; every other message
                    // reaches each listener from getListeners.
                    data?.run {
                        if (isEmpty()) {
                            return
                        }
                        val info = parser.parseSession(data)
                        if(info==null) {
                            return
                        }
                        if (isPong(info)) {
                            return
                        }
                        SessionStore.instance.getListeners().forEach {
                            it.onEvent(info)
                        }
                    }
                }
            })
            dispatcher?.startWorker()
        }
    }

    private fun connect() {
        // A new client is built on every connect, including reconnects, each with 3 s read, write
        // and connect timeouts.
        val client = OkHttpClient.Builder()
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder()
            .url(url)
            .header("content-type", "application/json")
            .header("Authorization", SessionStore.instance.getSessionToken())
            .build()

        // The socket is stored before the handshake finishes, so onDestroy or a failed heartbeat
        // can cancel a connection that never opened.
        pendingSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Log2.info(tag, "onClosed,code:$code,reason:$reason")
                val b = SessionStore.instance.getCallback()
                b?.onError(code, reason)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                Log2.info(tag, "onClosing,code:$code,reason:$reason")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                val b = SessionStore.instance.getCallback()
                b?.onFailure(t)
                Log2.info(tag, "onFailure,t:${t.message}")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Log2.info(tag, "onMessage,text:$text")
                // Only text frames reach the dispatcher; the binary overload below just logs.
                dispatcher?.enqueue(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                Log2.info(tag, "onMessage,bytes:$bytes")
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // This is the only place webSocket changes, so heartbeats and joinRoom always use
                // the most recently opened socket.
                this@WssService.webSocket = webSocket
                Log2.info(tag, "onOpen")
                val b = SessionStore.instance.getCallback()
                b?.onStart()
            }
        })
        // The heartbeat is scheduled without waiting for onOpen; if webSocket is still null 15 s
        // later, the ping fails and a reconnect starts.
        handler.postDelayed(HeartBeatRunnable(), heartBeatInterval)
    }

    override fun onCreate() {
        super.onCreate()
        // A null URL leaves the service with no connection and no dispatcher.
        SessionStore.instance.getUrl()?.run {
            url = this
            ConnectThread().start()
            startDispatcher()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending heartbeats are removed before the sockets are cancelled, so no queued run can
        // start a new ConnectThread.
        dispatcher?.exit()
        handler.removeCallbacksAndMessages(null)
        webSocket?.cancel()
        pendingSocket?.cancel()
        Log2.info(tag, "onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getStringExtra("action")
        when(action) {
            "join_room" -> {
                // A missing extra becomes "", which is still sent as a JOIN.
                val roomId = intent?.getStringExtra("room_Name") ?: ""
                val success = joinRoom(roomId)
                val b = SessionStore.instance.getCallback()
                b?.onResult(success,roomId)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun joinRoom(roomId: String) : Boolean {
        // JSONObject.quote adds the quotes and escapes the id, so a room id of a"b is sent as
        // "a\"b" and the JSON stays valid.
        val text = "{\"type\": \"JOIN\", \"data\": {\"room\": ${JSONObject.quote(roomId)}}}"
        val result = webSocket?.send(text) ?: false
        Log2.info(tag, "joinRoom,isSuccess:$result")
        return result
    }

    inner class HeartBeatRunnable : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            // A run skips the ping only when the last ping is under 15 s old, and then just
            // reposts itself.
            if (now - lastActiveTime >= heartBeatInterval) {
                val content = "{\"type\": \"$pingType\"}"
                val isSuccess = webSocket?.send(content) ?: false
                if (!isSuccess) {
                    // Removing this runnable's queued copies, together with the fresh chain that
                    // connect() posts, keeps a single heartbeat chain running.
                    handler.removeCallbacks(this)
                    webSocket?.cancel()
                    pendingSocket?.cancel()
                    ConnectThread().start()
                }
                Log2.info(tag, "HeartBeatRunnable.run,isSuccess:$isSuccess")
                // Set even when the send failed.
                lastActiveTime = System.currentTimeMillis()
                if (!isSuccess) {
                    // the new connection schedules its own heartbeat
                    return
                }
            }
            handler.postDelayed(this, heartBeatInterval)
        }
    }

    /**
     * Keeps connect() off the handler's thread; an exception such as an invalid URL in
     * Request.Builder is printed and swallowed, leaving no socket and no heartbeat.
     */
    inner class ConnectThread : Thread() {
        override fun run() {
            try {
                connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
