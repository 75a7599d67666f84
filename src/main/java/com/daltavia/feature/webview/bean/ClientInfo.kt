package com.daltavia.feature.webview.bean

import androidx.annotation.Keep
import app.network.api.ApiClient
import app.lib.base.network.header.HeaderProvider
import app.member.MemberManager
import webview.core.WebViewManager
import com.daltavia.core.common.bean.member.Member

/**
 * Each default is read when the instance is built, so it captures the member, token, host and
 * headers of that moment and does not follow later changes.
 */
@Keep
class ClientInfo(var current_member: Member? = MemberManager.getInstance().getCurrentMember(),
                 var api_key: String? = WebViewManager.getInstance().getApiKey(),
                 var code_tag: String? = WebViewManager.getInstance().getCodeTag(),
                 var channel: String? = WebViewManager.getInstance().getChannel(),
                 var auth_token: String? = ApiClient.getAuthToken(),
                 var httpUrl: String? = ApiClient.getInstance().getConfig().getHost(),
                 var headerParam: Map<String, String> = HeaderProvider.getHeaders()) {

}
