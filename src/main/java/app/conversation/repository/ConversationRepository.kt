/*
 * Loads conversations from the local message store and fetches member states from the server,
 * handing each result to a lambda supplied by the caller. The chat deletion request is inherited
 * from RemoteRepository.
 */
package app.conversation.repository

import app.core.common.api.ApiCallback
import app.im.handler.MessageStore
import app.msg.MsgManager
import app.msg.network.MsgApiService
import app.network.api.ApiClient
import com.garsavo.bean.net.MemberStateBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 会话仓库
 */
class ConversationRepository : RemoteRepository() {

    private val tag = ConversationRepository::class.java.simpleName

    /**
     * 从本地数据库查询会话列表
     *
     * @param action 回调，包含查询到的会话列表数据
     */
    fun loadConversations(start: Int, end: Int, action: (MutableList<ConversationBean>?) -> Unit) {
        // 从数据库查询会话列表
        AppDatabase.withDatabase {
            // start and end are passed to MessageStore as the query range. action receives a
            // mutable copy of the result, or null when the store returns null.
            val conversationList = MessageStore.loadConversations(0, start, end)

            MsgManager.logger.info(tag, "数据库查询到数据size ========= ${conversationList?.size}")
            action(conversationList?.toMutableList())
        }
    }

    /**
     * 获取会话成员状态
     *
     */
    fun fetchMemberStates(ids: List<String?>, needInfos: List<Int?>, action: (MutableList<MemberStateBean?>?) -> Unit) {
        // The ids and needInfos lists go into the request exactly as given.
        ApiClient.createDefaultService(MsgApiService::class.java).getMemberStates(ids, needInfos)
            .enqueue(object : ApiCallback<List<MemberStateBean>>() {
                override fun onSuccess(call: Call<ResponseBaseBean<List<MemberStateBean>>>, result: List<MemberStateBean>?) {
                    // The result list is cast to the nullable-element type the callback expects.
                    // action runs only when the call succeeds with a non-null list.
                    val listBean = result as MutableList<MemberStateBean?>?
                    listBean?.let {
                        action(it)
                    }
                }

                override fun onError(call: Call<ResponseBaseBean<List<MemberStateBean>>>, error: ApiResult?) {
                }

                override fun onException(call: Call<ResponseBaseBean<List<MemberStateBean>>>, t: Throwable) {
                }
            })
    }
}
