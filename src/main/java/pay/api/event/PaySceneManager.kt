/*
 * Keeps the current purchase scene, event, target id and pay object type in process-wide state.
 * Route handlers write this state and reportPay reads it when it sends a pay_result event. A
 * report carries whatever values were set last, so the scene handlers must run before a purchase
 * is reported.
 */
package pay.api.event

import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.router.route.Route2
import app.util.parse.isNullish
import pay.api.PayApi

object PaySceneManager {
    private const val TAG = "f"

    /**
     * 购买入口场景
     */
    private var scene: String? = null
    /**
     * reportPay passes this as paySucceedReferScene, while scene goes in as paySucceedScene.
     */
    private var event: String? = null

    /**
     * 目标id
     */
    private var targetId: String? = null

    /**
     * Only updateScene sets this field, and when it is not nullish it replaces the fixed coin
     * object type in the report.
     */
    private var payObjectType: String? = null;

    /**
     * 默认搭讪事件
     */
    private var sceneEvents: MutableList<PaySceneValue> = ArrayList()

    /**
     * The service is looked up once, and if it is null reportPay logs but sends nothing.
     */
    private val analyticsService = Analytics.findService(UserPlugin::class.java)

    /**
     * All three fields are overwritten, so a call without targetId resets the target to null;
     * payObjectType is left unchanged.
     */
    fun setScene(scene: String?, event: String?, targetId: String? = null) {
        this.scene = scene
        this.event = event
        this.targetId = targetId
    }

    /**
     * 我的个人页面
     */
    fun sceneMyPage(@Suppress("UNUSED_PARAMETER") route: Route2): Any? {
        PayApi.payModule.info(TAG, "sceneMyPage:: ")
        // Both stored values are my_page, and the target id is cleared.
        setScene(PayObjectType.MY_PAGE.value, PaySceneType.MY_PAGE.value)
        return null
    }

    /**
     * 推荐搭讪场景
     */
    fun sceneRecommendSayHi(route: Route2): Any? {
        // Clearing first keeps only the latest recommended say-hi entry; count is only logged.
        sceneEvents.clear()
        val count = route.getInt("count")
        PayApi.payModule.info(TAG, "sceneRecommendSayHi:: count=$count")
        sceneEvents.add(PaySceneValue(PayObjectType.CHAT.value, PaySceneType.RECOMMEND_SAY_HI.value))
        setScene(PayObjectType.CHAT.value, PaySceneType.RECOMMEND_SAY_HI.value)
        return null
    }

    /**
     * 上报支付结果
     */
    fun reportPay(
        coin_count: String?,
        succeed: Boolean?,
        paymentAmount: String?
    ) {
        PayApi.payModule.info(TAG, "payScene:$scene,payEvent:$event,coin_count:$coin_count")
        // A null target is reported as an empty string.
        val targetId = targetId ?: ""
        val event = PayResultEvent("coin", coin_count, succeed, event, scene, paymentAmount,targetId)
        if (!payObjectType.isNullish()) event.put("pay_object_type",payObjectType)
        analyticsService?.track(event)
    }

    fun updateScene(route: Route2) {
        PayApi.payModule.info(TAG, "updateScene :: router:$route")
        val scene = route.get("scene")
        if (scene != null) {
            // The target id is only replaced when a scene is present, and a missing targetId then
            // becomes empty.
            this.scene = scene.toString()
            this.targetId = if (route.get("targetId") == null) "" else route.get("targetId")?.toString() ?: ""
        }
        // The event and the pay object type update independently, so keys missing from the route
        // keep their earlier values.
        val event = route.get("event")
        if (event != null) this.event = event.toString()
        val payObjectType =route.get("pay_object_type")
        if (payObjectType != null) this.payObjectType = payObjectType.toString()
    }
}
