package app.modules.feature.auth.event

import app.analytics.event.TrackEvent

/**
 * A tap into the real name or ID card number field of the verification form.
 */
class AliAuthApi : TrackEvent("auth_input_click")
