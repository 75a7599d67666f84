/*
 * Shows a dialog listing conversation topics, fetched through ConversationApi and drawn by a
 * strategy adapter whose rows come from TopicsStrategy. The request goes out when the view is
 * built, and the adapter is filled when its callback returns. Between onStart and onStop the
 * dialog listens on the event bus and closes on any TopicEvent.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.event.EventBusUtils
import app.conversation.repository.ConversationApi
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.garsavo.event.TopicEvent
import com.quabevex.conversation.adapter.TopicsStrategy
import msg.msg_api.databinding.MsgLayoutTopicsBinding
import org.greenrobot.eventbus.Subscribe

/**
 * The list of conversation topics to start a chat with; the argument "sex" is the other member's
 * (0 female, 1 male). A picked topic is sent by the conversation (TopicEvent) and the list closes.
 */
class TopicsUI : DialogFragment() {

    private var binding: MsgLayoutTopicsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MsgLayoutTopicsBinding.inflate(inflater, container, false)
        val adapter = UiKitBaseStrategyAdapter()
        adapter.addItemStrategy(TopicsStrategy())
        binding?.recycler?.layoutManager = LinearLayoutManager(context)
        binding?.recycler?.adapter = adapter
        // Missing arguments or a missing "sex" fall back to 1, and a null messages list clears the
        // adapter to empty.
        ConversationApi().getTopics(1, arguments?.getInt("sex") ?: 1) { topics ->
            adapter.replaceData(topics.messages.orEmpty())
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog is registered only while started, so a TopicEvent posted while it is stopped
        // does not close it.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    @Subscribe
    fun onTopic(event: TopicEvent) {
        dismissAllowingStateLoss()
    }
}
