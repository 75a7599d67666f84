/*
 * Refreshes base info by calling BaseInfoViewModel.update with null.
 */
package app.member.config

import com.obdavex.member.ui.baseinfo.BaseInfoViewModel

/**
 * BaseInfo 数据刷新器
 */
object BaseInfoRefresher {

    fun refresh() {
        BaseInfoViewModel.update(null)
    }
}
