package push.info

/**
 * 透传消息信息
 */
data class PushInfo(

    /**
     * 应用内的消息 ID
     */
    val messageId: String = "",

    /**
     * 单推的任务 ID（离线消息的任务 ID）
     */
    val taskId: String = "",
) {
    /**
     * Both fields default to an empty string, so unset IDs print blank.
     */
    override fun toString(): String {
        return "PushInfo(messageId = $messageId, taskId = $taskId)"
    }
}
