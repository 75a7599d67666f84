package app.analytics.event

/**
 * The member left a verification without finishing it.
 */
class EventBus : TrackEvent("auth_cancel_click")
