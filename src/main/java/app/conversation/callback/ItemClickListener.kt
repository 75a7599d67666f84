/*
 * Receives click and long-click events, passing along the view that was touched.
 */
package app.conversation.callback

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View)
    fun onItemLongClick(view: View)
}
