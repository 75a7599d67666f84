/*
 * Event model that carries one non-null conversation id.
 */
package app.msg.event

import app.common.event.EventBaseModel

class ConversationIdEvent(val conversationId: String) : EventBaseModel()
