/*
 * Captures List<ConversationBean> as a runtime type for Gson parsing.
 */
package com.quabevex.conversation

import com.garsavo.msg.bean.ConversationBean
import com.google.gson.reflect.TypeToken

class ConversationListTypeToken : TypeToken<List<ConversationBean>>()
