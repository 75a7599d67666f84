/*
 * Turns an action string into navigation or an event. HTTP and HTTPS links go to openUrl, a few
 * fixed names post a bus event or build a route, and anything else, null included, does nothing.
 */
package app.im.handler

import app.common.event.EventBusUtils
import app.router.Router
import com.quabevex.conversation.bean.CallbackBean
import com.garsavo.event.CoinRuleEvent

object ActionRouter {
    fun openUrl(url: String?) {
        Router.createRoute("").addParameter("", url).build()
    }

    fun handleAction(action: String?) {
        when {
            // Links are checked first, so a URL never reaches the name matching below.
            action?.startsWith("https://") == true || action?.startsWith("http://") == true -> return openUrl(action)
        }
        when (action) {
            "LookCoinRule" -> {
                EventBusUtils.post(CoinRuleEvent())
            }
            "RealAuth" -> {
                Router.createRoute("/auth/start").build()
            }
            "SendGift" -> {
                EventBusUtils.post(CallbackBean().also { it.action = "showGift" })
            }
            "UploadAvatar" -> {
                Router.createRoute("/mine/mine_edit_info").build()
            }
        }
    }
}
