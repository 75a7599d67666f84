/*
 * Describes a notification channel by its id, display name and sound and vibration flags. Two
 * preset channels are collected in ALL, which the helper walks to register channels.
 */
package app.notification

class ChannelType(
    val id: String,
    val channelName: String,
    val soundEnabled: Boolean,
    val vibrationEnabled: Boolean
) {
    /**
     * Equality and hash use only id, so two instances with the same id count as one entry in a
     * set.
     */
    override fun equals(other: Any?): Boolean {
        return id == (other as? ChannelType)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmField
        val SUBSCRIBE: ChannelType =
            ChannelType("subscribe", "通知消息", soundEnabled = true, vibrationEnabled = true)

        val UPDATE: ChannelType =
            ChannelType("update", "应用更新", soundEnabled = false, vibrationEnabled = false)

        val ALL: Set<ChannelType> = setOf(SUBSCRIBE, UPDATE)
    }
}
