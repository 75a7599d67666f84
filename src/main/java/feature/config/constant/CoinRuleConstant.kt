package feature.config.constant

/**
 * The page that explains the coin rules of chatting.
 */
data class CoinRuleConstant(
    var url: String = "",
)
