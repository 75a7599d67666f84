/*
 * Holds app-wide configuration in one mutable class. Every constructor parameter has a default, so
 * it can be built with no arguments and filled field by field. Each field except
 * is_show_account_agreement is nullable and starts as null, so readers must handle a missing
 * section. Most fields hold nested config beans. match_live_protocol and
 * match_live_protocol_female are plain strings. live_disable_video, live_gift_panel_optimaze and
 * set_labor_union_manage share the type VideoOptimaze106.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep

@Keep
class AppConfiguration(
    //是否展示注销账号协议 非必填
    var is_show_account_agreement: Boolean = false,
    //发送单个Rose的Gift
    var single_rose_gift: SingleRoseGift? = null,
    //检测心动次数同意规则的配置
    var heart_match_count_setting: HeartMatchCount? = null,
    //男神救场礼包的配置
    var mask_party_conversation_gift: MaskGiftConfig? = null,
    //主播喊话
    var live_room_notice: LiveRoomNotice? = null,
    //会员通用配置
    var member_common_config: MemberCommonConfig? = null,
    var set_item_invite_toggle: SetItemInviteToggle? = null,
    var echo_list_text: TypeAndTagsBean? = null,
    var echo_list_default: TypeAndTagsBean? = null,

    var tt_enable_list: CydaNixEnableConfig? = null,
    //高危提醒
    var high_risk_config: HighRiskBean? = null,
    var compliance_risk: ComplianceRiskBean? = null,

    var setting_home_banner: SettingHomeBanner? = null,
    var match_live_protocol: String? = null,
    var match_live_protocol_female: String? = null,
    var match_live_req_start_loop_interval:ReqMatchLoopInterval? = null,
    var audio_signature_samples: AudioSignSamples? = null,

    var male_invite: MaleInviteBean? =null,
    var recommend_dialogs: RecommendDialogs? = null,

    var video_list_ab : VideoListAB? = null,
    var upload_video_set: UploadVideoSet? = null,
    var stickers_config: StickersConfig? = null,
    var moment_like_emoji: List<MomentLikeEmojiBean>? = null,
    var vip_ab: VipAbBean? = null,
    var live_disable_video: VideoOptimaze106? = null,
    var live_gift_panel_optimaze : VideoOptimaze106? = null,
    var set_labor_union_manage : VideoOptimaze106? = null
)
