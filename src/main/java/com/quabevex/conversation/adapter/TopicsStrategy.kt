/*
 * Shows topic strings as tappable chips whose pale backgrounds repeat in a fixed cycle. A tap
 * posts a TopicEvent carrying the chip's text on the app event bus, so a subscriber elsewhere
 * reacts to the chosen topic.
 */
package com.quabevex.conversation.adapter

import android.graphics.Color
import android.widget.TextView
import com.garsavo.event.TopicEvent
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.common.event.EventBusUtils
import msg.msg_api.R

class TopicsStrategy :
    UiKitBaseStrategyAdapter.ItemStrategy<String, UiKitBaseViewHolder> {


    /**
     * There are five colours, picked by list position so that neighbouring chips differ.
     */
    private val backgroundColors = listOf(
        Color.parseColor("#fffeea"),
        Color.parseColor("#FDF0E8"),
        Color.parseColor("#FFF0F9"),
        Color.parseColor("#EBF7FE"),
        Color.parseColor("#EEFFF5")
    )

    override fun getLayoutRes(): Int {
        return R.layout.msg_item_topics
    }

    override fun bindItem(holder: UiKitBaseViewHolder, data: String, position: Int) {
        // The index is position modulo 5: position 7 gives index 2, the third colour, and position
        // 5 wraps back to the first.
        holder.itemView.findViewById<StateConstraintLayout>(R.id.layout_bg)
            .setNormalBackgroundColor(backgroundColors[position % backgroundColors.size])
        // The safe call skips setting text when the layout has no tv_content.
        holder.itemView.findViewById<TextView>(R.id.tv_content)?.text = data
        holder.itemView.setOnClickListener {
            // A new event is built on each tap, holding the bound string, so the subscriber
            // receives the text of the tapped chip.
            val topicEvent = TopicEvent()
            topicEvent.content = data
            EventBusUtils.post(topicEvent)
        }
    }


}
