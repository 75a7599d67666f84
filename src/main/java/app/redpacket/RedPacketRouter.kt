/*
 * Opens the configured red packet H5 page in a webview dialog, adding the route's data value as a
 * URI-encoded data query parameter when one is present.
 */
package app.redpacket

import android.net.Uri
import app.member.config.MemberLog
import app.router.Router
import app.util.parse.isNullish
import app.router.route.Route2
import feature.config.ConfigManager

object RedPacketRouter {

    private const val TAG = "a"

    /**
     * 红包弹窗
     */
    fun showRedPacket(route: Route2): Any? {
        val data = route.getString("data")

        // A nullish data value opens the bare configured URL; otherwise a value such as a b is
        // appended as ?data=a%20b.
        val url = if (data.isNullish().not()) {
            "${ConfigManager.getConstantConfig().memberSetConstant.redPacketH5}?data=${Uri.encode(data)}"
        } else {
            ConfigManager.getConstantConfig().memberSetConstant.redPacketH5
        }
        MemberLog.logger.info(TAG, "showRedPacket:: url=$url")

        Router.navigateWithParams("/webview_dialog", "url" to url)
        return null
    }
}
