/*
 * Lifecycle observer that logs its tag on each change and tells the given ConversationFragment to
 * hide its video task UI, ignoring the content itself.
 */
package com.quabevex.conversation

import androidx.lifecycle.Observer
import app.msg.MsgManager
import com.garsavo.msg.bean.MsgContent

internal class VideoTaskObserver(
    private val tag: String,
    private val fragment: ConversationFragment,
) : Observer<MsgContent> {
    override fun onChanged(t: MsgContent?) {
        MsgManager.logger.i("mydata", "observer :: $tag,收到")
        fragment.hideVideoTaskUi()
    }
}
