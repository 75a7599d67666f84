package app.analytics.event.install

import app.analytics.event.TrackEvent

/**
 * The app's first start after installation, tracked as the SDK's installation event.
 */
class InstallEvent : TrackEvent("AppInstall")
