/*
 * Optional hooks for list item bind, recycle and detach; every default does nothing, so
 * implementers override only what they need.
 */
package app.msg.ui.holder

import androidx.recyclerview.widget.RecyclerView

interface MessageViewListener {

    /**
     * 列表条目绑定回调
     */
    fun onBind(viewHolder: RecyclerView.ViewHolder) {
        /*NO-OP*/
    }

    /**
     * 列表条目回复缓存回调
     */
    fun onRecycle(viewHolder: RecyclerView.ViewHolder) {
        /*NO-OP*/
    }

    /**
     * 列表UI划出场景回调
     */
    fun onDetach(viewHolder: RecyclerView.ViewHolder) {
        /*NO-OP*/
    }
}
