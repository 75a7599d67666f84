/*
 * Loads member base info through the shared ProfileApi. A null api or call returns without calling
 * cb, a non-2xx response or a failure gives (false, null), and a 2xx response passes the body
 * data, which may be null.
 */
package app.member.profile

import app.core.common.api.enqueue
import com.obdavex.member.data.bean.MineBaseInfoShowBean

class MineInfoRepository : BaseRepository() {

    fun fetchMineBaseInfo(cb: (Boolean, MineBaseInfoShowBean?) -> Unit) {
        val call = api?.getMemberConfigurations() ?: return
        call.enqueue(true) {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    cb(true, response.body()?.data)
                } else {
                    cb(false, null)
                }
            }
            onFailure { _, _ ->
                cb(false, null)
            }
        }
    }
}
