/*
 * Handles the network result of sending a chat message and advances or clears the TaskQueue.
 * Success decrypts the message, resets the conversation's today flag and reports it; errors and
 * exceptions report nulls and clear the queue instead of running the next task.
 */
package app.msg.net

import android.text.TextUtils
import apm.sdk.ApmSdk
import app.core.common.api.ApiCallback
import common.ui.ToastUtils
import app.msg.send.ChatMsgUtils
import app.im.handler.MessageEncryptor
import app.im.handler.TaskQueue
import app.conversation.callback.MsgSendCallback
import com.garsavo.msg.bean.MsgBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import retrofit2.Call

/**
 * 消息发送网络回调
 */
class MessageSendCallback(
    private val callback: TaskQueue?,
    private val listener: MsgSendCallback
) : ApiCallback<MsgBean>() {

    override fun onError(
        call: Call<ResponseBaseBean<MsgBean>>,
        result: ApiResult?
    ) {
        // A null result counts as code 0: 20003 and 20004 post events, other codes of 20000 or
        // more toast a non-empty error; 20010 with text toasts it, 500 shows nothing.
        when (result?.code ?: 0) {
            20003 -> {
                LifecycleEventBus.of("real_person").post("1")
            }
            20004 -> {
                LifecycleEventBus.of("msg_illegal").post("1")
            }
            else -> {
                if ((result?.code ?: 0) >= 20000 && !TextUtils.isEmpty(result?.error)) {
                    ToastUtils.show(result?.error)
                }
            }
        }
        listener.onSendMsgResult(null, null)
        callback?.clear()
    }

    override fun onException(
        call: Call<ResponseBaseBean<MsgBean>>,
        t: Throwable
    ) {
        listener.onSendMsgResult(null, null)
        callback?.clear()
    }

    fun trackConversation(bean: MsgBean) {
        bean.conversation?.id?.let { conversationId ->
            ChatMsgUtils.resetTodayFlag(conversationId)
        }
    }

    override fun onSuccess(
        call: Call<ResponseBaseBean<MsgBean>>,
        bean: MsgBean?
    ) {
        // A null body is tracked as an APM event and reported as null; the listener gets exactly
        // one call either way.
        bean ?: ApmSdk.event().trackParams(
            "/msg/send_msg/result",
            "data" to "null"
        ).apply {
            listener.onSendMsgResult(null, null)
        }
        bean?.let {
            MessageEncryptor.decryptMessage(it)
            trackConversation(it)
            listener.onSendMsgResult(it, null)
        }
        // The next task runs after every success, even a null body.
        callback?.runNext()
    }
}
