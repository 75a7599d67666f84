/*
 * Keeps member status beans in an unsynchronized in-memory HashMap keyed by user id, filled singly
 * or from a list and read back by id. In putAllStatus, beans with a null id share one key and
 * overwrite each other.
 */
package app.im.handler

import com.garsavo.bean.net.MemberExtendBean
import java.util.HashMap

object MemberStatusCache {
    private val statusMap = HashMap<String, MemberExtendBean.MemberStatusBean>()

    private val loadTimeSeconds = (System.currentTimeMillis() + 59000) / 1000

    fun getStatus(userId: String): MemberExtendBean.MemberStatusBean? {
        return statusMap[userId]
    }

    fun putStatus(userId: String, status: MemberExtendBean.MemberStatusBean) {
        statusMap[userId] = status
    }

    fun putAllStatus(data: List<MemberExtendBean.MemberStatusBean>) {
        data.forEach {
            statusMap[it.id ?: ""] = it
        }
    }
}
