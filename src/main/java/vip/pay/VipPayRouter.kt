/*
 * Opens the buy-VIP page only after the VIP detail has loaded. openRoute starts an asynchronous
 * detail request and returns null at once, and BuyVipRoute, the request's callback, builds the
 * "/pay/buy_vip" route with the privileges.
 */
package vip.pay

import app.log2.Log2
import app.log2.Logger
import app.router.Router
import app.router.route.Route2
import com.quararo.pay.vip.bean.VipDetailBean
import vip.pay.data.ProductRepositoryImpl

object VipPayRouter {

    val payFeature: Logger = Log2.createLogger("feature:pay-api")


    object BuyVipRoute : ((Boolean, String?, VipDetailBean?) -> Unit) {

        override fun invoke(isSuccess: Boolean, error: String?, bean: VipDetailBean?) {
            // A failed load or a null bean opens nothing, and the error text is dropped.
            if (isSuccess && bean != null) {
                val route = Router.createRoute("/pay/buy_vip")
                route.addParameter("bannerData", bean.privileges)
                route.build()
            }
        }
    }

    fun openRoute(route: Route2): Any? {
        val repository = ProductRepositoryImpl()
        repository.loadVipDetail(VipPayRouter.BuyVipRoute)
        return null
    }

}
