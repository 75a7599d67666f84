/*
 * Empty row for a right-side message of unknown type; binds nothing and does not keep the adapter.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter

class UnKnowRightViewHolder constructor(itemView: View, adapter: MessageAdapter) :
  RecyclerView.ViewHolder(itemView) {
}
