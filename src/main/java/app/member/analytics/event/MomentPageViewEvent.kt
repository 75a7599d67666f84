/*
 * A page view event, titled moment_page by default, that always sets $is_login_id and stores the
 * title even when it is null.
 */
package app.member.analytics.event

import app.analytics.event.TrackEvent

class MomentPageViewEvent @JvmOverloads constructor(title: String? = "moment_page") : TrackEvent("obdavex_page_view") {
	var title: String?

	init {
		this.title = title
		put("\$is_login_id", true)
		put("\$title", title)
	}

}
