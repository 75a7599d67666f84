/*
 * Gathers the current member, the API key, code tag and channel from the global headers, the
 * member token, the server URL and the header map into one object. Each default is evaluated when
 * an instance is built, so it holds the values current at that moment and does not follow later
 * changes.
 */
package com.daltavia.feature.webview.bean

import androidx.annotation.Keep
import app.core.Sdk
import app.lib.base.network.header.HeaderProvider
import app.member.MemberManager
import com.daltavia.core.common.bean.member.Member

@Keep
class ClientInfo(var current_member: Member? = MemberManager.getMemberStore().getCurrentMember(),
                 var api_key: String? = Sdk.config.featureConfig.globalHeaders.apiKey,
                 var code_tag: String? = Sdk.config.featureConfig.globalHeaders.codeTag,
                 var channel: String? = Sdk.config.featureConfig.globalHeaders.channel,
                 var auth_token: String? = MemberManager.getToken(),
                 var httpUrl: String? = Sdk.config.apiConfig.serverUrl,
                 var headerParam: Map<String, String> = HeaderProvider.getHeaders()) {

}
