/*
 * Carries the relationship between the current user and another member: block, like, friend and
 * request flags, plus a conversation id. The enum value in relation drives the button helpers.
 * showFollow and showSuperLike both compare relation through checkRelation, so their answers
 * depend only on that field and, for the super like button, on is_super_like.
 */
package com.obdavex.member.focus.bean

import app.common.model.JsonModel
import com.google.gson.annotations.SerializedName

/**
 * 用户关系看备注类
 * 表示关系：是否拉黑、是否点赞、是否喜欢、是否好友、会话id
 *
 */
class RelationshipStatus constructor() : JsonModel() {

    companion object {
        private const val serialVersionUID = 1L
    }

    var friend_id: String? = ""
    var friend_request_id: String? = ""

    /**
     * 是否拉黑代表被拉黑
     */
    var is_blacked: Boolean = false

    var is_join_exclusive: Boolean = false

    var is_liked: Boolean = false

    /**
     * 代表是否点赞该对象
     */
    var is_like: Boolean = false

    /**
     * 代表是否拉黑该对象
     */
    var is_black: Boolean = false

    /**
     * 代表是否喜欢该对象
     */
    var is_super_like: Boolean = false

    var can_add_friend: Boolean = false//是否可以添加好友

    var is_friend: Boolean = false//是否为好友

    var is_sp_like: Boolean = false//是否为超级喜欢

    var relation: Relation? = null//关系对象

    var is_request: Boolean = false//是否主动添加过好友

    var is_requested: Boolean = false//是否被邀请成为好友

    var conversation_id: String? = null

    var be_set_hide: Boolean = false // 被隐藏关注功能

    /**
     * SerializedName lets Gson map the JSON strings to these constants; value repeats the same
     * string for code that needs it as text.
     */
    enum class Relation(val value: String) {
        @SerializedName("none")
        NONE("none"),      // 对方什么关系都不是

        @SerializedName("follow")
        FOLLOW("follow"),    // 你关注了对方

        @SerializedName("followed")
        FOLLOWED("followed"),

        @SerializedName("friend")
        FRIEND("friend")
    }

    /**
     * Equality test only, so a null relation never matches any constant and every helper below
     * returns false for it.
     */
    fun checkRelation(relation: Relation): Boolean {
        return this.relation == relation
    }

    /* Relation.NONE or RelationshipStatus.Relation.FOLLOWED 显示关注按钮 */
    fun showFollow(): Boolean {
        // Example: relation FOLLOWED gives true, FOLLOW or FRIEND gives false, and null gives
        // false, so no follow button is shown.
        return checkRelation(Relation.NONE) || checkRelation(Relation.FOLLOWED)
    }

    /* RelationshipStatus.Relation.FOLLOW 没有超级喜欢显示超级喜欢按钮 */
    fun showSuperLike(): Boolean {
        // Reads is_super_like, not is_sp_like. Example: FOLLOW with is_super_like false gives
        // true; once it becomes true the button is hidden.
        return checkRelation(Relation.FOLLOW) && !is_super_like
    }
}
