/*
 * Reads conversations from the local database for the given unread count and last time, and emits
 * them as ConversationBeans in one emission followed by completion.
 */
package app.message.repository

import app.core.common.context
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import io.reactivex.Observable

class MutableConversationRepository {

    fun loadMutableConversations(unReadCount: Int, lastTime: Long): Observable<List<ConversationBean>> {
        return Observable.create<List<ConversationBean>> { emitter ->
            val database = AppDatabase.getDatabase(context)
            // A null DAO result becomes an empty list rather than an error.
            val conversations = database.conversationDao().queryMembersSince(0,unReadCount, lastTime)
                ?.map { it.toConversationBean() }?.toList() ?: arrayListOf()
            emitter.onNext(conversations)
            emitter.onComplete()
        }
    }
}
