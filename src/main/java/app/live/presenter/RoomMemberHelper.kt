/*
 * Stateless helpers that read a VideoRoom's status, can_speak list and live_members map. In that
 * map, slot "1" and slot "2" are looked up directly. Every function accepts a null room and then
 * returns false, null or an empty list. Functions about "self" compare against MemberManager's
 * current member. "First" means first in the map's iteration order.
 */
package app.live.presenter

import android.text.TextUtils
import app.member.MemberManager
import app.permission.helper.TextUtil
import app.util.android.CryptoUtil
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member

// 视频房成员管理
object RoomMemberHelper {

/**
 * 是否直播中
 *
 * @param room 视频房信息
 * @return 是否
 */
fun isLive(room: VideoRoom?): Boolean {
    // Live only when status is exactly 1.
    return room != null && 1 == room.status
}

/**
 * 获取房间成员唯一键
 *
 * @param room 视频房信息
 * @return 成员键
 */
fun getMemberPairKey(room: VideoRoom?): String? {
    // The key needs both slots; a missing slot gives null.
    val user1: Member? = room?.live_members?.get("1")
    val user2: Member? = room?.live_members?.get("2")
    if (null == user1 || null == user2) {
        return null
    }
    val id1: Int?
    id1 = if (!TextUtils.isEmpty(user1.member_id)) {
        user1.member_id?.let { TextUtil.parseDigitsToInt(it) }
    } else if (!TextUtils.isEmpty(user1.id)) {
        CryptoUtil.toUid(user1.id, CryptoUtil.CryptoMode.MEMBER)
    } else {
        null
    }
    val id2: Int?
    id2 = if (!TextUtils.isEmpty(user2.member_id)) {
        user2.member_id?.let { TextUtil.parseDigitsToInt(it) }
    } else if (!TextUtils.isEmpty(user2.id)) {
        CryptoUtil.toUid(user2.id, CryptoUtil.CryptoMode.MEMBER)
    } else {
        null
    }
    return if (null != id1 && null != id2) {
        // The smaller id comes first, so the key does not depend on slot order: 42 and 7 both give
        // "7-42".
        if (id1 > id2) "$id2-$id1" else "$id1-$id2"
    } else null
}

/**
 * 查找自己
 * @param room 视频房信息
 * @return 自己
 */
fun findSelfInRoom(room: VideoRoom?): Member? {
    val self = MemberManager.memberStore.currentMember
    // An empty current id returns null instead of matching members with empty ids.
    if (TextUtils.isEmpty(self.id)) {
        return null
    }
    val roomMembers = room?.live_members ?: return null
    for ((_, value) in roomMembers) {
        if (self.id == value?.id) {
            return value
        }
    }
    return null
}

/**
 * 查找除指定id的第一个用户
 *
 * @param room 视频房信息
 * @param id 指定id
 * @return 除指定id的第一个用户成员
 */
fun findFirstMemberNotMatching(room: VideoRoom?, id: String?): Member? {
    val roomMembers = room?.live_members
    // An empty map or an empty id returns null.
    if (roomMembers.isNullOrEmpty() || TextUtils.isEmpty(id)) {
        return null
    }
    for ((_, value) in roomMembers) {
        if (value?.id != id) {
            return value
        }
    }
    return null
}

/**
 * 查找成员ids
 *
 * @param room 视频房信息
 * @return 成员ids
 */
fun getMemberIds(room: VideoRoom?): List<String> {
    val memberIds = mutableListOf<String>()
    val roomMembers = room?.live_members
    if (roomMembers.isNullOrEmpty()) {
        return memberIds
    }
    for ((_, value) in roomMembers) {
        // Members or ids that are null are skipped, so the list may be shorter than the map.
        value?.id?.let {
            memberIds.add(it)
        }
    }
    return memberIds
}

/**
 * 查找故不是自己的成员
 *
 * @param room 视频房信息
 * @return 故不是自己的成员
 */
fun findFirstMemberNotSelf(room: VideoRoom?): Member? {
    val self = MemberManager.memberStore.currentMember
    // Same empty-id guard as findSelfInRoom; with a single member who is self, the result is null.
    if (TextUtils.isEmpty(self.id)) {
        return null
    }
    val roomMembers = room?.live_members ?: return null
    for ((_, value) in roomMembers) {
        if (self.id != value?.id) {
            return value
        }
    }
    return null
}

/**
 * 根据id查找成员
 *
 * @param room 视频房信息
 * @param id 查找id
 * @return 成员
 */
fun findMemberById(room: VideoRoom?, id: String?): Member? {
    val liveMembers = room?.live_members
    // An empty map or an empty id returns null, and the first member with an equal id wins.
    if (liveMembers.isNullOrEmpty() || TextUtils.isEmpty(id)) {
        return null
    }
    for ((_, value) in liveMembers) {
        if (value?.id == id) {
            return value
        }
    }
    return null
}

/**
 * 根据id查找房间中成员
 *
 *
 * 等同于findMemberById
 *
 * @param room 视频房信息
 * @param id 成员id
 * @return 房间中成员
 */
fun findRoomMemberById(room: VideoRoom?, id: String?): Member? {
    val liveMembers = room?.live_members
    // Same checks and result as findMemberById.
    if (liveMembers == null || liveMembers.isEmpty() || TextUtils.isEmpty(id)) {
        return null
    }
    for ((_, value) in liveMembers) {
        if (value?.id == id) {
            return value
        }
    }
    return null
}

/**
 * 成员是否可以在房间中说话
 *
 * @param room 视频房信息
 * @param memberId 成员id
 * @return 成员是否可以在房间中说话
 */
fun canSpeak(room: VideoRoom?, memberId: String?): Boolean {
    if (room != null) {
        val canSpeak = room.can_speak
        if (canSpeak != null) {
            // Without a can_speak list, no member can speak.
            return canSpeak.contains(memberId)
        }
    }
    return false
}

/**
 * 获取上麦成员
 *
 * @param room 视频房信息
 * @return 上麦成员
 */
fun getGuestMember(room: VideoRoom?): Member? {
    // The guest is always read from slot "2".
    return room?.live_members?.get("2")
}
}
