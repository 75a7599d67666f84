/*
 * The key strings are what the factory matches on and what AliPayHandler reports in its result.
 */
package app.pay.core.model

enum class PayMethod2(val key: String) {
    ALI("alipay"),

    WX("weixin"),

    ALISDK("alisdk"),

    WXSDK("wxsdk")
}
