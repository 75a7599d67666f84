/*
 * Loads pages of conversations from MemberRepository on the io scheduler, turns them into
 * ConversationUIBean rows and posts them to ConversationViewModel. The first page goes to
 * conversations, with optional header rows put in front. Later pages go to filteredConversations
 * without headers. After each post, the user ids of the rows go to loadMemberStatuses, whose
 * result fills MemberStatusCache and memberStatuses and is passed to saveMemberExpiry. Every load
 * passes errors to a consumer with an empty body, so a failure leaves the view model untouched.
 */
package app.chat.conversation

import android.annotation.SuppressLint
import android.view.View
import app.util.parse.isNullish
import app.im.handler.MemberStatusCache
import app.im.handler.MessageEncryptor
import app.member.MemberManager
import app.message.repository.MemberRepository
import app.notification.ChannelType
import app.notification.NotificationHelper
import com.quabevex.conversation.viewmodel.ConversationUIBean
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.msg.bean.ConversationBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class ConversationPresenter2(private val mViewModel: ConversationViewModel) {

    private val repository = MemberRepository()
    /**
     * Number of conversations asked for per page, shared by both load methods.
     */
    private val pageSize = 20

    //最新会话
    fun loadConversations() {
        // Long.MAX_VALUE sits in the time slot where loadConversationsBefore passes its date
        // argument.
        repository.loadConversations(pageSize, Long.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .map { convertToUiBeans(it) }
            .flatMap { convertList ->
                insertFemaleHeader(convertList)
                // Both inserts go to index 0, so this one runs second and ends up first. With both
                // headers, row 0 is viewType 1 and row 1 is viewType 2.
                insertNonVipHeader(convertList)
                Observable.just(convertList)
            }
            .subscribe(
                {
                    // postValue is needed because there is no observeOn and this runs on an io
                    // thread; LiveData delivers the list on the main thread.
                    mViewModel.conversations.postValue(it)
                    // Header rows are in this list too. They have no rawBean, so they pass the
                    // assistant filter and map to an empty id.
                    fetchStatusesForConversations(it)
                }, ConversationLoadErrorIgnorer.instance
            )
    }

    fun loadConversationsBefore(date: Long) {
        repository.loadConversations(pageSize, date)
            .subscribeOn(Schedulers.io())
            .map { convertToUiBeans(it) }
            .subscribe(
                {
                    // Older pages go to filteredConversations rather than conversations, and get
                    // no header rows.
                    mViewModel.filteredConversations.postValue(it)
                    fetchStatusesForConversations(it)
                }, ConversationRefreshErrorIgnorer.instance
            )
    }

    /**
     * decryptPreview is called on each bean before msg_preview is read. Example: friend_ship 16
     * makes intimacy VISIBLE, while 15 or a missing user gives GONE. A last_msg_time of null or a
     * value that does not parse as a number gives dateTime 0.
     */
    fun convertToUiBeans(
        data: List<ConversationBean>,
        needSaveStatus: Boolean = false
    ) = data.map { convert ->
        MessageEncryptor.decryptPreview(convert)
        ConversationUIBean().apply {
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

            // Only when asked, this also caches the member's VIP expiry and online state; a row
            // without a user id skips the cache. Both loaders here use the default, false.
            if (needSaveStatus) {
                val bean = MemberExtendBean.MemberStatusBean()
                bean.apply {
                    vip_expired_time = convert.user?.vip_expired_time?.toLongOrNull() ?: 0L
                    online_status = convert.user?.online
                }
                convert.user?.id?.apply {
                    MemberStatusCache.putStatus(this, bean)
                }
            }
        }
    }.toMutableList()

    /**
     * Rows whose rawBean is marked assistant are skipped, while rows with no rawBean or a null
     * flag are kept. A missing id becomes an empty string, and then any id for which isNullish is
     * true is removed.
     */
    fun fetchStatusesForConversations(it: List<ConversationUIBean>) {
        val filterData = it.filter { item ->
            item.rawBean?.isAssistant?.not() ?: true
        }.map { item ->
            item.rawBean?.user?.id ?: ""
        }.filterNot { id -> id.isNullish() }
        loadMemberStatuses(filterData)
    }

    /**
     * The request runs on io and its result is handled on the main thread. Statuses are cached
     * first, then published, then their expiry is passed to the repository.
     */
    fun loadMemberStatuses(data: List<String>) {
        repository.loadMemberStatuses(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MemberStatusCache.putAllStatus(it)
                mViewModel.memberStatuses.postValue(it)
                repository.saveMemberExpiry(it)
            }, ConversationMembersErrorIgnorer.instance)
    }

    /**
     * Error consumer with an empty body, so load errors are neither rethrown nor reported.
     */
    private class ConversationLoadErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = ConversationLoadErrorIgnorer<Any>()
        }
    }

    private class ConversationRefreshErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = ConversationRefreshErrorIgnorer<Any>()
        }
    }

    private class ConversationMembersErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val instance = ConversationMembersErrorIgnorer<Any>()
        }
    }

    private fun insertNonVipHeader(list: MutableList<ConversationUIBean>) {
        // Header type 1 is added only while the SUBSCRIBE notification channel is disabled.
        if (!NotificationHelper.isChannelEnabled(ChannelType.SUBSCRIBE.id))
            ConversationUIBean().apply {
                viewType = 1
                // header rows sort above every conversation
                dateTime = Long.MAX_VALUE - 1
            }.let {
                list.add(0, it)
            }
    }

    private fun insertFemaleHeader(list: MutableList<ConversationUIBean>) {
        // Header type 2 is added only when the current member is female.
        if (MemberManager.memberStore.currentMember().isFemale())
            ConversationUIBean().apply {
                viewType = 2
                // Long.MAX_VALUE - 2 ranks just below the type 1 header's Long.MAX_VALUE - 1.
                dateTime = Long.MAX_VALUE - 2
            }.let {
                list.add(0, it)
            }
    }
}
