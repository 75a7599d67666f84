/*
 * Top-level mappers, exposed to Java as InviteMapper, that copy a Member's profile fields into an
 * InviteMember or a VideoCardItemBean. A null Member yields null.
 */
@file:JvmName("InviteMapper")

package app.member.invite

import com.obdavex.videos.common.bean.VideoCardItemBean
import com.garsavo.bean.InviteMember
import com.daltavia.core.common.bean.member.Member

fun toInviteMember(
  member: Member?,
  mode: String? = "0",
  source: String? = "0",
  timestamp: Long?,
): InviteMember? {
  if (member == null) return null
  return InviteMember().apply {
    id = member.id
    avatar = member.avatar
    age = member.age
    nickname = member.nickname
    location = member.location
    identity = member.identity
    // An explicit null mode or source is stored as "0", the same as the default used when the
    // argument is omitted.
    this.mode = mode ?: "0"
    this.source = source ?: "0"
    this.timestamp = timestamp
  }
}

fun toVideoCardItem(member: Member?): VideoCardItemBean? {
  if (member == null) return null
  return VideoCardItemBean().apply {
    id = member.id
    age = member.age
    // The member's avatar fills background_url.
    background_url = member.avatar
    nickname = member.nickname
    location = member.location
    identity = member.identity
  }
}
