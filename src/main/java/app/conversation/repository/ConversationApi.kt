/*
 * Wraps the conversation and messaging calls of MsgApiService and the local MessageStore in
 * callback-style methods, so every result or failure reaches the caller through a lambda rather
 * than a return value. Reads either check the database first or go straight to the network. The
 * send methods build multipart form parts and route them all through one sendMessage endpoint,
 * each with a MessageSendCallback that receives the shared messageListener field. The member whose
 * nickname and avatar go into every send is read once, when the instance is created.
 * fetchConversation can queue a sync task first and then read the conversation from the callback
 * handed to that task.
 */
package app.conversation.repository

import app.conversation.callback.MsgSyncCallback
import app.core.common.api.ApiCallback
import app.core.common.api.ApiErrorHandler
import app.core.common.api.enqueue
import app.im.handler.MessageEncryptor
import app.im.handler.MessageStore
import app.im.handler.MessageSyncManager
import app.im.handler.ConversationParams
import app.msg.MsgManager.logger
import app.im.handler.TaskQueue
import app.log2.Log2
import app.member.MemberManager
import app.msg.net.MessageSendCallback
import app.msg.network.MsgApiService
import app.msg.send.ChatMsgUtils
import app.network.api.ApiClient
import app.util.android.JsonUtil
import app.util.parse.isNullish
import apm.sdk.ApmSdk
import common.ui.DialogHelper
import common.ui.ToastUtils
import com.garsavo.bean.MemberCardBean
import com.garsavo.bean.SendMsgError
import com.garsavo.bean.net.ConversationDetail
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.bean.net.TopicsBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.msg.RelationBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ConversationApi : RemoteRepository() {
    /**
     * Resolves to "ConversationApi". It serves as the log tag and as the second argument of
     * ConversationParams for sync tasks.
     */
    private val tag = ConversationApi::class.java.simpleName
    /**
     * Evaluated only when this object is constructed, so a member change afterwards is not seen by
     * the send methods. A null member sends empty nickname and avatar strings.
     */
    private var currentMember = MemberManager.memberStore.currentMember
    /**
     * Read at each send and handed to that send's MessageSendCallback, so it must be assigned
     * before sending to apply to that send. A null value is passed through as is.
     */
    var messageListener: TaskQueue? = null

    /**
     * 获取会话，syncFirst 为 true 时先同步消息再读取
     */
    fun fetchConversation(
        syncFirst: Boolean?,
        conversationId: String?,
        action: (ConversationBean?) -> Unit
    ) {
        // When isNullish() holds, the caller gets null at once and nothing is queued or requested.
        // Past this check, the !! below treats conversationId as non-null.
        if (conversationId.isNullish()) {
            action(null)
            return
        }
        // A null syncFirst counts as false. With true, the conversation is read only from inside
        // the MsgSyncCallback given to the sync task, so action runs when MessageSyncManager
        // invokes that callback, not before this method returns.
        if (syncFirst == true) {
            val item = ConversationParams(conversationId!!, tag, MsgSyncCallback {
                getConversation(conversationId, action)
            })
            MessageSyncManager.instance.addTask(item)
        } else {
            getConversation(conversationId, action)
        }
    }

    private fun getConversation(
        targetId: String?,
        action: (ConversationBean?) -> Unit
    ) {
        logger.info(tag, "getConversation :: [conversationId:${targetId}]") //读取本地数据库

        //如果本地数据库没有获取到数据，才去服务器请求
        AppDatabase.withDatabase {
            // A local hit passes the stored conversation to action and skips the network; only a
            // null from loadConversation leads to getChatInfo. An unsuccessful HTTP response never
            // calls action, while a successful one without data calls action(null).
            MessageStore.loadConversation(targetId, it)?.let { action(it) } ?: run {
                ApiClient.createDefaultService(MsgApiService::class.java).getChatInfo(targetId)
                    .enqueue(true) {
                        onResponse { _: Call<ResponseBaseBean<ConversationDetail>>, response ->
                            if (response.isSuccessful) {
                                action(response.body()?.data?.toConversation())
                            }
                        }
                    }
            }
        }
    }


    fun getMemberCard(
        memberId: String?,
        action: (MemberCardBean?) -> Unit
    ) {
        // On success the bean, possibly null, goes to action. On an error or exception, action is
        // not called; both are only reported to ApmSdk under "/msg/member_info/result", and
        // exceptions also go to ApiErrorHandler with the dialog context.
        ApiClient.createDefaultService(MsgApiService::class.java)
            .getMemberCard(memberId)
            .enqueue(object : ApiCallback<MemberCardBean>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<MemberCardBean>>,
                    bean: MemberCardBean?
                ) {
                    action(bean)
                }

                override fun onError(call: Call<ResponseBaseBean<MemberCardBean>>, result: ApiResult?) {
                    ApmSdk.event().trackParams(
                        "/msg/member_info/result",
                        "error" to "$result"
                    )
                }

                override fun onException(call: Call<ResponseBaseBean<MemberCardBean>>, t: Throwable) {
                    ApmSdk.event().trackParams(
                        "/msg/member_info/result",
                        "fail" to t.message.toString()
                    )
                    ApiErrorHandler.handleException(DialogHelper.getContext(), t)
                }
            })
    }

    fun getTopics(page: Int, pageSize: Int, callback: (TopicsBean) -> Unit) {
        ApiClient.createDefaultService(MsgApiService::class.java).getQuickHello(page, pageSize)
            .enqueue(object : ApiCallback<TopicsBean>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<TopicsBean>>,
                    bean: TopicsBean?
                ) {
                    logger.info(tag, "getTopics :: $bean")
                    // A null bean skips callback, because callback only accepts a non-null
                    // TopicsBean.
                    bean?.also(callback)
                }

                override fun onError(
                    call: Call<ResponseBaseBean<TopicsBean>>,
                    result: ApiResult?
                ) {
                    // Passes no context to the error handler. The error never reaches callback.
                    ApiErrorHandler.handleApiError(null, result)
                }

                override fun onException(call: Call<ResponseBaseBean<TopicsBean>>, t: Throwable) {

                }
            })
    }

    fun pinConversation(
        targetId: String,
        conversationId: String,
        callback: (Boolean) -> Unit
    ) {
        // Answers true on success and false on an API error. onException calls nothing, so a
        // thrown request leaves callback uncalled.
        ApiClient.createDefaultService(MsgApiService::class.java)
            .requestWechat(targetId, conversationId)
            .enqueue(object : ApiCallback<ApiResult>() {
                override fun onSuccess(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    callback(true)
                }

                override fun onError(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    callback(false)
                    // Unlike unpinConversation, this error handler gets the dialog context.
                    ApiErrorHandler.handleApiError(DialogHelper.getContext(), result)
                }

                override fun onException(
                    call: Call<ResponseBaseBean<ApiResult>>,
                    t: Throwable
                ) {
                }
            })
    }

    fun unpinConversation(
        targetId: String,
        conversationId: String,
        callback: (Boolean) -> Unit
    ) {
        // Answers true on success and false on an API error. An exception leaves callback
        // uncalled.
        ApiClient.createDefaultService(MsgApiService::class.java)
            .requestFinishWechat(targetId, conversationId)
            .enqueue(object : ApiCallback<ApiResult>() {
                override fun onSuccess(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    callback(true)
                }

                override fun onError(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    callback(false)
                    ApiErrorHandler.handleApiError(null, result)
                }

                override fun onException(
                    call: Call<ResponseBaseBean<ApiResult>>,
                    t: Throwable
                ) {
                }
            })
    }

    fun queryLocalMessages(
        targetId: String?,
        conversationId: String?,
        action: (List<MsgBeanImpl>?) -> Unit
    ) {
        // The list, or null, is logged by its size and then handed to action inside the
        // withDatabase block, so action runs wherever that block runs.
        AppDatabase.withDatabase {
            MessageStore.loadMessages(targetId, conversationId).let {
                logger.info(tag, "数据库查询到数据size ========= ${it?.size}")
                action(it)
            }
        }
    }

    fun getMemberExtendInfo(
        ids: List<String>,
        needInfos: List<String>,
        action: (payload: MemberExtendBean?) -> Unit
    ) {
        ApiClient.createDefaultService(MsgApiService::class.java)
            .getMemberList(ids, needInfos)
            .enqueue(object : ApiCallback<MemberExtendBean>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<MemberExtendBean>>,
                    bean: MemberExtendBean?
                ) {
                    // A successful response with a null bean calls nothing. Errors and exceptions
                    // both call action(null), so a null payload here means the request failed.
                    bean?.also(action)
                }

                override fun onError(call: Call<ResponseBaseBean<MemberExtendBean>>, result: ApiResult?) {
                    action(null)
                }

                override fun onException(
                    call: Call<ResponseBaseBean<MemberExtendBean>>,
                    t: Throwable
                ) {
                    action(null)
                }
            })
    }

    fun getRelation(memberId: String?, action: (RelationBean) -> Unit) {
        // queryRelation can return a null Call, and then nothing is enqueued. action also runs
        // only for a successful response whose body carries non-null data; a failure calls
        // nothing.
        ApiClient.createDefaultService(MsgApiService::class.java).queryRelation(memberId)?.enqueue(object : Callback<ResponseBaseBean<RelationBean>> {
            override fun onResponse(call: Call<ResponseBaseBean<RelationBean>>, response: Response<ResponseBaseBean<RelationBean>>) {
                if (response.isSuccessful) response.body()?.data?.also(action)
            }

            override fun onFailure(call: Call<ResponseBaseBean<RelationBean>>, t: Throwable) {

            }
        })
    }

    fun readMessage(conversationId: String?, messageCount: Int, action: (ReadMsgBean) -> Unit) {
        // messageCount is sent as given. A null Call from readMessage means no request and no
        // callback.
        val call = ApiClient.createDefaultService(MsgApiService::class.java).readMessage(conversationId, messageCount)

        call?.enqueue(object : ApiCallback<ReadMsgBean>() {
            override fun onSuccess(call: Call<ResponseBaseBean<ReadMsgBean>>, bean: ReadMsgBean?) {
                // Logs the whole bean as JSON under the "mydata" tag before action runs.
                Log2.info("mydata", "readMsg read string:: ${JsonUtil.instance.toJson(bean)}")
                // A null bean skips action. Errors and exceptions go only to ApiErrorHandler with
                // the dialog context.
                bean?.also(action)
            }

            override fun onError(call: Call<ResponseBaseBean<ReadMsgBean>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(DialogHelper.getContext(), result)
            }

            override fun onException(call: Call<ResponseBaseBean<ReadMsgBean>>, t: Throwable) {
                ApiErrorHandler.handleException(DialogHelper.getContext(), t)
            }
        })
    }

    fun updateMemberField(
        fieldName: String?,
        value: String,
        action: () -> Unit
    ) {
        // Uses a bare Callback over ApiResult instead of ApiCallback, so the success check happens
        // here, in onResponse.
        ApiClient.createDefaultService(MsgApiService::class.java)
            .blockRelation(fieldName, value)
            .enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        // Only a successful response whose body has code 0 runs action and then
                        // shows that body's error field as a toast. Any other code, and any
                        // failure, does nothing.
                        result?.takeIf { it.code == 0 }?.also {
                            action()
                            ToastUtils.show(it.error)
                        }
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {

                }
            })
    }

    fun reportMessage(content: String, conversationId: String, targetId: String, callback: (Boolean) -> Unit) {
        // The arguments are passed in the order content, conversationId, targetId. The call
        // answers true on success and false on an API error, with the error handled without a
        // context.
        ApiClient.createDefaultService(MsgApiService::class.java).setWechat(content, conversationId, targetId)
            .enqueue(object : ApiCallback<ApiResult>() {
                override fun onSuccess(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    callback(true)
                }

                override fun onError(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    callback(false)
                    ApiErrorHandler.handleApiError(null, result)
                }

                override fun onException(
                    call: Call<ResponseBaseBean<ApiResult>>,
                    t: Throwable
                ) {}
            })
    }

    /**************************************以下为发送消息用到的API******************************************************/

    /**
     * 发送图片消息
     */
    fun sendImageMessage(
        memberId: String,//对方的ID
        file: File,
        conversationType: String,
        chatId: String,
        msgSource: String,
        action: (payload: MsgBean?, error: SendMsgError?) -> Unit) {
        // Uploads the file through the same path as audio, with type "ImageDef" and no audio
        // extra.
        uploadFileMessage(memberId, file, "ImageDef", conversationType, chatId, msgSource, action)
    }

    fun sendMessageRequest(
        memberId: String,
        //对方的ID
        content: String,
        messageType: String,//消息类型
        conversationType: String,
        chatId: String,
        msgSource: String,
        action: (payload: MsgBean?, error: SendMsgError?) -> Unit
    ) {
        // Each text field becomes its own text/plain RequestBody. The content goes in a form field
        // named meta[content], the same name uploadFileMessage uses for the file part.
        val bodyUserId = RequestBody.create("text/plain".toMediaTypeOrNull(), memberId)
        val bodyType = RequestBody.create("text/plain".toMediaTypeOrNull(), messageType)
        val partContent = MultipartBody.Part.createFormData("meta[content]", content)
        val body_conversationType = RequestBody.create("text/plain".toMediaTypeOrNull(), conversationType)
        // Falls back to an empty string when there is no current member or no nickname; avatar
        // below does the same.
        val body_nickName = RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.nickname?:"")

        val body_avatar = RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.avatar?:"")
        // isFirstToday(chatId) returning true sends "1" and false sends "0". The check runs at
        // request-build time, before the server has answered.
        val body_isFirst = RequestBody.create("text/plain".toMediaTypeOrNull(), if (ChatMsgUtils.isFirstToday(chatId)) "1" else "0")

        val body_msgSource = RequestBody.create("text/plain".toMediaTypeOrNull(), msgSource)

        // The fourth argument is the audio-extra slot, which is always null for these text-content
        // sends. A null Call from sendMessage means nothing is sent and action never runs.
        ApiClient.createDefaultService(MsgApiService::class.java).sendMessage(
            bodyUserId,
            bodyType,
            partContent,
            null,
            body_conversationType,
            body_nickName,
            body_avatar,
            body_isFirst,
            body_msgSource)?.enqueue(MessageSendCallback(messageListener) { bean, e ->
            action(bean, e)
        })
    }

    /**
     * 发送图片链接
     */
    fun sendImageUrlMessage(
        memberId: String,
        content: String,
        conversationType: String,
        chatId: String,
        msgSource: String,
        action: (payload: MsgBean?, error: SendMsgError?) -> Unit) {
        // Sends the image link as text content under type "ImageDef". sendImageMessage, by
        // contrast, uploads a file under the same type.
        sendMessageRequest(memberId, content, "ImageDef", conversationType, chatId, msgSource, action)
    }

    /**
     * 发送音频消息
     */
    fun sendAudioMessage(
        memberId: String,
        file: File,
        conversationType: String,
        voiceExtra: String?,
        chatId: String,
        msgSource: String,
        action: (payload: MsgBean?, error: SendMsgError?) -> Unit) {
        // voiceExtra becomes the audio-extra part. When it is null, no part is built and null
        // fills that slot.
        uploadFileMessage(memberId, file, "AudioDef", conversationType, chatId, msgSource, action, voiceExtra)
    }

    fun uploadFileMessage(
        memberId: String,
        file: File,
        type: String,
        conversationType: String,
        chatId: String,
        msgSource: String,
        action: (payload: MsgBean?, error: SendMsgError?) -> Unit,
        audioExtra: String? = null
    ) {
        // Builds the same text fields as sendMessageRequest, so both send paths give the server
        // the same set of parts.
        val bodyUserId = RequestBody.create("text/plain".toMediaTypeOrNull(), memberId)
        val bodyType = RequestBody.create("text/plain".toMediaTypeOrNull(), type)
        // Built only when audioExtra is present. Otherwise null is passed to sendMessage in that
        // position.
        val body_audio_extra: RequestBody? = if (audioExtra != null) RequestBody.create("text/plain".toMediaTypeOrNull(), audioExtra)
        else null
        val body_conversationType = RequestBody.create("text/plain".toMediaTypeOrNull(), conversationType)
        val mediaType = "multipart/form-bean".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, file)
        // The file's own name becomes the part's filename and the file's bytes become its body,
        // under the meta[content] field.
        val meta = MultipartBody.Part.createFormData("meta[content]", file.name, requestBody)
        val body_nickName = RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.nickname ?: "")
        val body_avatar = RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.avatar ?: "")
        val body_isFirst = RequestBody.create("text/plain".toMediaTypeOrNull(), if (ChatMsgUtils.isFirstToday(chatId)) "1" else "0")
        val body_msgSource = RequestBody.create("text/plain".toMediaTypeOrNull(), msgSource)

        val result_send = ApiClient.createDefaultService(MsgApiService::class.java).sendMessage(
            bodyUserId, bodyType, meta, body_audio_extra,
            body_conversationType,
            body_nickName,
            body_avatar, body_isFirst, body_msgSource
        )

        // A null Call skips sending, and action is then never called.
        result_send?.enqueue(MessageSendCallback(messageListener) { bean, e ->
            action(bean, e)
        })
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(
        memberId: String,//对方的ID
        content: String,
        conversationType: String,
        chatId: String,
        msgSource: String,
        action: (payload: MsgBean?, error: SendMsgError?) -> Unit) {
        // When MessageEncryptor.encryptContent returns null, nothing is sent and the caller gets
        // action(null, null), with neither payload nor error. The tracked event records the
        // original content alongside the null result.
        val contentEncrypt = MessageEncryptor.encryptContent(content)
        // Only the encrypted text reaches the server, sent as a "TextDef" message through
        // sendMessageRequest.
        if (contentEncrypt != null) {
            sendMessageRequest(
                    memberId, contentEncrypt, "TextDef",
                    conversationType, chatId, msgSource, action
            )
        } else {
            action(null,null)
            ApmSdk.event().trackParams(
                    "/msg/send_msg/send",
                    "content" to "$content",
                    "contentEncrypt" to "$contentEncrypt"
            )
        }
    }
}
