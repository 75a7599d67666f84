/*
 * Exposes two RxJava observables over conversation data. One reads conversations from the local
 * database for a time window and maps each row to a ConversationBean. The other takes a list of
 * such beans and asks the member-list API for four status fields of their users. It then writes
 * each matched online status back onto the same bean objects and caches the returned statuses.
 * Both block inside their create callbacks, so the subscribing scheduler decides the thread.
 */
package app.message.repository

import app.core.common.context
import app.msg.MsgManager.logger
import app.im.handler.MemberStatusCache
import app.msg.network.MsgApiService
import app.network.api.ApiClient
import app.util.parse.isNullish
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import io.reactivex.Observable

class IntimacyConversationRepository {

    fun loadIntimacyConversations(unReadCount: Int, lastTime: Long,startTime: Long,endTime: Long): Observable<List<ConversationBean>> {
        logger.i("IntimacyConversationRepository", "loadConversation :: startTime:$startTime,endTime:$endTime")
        return Observable.create<List<ConversationBean>> { emitter ->
            val database = AppDatabase.getDatabase(context)
            // A null DAO result becomes an empty list, so a subscriber still gets exactly one
            // onNext before onComplete.
            val conversations = database.conversationDao().queryMembersInRange(0,unReadCount, lastTime,startTime,endTime)
                ?.map { it.toConversationBean() }?.toList() ?: arrayListOf()
            emitter.onNext(conversations)
            emitter.onComplete()
        }
    }

    fun fetchOnlineStatus(conversations: List<ConversationBean>): Observable<List<ConversationBean>> {
        return Observable.create<List<ConversationBean>> { emitter ->
            val userIds = conversations.map { it.user?.id?:""}
                .filter { !isNullish(it) }
            val fields = listOf("OnlineMod", "VIPMod", "IsGuardianMod", "IntimacyMod")
            val call = ApiClient.createDefaultService(MsgApiService::class.java)
                .getMemberList(userIds.toList(), fields)
            // execute() is synchronous; a thrown exception here reaches the subscriber as onError
            // instead of an emission.
            val response = call.execute()
            var status : List<MemberExtendBean.MemberStatusBean>? = null
            // On an unsuccessful response the input list is emitted with no online values changed.
            if (response.isSuccessful) {
                val body = response.body()
                status = body?.data?.member_list
                conversations.forEach { conversation ->
                    val memberStatusBean = status?.firstOrNull { it.id == conversation.user?.id }
                    if (null != memberStatusBean) {
                        // The bean is changed in place, so the caller's original list sees the
                        // update, and a missing online_status is stored as 0.
                        conversation.user?.online = memberStatusBean.online_status ?: 0
                    }
                }
                status?.let {
                    MemberStatusCache.putAllStatus(it)
                }
            }
            emitter.onNext(conversations)
            emitter.onComplete()
        }
    }
}
