/*
 * Receives a loaded list of strings with its optional HomeListBean.
 */
package app.recommend.home

import com.obdavex.recommend.recommend_common.beans.HomeListBean

interface HomeListCallback {
    fun onLoaded(list: List<String>, homeListBean: HomeListBean?)
}
