package app.guard.device

/**
 * Keys and servers default to empty strings, and times are in milliseconds. The var fields can
 * still be changed after construction.
 */
data class DeviceConfig(
    // ALI_SDK
    val aliKey: String = "",
    val aliMaxInitCount: Int = 10, // ali_sdk init max counter
    val aliInitInternal: Long = 1000L, // sdk init interval in mills
    val aliMaxTokenLen: Int = 1024, // max token length

    // SM_SDK
    var smPubKey: String = "",
    var smProxyServer: String = "",
    val smConfServer: String =  "", // used when use self server
    var smOrg: String = "",
    var smAppId: String = "",
    val smArgs: Map<String, String> = mapOf(), // extra parameters
    var smMaxTokenLen: Int = 1024, // max token length
    val smMaxInitCount: Int = 20, // sdk init max counter
    val smMaxInitInternal: Long = 2000L, // sdk init interval in mills
    var smExcludes: Set<String> = setOf()
)
