package app.rtc.model

/**
 * A user's part in a room, with the engine role [value] it is joined as: the presenter and the
 * speakers on the mic broadcast (1), the audience only receives (2).
 */
enum class ClientRole(val value: Int) {
    PRESENT(1),
    MIC_SPEAKER(1),
    AUDIENCE(2)
}
