/*
 * Callable database task that sets conversation_id from the message's conversation, rebuilds a
 * MsgBean from the data's string form, passes it through MessageEncryptor and inserts it via
 * msgDao as a single-item list.
 */
package com.quabevex.conversation

import app.im.handler.MessageEncryptor
import app.msg.MsgManager
import app.util.android.JsonUtil
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgBeanImpl

class InsertMsgAction2(private val msg: MsgBeanImpl) : (AppDatabase) -> Unit {
    override fun invoke(appDatabase: AppDatabase) {
        insertMsg(appDatabase)
    }

    // Stores a copy of the message, parsed back from its JSON form, in the database.
    private fun insertMsg(appDatabase: AppDatabase) {
        msg.data.conversation_id = msg.data.conversation?.id
        MsgManager.logger.i(ConversationFragment.TAG, "showMsg :: insert msg,id = ${msg.msgId}")
        val bean = JsonUtil.fromJson(msg.data.toString(), MsgBean::class.java)
        // A null parse result skips the insert, but the earlier conversation_id change on msg.data
        // stays in place.
        bean?.let {
            it.conversation_id = msg.data.conversation?.id
            MessageEncryptor.encryptMessage(it)
            appDatabase.msgDao().insertMessages(listOf(it))
        }
    }
}
