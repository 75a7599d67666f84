package feature.config.constant

/**
 * Fields are var so configurePayConstant can assign them in place.
 */
data class PayConstant(
    // H5 消费记录 链接
    var consumeH5: String = "",
    // H5 充值手续费说明 链接
    var poundageH5: String = "",
    // H5 连续充值赠送活动说明 链接
    var signH5: String = "",
    // H5 支付帮助依据 链接
    var helpH5: String = "",
    // H5 充值协议 链接
    var payAgreementH5: String = "",
)
