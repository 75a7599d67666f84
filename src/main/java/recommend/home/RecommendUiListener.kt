/*
 * Callbacks the recommend home screen implements so that a controller can drive floating pick UI,
 * tasks, sign-in, match navigation and gift effects.
 */
package recommend.home

import com.obdavex.recommend.recommend.ui.RecommendUIBean
import com.obdavex.recommend.recommend.bean.SayHelloBean

interface RecommendUiListener {
    fun notifyPickFloatUI(show: Boolean, uiBean: RecommendUIBean?, sayHello: SayHelloBean)
    fun notifyTask(task: Int)
    fun showSignIn() :Unit
    fun jumpToMatch(startTime: Long, isLongInternal: Boolean)
    fun showGiftEffect(item: SayHelloBean)
}
