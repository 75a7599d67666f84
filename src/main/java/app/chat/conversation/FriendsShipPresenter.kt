/*
 * Loads pages from MutableConversationRepository on the io scheduler and converts them into
 * FriendsShipTabViewModel.ConversationUIBean rows. The first page, requested with Long.MAX_VALUE,
 * is posted to friendsShipConversations. Pages requested with a date go to friendsShipSuggestions.
 * Unlike ConversationPresenter2, it inserts no header rows and fetches no member statuses, and
 * both loads drop errors through empty consumers.
 */
package app.chat.conversation

import android.annotation.SuppressLint
import android.view.View
import app.im.handler.MessageEncryptor
import app.message.repository.MutableConversationRepository
import com.quabevex.conversation.viewmodel.FriendsShipTabViewModel
import com.garsavo.msg.bean.ConversationBean
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

//ktlint-disable filename
@SuppressLint("CheckResult")
class FriendsShipPresenter(val mViewModel: FriendsShipTabViewModel) {

    private val repository = MutableConversationRepository()
    private val pageSize = 20

    //最新会话
    fun loadConversations() {
        repository.loadMutableConversations(pageSize, Long.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .map { convertToUiBeans(it) }
            .subscribe(
                { mViewModel.friendsShipConversations.postValue(it) },
                FriendsLoadErrorIgnorer.instance
            )
    }

    fun loadConversationsBefore(date: Long) {
        repository.loadMutableConversations(pageSize, date)
            .subscribeOn(Schedulers.io())
            .map { convertToUiBeans(it) }
            .subscribe(
                { mViewModel.friendsShipSuggestions.postValue(it) },
                FriendsRefreshErrorIgnorer.instance
            )
    }

    /**
     * Same mapping as ConversationPresenter2, but without the status cache. The preview is
     * decrypted before msg_preview is copied, and intimacy shows only above 15 (16 is visible, 15
     * is hidden). A null or unparsable last_msg_time becomes dateTime 0.
     */
    fun convertToUiBeans(data: List<ConversationBean>) =
        data.map { convert ->
            MessageEncryptor.decryptPreview(convert)
            FriendsShipTabViewModel.ConversationUIBean().apply {
                rawBean = convert
                headUrl = convert.user?.avatar_url
                nickname = convert.user?.nick_name
                intimacy = convert.user?.friend_ship
                intimacyVisible =
                    if ((convert.user?.friend_ship ?: 0) > 15)
                        View.VISIBLE else View.GONE
                preview = convert.msg_preview
                unreadCount = convert.unreadCount
                dateStr = convert.lastTime
                dateTime = convert.last_msg_time?.toLongOrNull() ?: 0L
            }
        }.toMutableList()

    /**
     * Swallows errors from loadConversations, so nothing is posted when it fails.
     */
    private class FriendsLoadErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = FriendsLoadErrorIgnorer<Any>()
        }
    }


    /**
     * Swallows errors from loadConversationsBefore in the same way.
     */
    private class FriendsRefreshErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = FriendsRefreshErrorIgnorer<Any>()
        }
    }

}
