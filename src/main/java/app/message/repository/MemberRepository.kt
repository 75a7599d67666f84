/*
 * Loads conversations from the local database, fetches member statuses from the member-list API,
 * and writes VIP expiry times back to the member table. The status call blocks inside its create
 * callback. Unlike the conversation load, it can complete without any emission.
 */
package app.message.repository

import app.core.common.context
import app.msg.MsgManager.logger
import app.msg.network.MsgApiService
import app.network.api.ApiClient
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import io.reactivex.Observable

class MemberRepository {

    fun loadConversations(unReadCount: Int, lastTime: Long): Observable<List<ConversationBean>> {
        return Observable.create<List<ConversationBean>> { emitter ->
            val database = AppDatabase.getDatabase(context)
            // If the DAO returns null, an empty list is emitted, so there is always one value
            // before completion.
            val conversations = database.conversationDao().queryMembersBefore(0,unReadCount, lastTime)
                ?.map { it.toConversationBean() }?.toList() ?: arrayListOf()
            emitter.onNext(conversations)
            emitter.onComplete()
        }
    }

    fun loadMemberStatuses(ids: List<String>): Observable<List<MemberExtendBean.MemberStatusBean>> {
        return Observable.create<List<MemberExtendBean.MemberStatusBean>> { emitter ->
            val fields = listOf("OnlineMod", "VIPMod", "IsGuardianMod", "IntimacyMod")
            val call = ApiClient.createDefaultService(MsgApiService::class.java)
                .getMemberList(ids, fields)
            val response = call.execute()
            // A non-successful response emits nothing and only completes, so subscribers that
            // expect one value receive none.
            if (response.isSuccessful) {
                val body = response.body()
                // A null body or member_list becomes an empty list.
                val statuses = body?.data?.member_list?.toList() ?: arrayListOf()
                emitter.onNext(statuses)
            }
            emitter.onComplete()
        }
    }

    fun saveMemberExpiry(vipList: List<MemberExtendBean.MemberStatusBean>) {
        AppDatabase.withDatabase {
            // works on a freshly obtained database instance rather than the callback argument
            val db = AppDatabase.getDatabase(context)
            val startTime = System.currentTimeMillis()

            // All expiry updates run inside one transaction rather than as one write each.
            db.runInTransaction {
                vipList.forEach {
                    db.memberDao().updateVipExpiredTime(
                        fansId = it.id,
                        vipExpiredTime = "${it.vip_expired_time}"
                    )
                }
            }

            // Logs the elapsed milliseconds for the whole batch.
            logger.i("mydata", "updateMemberExtendDb :: cost time:${System.currentTimeMillis()-startTime}")
        }
    }
}
