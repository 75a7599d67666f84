package app.modules.feature.auth.event

import app.analytics.event.TrackEvent

/**
 * The verification form was shown.
 */
class AuthExposeEvent : TrackEvent("auth_input_expose")
