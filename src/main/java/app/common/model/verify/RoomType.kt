package app.common.model.verify

/**
 * Several constants share an empty value, so a lookup by value cannot tell them apart. value is a
 * var, so reassigning it changes it for every user of that constant.
 */
enum class RoomType(var value: String) {

        /** 单人视频房 */
        VIDEO(""),

        /** 单人语音房 */
        AUDIO(""),

        /** 演唱厅 */
        SONG_AUDIO_TYPE(""),

        SEVEN_BLIND_DATE_TYPE("RoomSevenBlind"),

        SEVEN_SWEET_HEART("RoomSevenAngle"),

        /** 七人房 */
        SEVEN_PEOPLE_TRAIN(""),

        /** 语音盲盒 */
        AUDIO_BLIND_DATE_TYPE(""),

        /** 甜蜜心动 */
        AUDIO_BLIND_SWEET_HEART(""),

        /** 语音小队房 */
        AUDIO_SMALL_TEAM("SmallTeam"),

        /** 音频盲盒房 */
        AUDIO_MASK_ROOM("MaskRoom"),

        /** CP 音频房 */
        AUDIO_CP_MASK_ROOM("CPMaskRoom"),

        /** 视频公开房 */
        NORMAL_VIDEO_TYPE("VideoPublic"),

        /** PK 房（视频房 & 语音房）*/
        PK("PK"),

        /** PK 语音房 */
        PK_AUDIO_HALL("PKAudioHall"),

        /** 视频私密房 */
        PRIVATE_VIDEO_TYPE("VideoPrivate"),

        /** 语音私密房 */
        AUDIO_PRIVATE_TYPE("AudioBlindDate"),

        /** 私信房 */
        CONVERSATION("Conversation"),

        SEVEN_HONEY_LOVE("honey_love"),

        /** 其他 */
        OTHER("other"),

        /** PK 视频房 */
        PK_VIDEO_ROOM("PkVideoRoom"),

        /** PK 语音房 */
        PK_AUDIO_ROOM("PkAudioRoom"),

        /** 我的房间 */
        MINE("mine"),

        LOVE_VIDEO_PRIVATE("LoveVideoPrivate"),

        LOVE_AUDIO_PRIVATE("LoveAudioPrivate"),

}
