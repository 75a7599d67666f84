package com.quabevex.conversation

import com.garsavo.msg.bean.ConversationBean
import f.k.c.y.a

/**
 * This subclass fixes the List<ConversationBean> type that JsonUtil.fromJsonWithType uses when
 * parsing.
 */
class ConversationListTypeToken : a<List<ConversationBean>>()
