/*
 * Holds the message screen's state as LiveData: the full conversation list, a filtered subset of
 * rows, and member statuses, all kept by this ViewModel across configuration changes.
 */
package com.quabevex.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garsavo.bean.net.MemberExtendBean

/**
 * 消息Fragment使用的ViewModel
 */
class ConversationViewModel : ViewModel() {

    val conversations = MutableLiveData<List<ConversationUIBean>>()
    val filteredConversations = MutableLiveData<List<ConversationUIBean>>()

    init {
        // Instance created and discarded; it is never kept
        MutableLiveData<Any>()
    }

    /**
     * The nullable list type lets observers receive null as well as an empty list.
     */
    val memberStatuses = MutableLiveData<List<MemberExtendBean.MemberStatusBean>?>()
}
