package com.quabevex.conversation.bean

import app.common.model.JsonModel

/**
 * The content of an old-fate hint message.
 */
class OldFateHintBean : JsonModel() {
    var content: String? = null
}
