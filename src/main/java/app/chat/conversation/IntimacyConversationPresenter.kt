/*
 * Loads intimacy conversations from IntimacyConversationRepository for a startTime to endTime
 * range and converts them into IntimacyConversationViewModel.ConversationUIBean rows. The recent
 * load first passes the raw list through fetchOnlineStatus and posts to intimacyConversations. The
 * paged load skips that step and posts to intimacyRecommendations. Besides the fields the other
 * presenters set, rows here also carry an online visibility flag. Errors in either load are
 * dropped by empty consumers.
 */
package app.chat.conversation

import android.annotation.SuppressLint
import android.view.View
import app.im.handler.MessageEncryptor
import app.message.repository.IntimacyConversationRepository
import com.quabevex.conversation.viewmodel.IntimacyConversationViewModel
import com.garsavo.msg.bean.ConversationBean
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

//ktlint-disable filename
@SuppressLint("CheckResult")
class IntimacyConversationPresenter(private val mViewModel: IntimacyConversationViewModel) {

    private val repository = IntimacyConversationRepository()
    private val pageSize = 20

    fun loadRecentConversations(startTime: Long, endTime: Long) {
        // Long.MAX_VALUE takes the place of the beforeTime that loadConversationsPage passes, and
        // the range bounds are forwarded unchanged. subscribeOn sits after map, but it still moves
        // the subscription to the repository's Observable onto io.
        repository.loadIntimacyConversations(pageSize, Long.MAX_VALUE, startTime, endTime)
            .flatMap { convertList -> repository.fetchOnlineStatus(convertList) }
            .map { convertList ->
                convertList.map { convert ->
                    MessageEncryptor.decryptPreview(convert)
                    // This repeats convertToUiBeans inline, after fetchOnlineStatus, so the online
                    // field is read from the list that call emits.
                    IntimacyConversationViewModel.ConversationUIBean().apply {
                        rawBean = convert
                        headUrl = convert.user?.avatar_url
                        nickname = convert.user?.nick_name
                        intimacy = convert.user?.friend_ship
                        intimacyVisible =
                            if ((convert.user?.friend_ship ?: 0) > 15) View.VISIBLE else View.GONE
                        preview = convert.msg_preview
                        unreadCount = convert.unreadCount
                        dateStr = convert.lastTime
                        // A positive value is VISIBLE, so 1 shows the indicator, while 0 or a
                        // missing user hides it.
                        online = if ((convert.user?.online ?: 0) > 0) View.VISIBLE else View.GONE
                        dateTime = convert.last_msg_time?.toLongOrNull() ?: 0L
                    }
                }.toMutableList()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    mViewModel.intimacyConversations.postValue(it)
                },
                IntimacyLoadErrorIgnorer.instance
            )
    }

    /**
     * There is no fetchOnlineStatus here, so online reflects whatever the loaded beans already
     * hold.
     */
    fun loadConversationsPage(beforeTime: Long, startTime: Long, endTime: Long) {
        repository.loadIntimacyConversations(pageSize, beforeTime, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .map { convertToUiBeans(it) }
            .subscribe(
                { mViewModel.intimacyRecommendations.postValue(it) },
                IntimacyRefreshErrorIgnorer.instance
            )
    }

    fun convertToUiBeans(data: List<ConversationBean>) =
        data.map { convert ->
            MessageEncryptor.decryptPreview(convert)
            IntimacyConversationViewModel.ConversationUIBean().apply {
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
                // Same rule as the recent load: an online value above 0 is VISIBLE.
                online = if ((convert.user?.online ?: 0) > 0) View.VISIBLE else View.GONE
                dateTime = convert.last_msg_time?.toLongOrNull() ?: 0L
            }
        }.toMutableList()

    /**
     * Empty error consumers, so a failed load posts nothing.
     */
    private class IntimacyLoadErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = IntimacyLoadErrorIgnorer<Any>()
        }
    }

    private class IntimacyRefreshErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = IntimacyRefreshErrorIgnorer<Any>()
        }
    }
}
