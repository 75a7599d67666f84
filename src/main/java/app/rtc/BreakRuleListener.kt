package app.rtc

/**
 * Told when the room's video is taken down for breaking the rules, or put back.
 */
interface BreakRuleListener {
    fun onBreakRuleStateChange(state: Boolean)
}
