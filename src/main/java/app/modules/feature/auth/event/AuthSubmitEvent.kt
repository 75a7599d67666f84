package app.modules.feature.auth.event

import app.analytics.event.TrackEvent

/**
 * The verification form was submitted, valid or not.
 */
class AuthSubmitEvent : TrackEvent("auth_submit_click")
