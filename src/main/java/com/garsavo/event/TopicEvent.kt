package com.garsavo.event

import app.common.model.JsonModel

/**
 * A topic chip was tapped: its text is sent as a message.
 */
class TopicEvent : JsonModel() {
    var content: String? = null
}
