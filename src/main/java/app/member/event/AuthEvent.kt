/*
 * Event model carrying a user id and an auth id.
 */
package app.member.event

import app.common.event.EventBaseModel

class AuthEvent(
    val uid: String,
    val authId: String
) : EventBaseModel()
