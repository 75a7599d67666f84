/*
 * Holds a chat's id, type, depth, source, status and enterprise value plus two user stubs, with
 * every field nullable.
 */
package com.obdavex.member.detail.data

import androidx.annotation.Keep
import app.member.invite.InviteHelperStub

@Keep
class SayHiBean(
	var conversation_id: String? = null,
	var chat_type: String? = null,
	var chat_depth: Int? = 0,
	var chat_source: Int? = 0,
	var member_chat_user: InviteHelperStub? = null,
	var target_chat_user: InviteHelperStub? = null,
	var status: Int? = 0,
	var enterprise: Int? = 0
)
