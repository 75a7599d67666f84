/*
 * Holds two observable lists for the friendship tab, its conversations and its suggestions, each
 * made of this class's own nested row bean rather than the package-level one.
 */
package com.quabevex.conversation.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.model.JsonModel
import com.garsavo.msg.bean.ConversationBean

class FriendsShipTabViewModel : ViewModel() {

    /**
     * Inside this class ConversationUIBean resolves to the nested class, so these lists cannot
     * take beans built for ConversationViewModel.
     */
    val friendsShipConversations = MutableLiveData<List<ConversationUIBean>>()
    val friendsShipSuggestions = MutableLiveData<List<ConversationUIBean>>()

    /**
     * UI层使用的会话Bean
     */
    class ConversationUIBean: JsonModel() {
        // rawBean keeps the source conversation, and the rest are display values.
        var rawBean: ConversationBean? = null
        var nickname: String? = null
        var headUrl: String? = null
        var unreadCount = 0
        var preview: String? = null
        var dateTime: Long = 0
        var intimacy: Int? = null
        var isVip = false
        var viewType: Int = 0
        // Visibility fields start as View.GONE until set.
        var intimacyVisible = View.GONE
        var online = View.GONE
        var dateStr: String = ""
    }

}
