package app.msg.event

import app.common.event.EventBaseModel

class TextEvent(text: String?) : EventBaseModel()
