/*
 * On load, posts the list and bean to RecommendRepository and, only when that request succeeds,
 * sets the view model's loading LiveData to true; a failed request changes nothing.
 */
package app.recommend.home

import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend_common.ui.HomeViewModel
import recommend.accost.repository.RecommendRepository

class HomeListPresenter(var viewModel: HomeViewModel?) : HomeListCallback {

    override fun onLoaded(list: List<String>, homeListBean: HomeListBean?) {
        RecommendRepository.postAccost(list, homeListBean) { requestSuccess: Boolean, parsedResult: String ->
            if (requestSuccess) {
                // viewModel is nullable and mutable, so clearing it skips this update.
                viewModel?.loadingLiveData?.value = true
            }
        }
    }
}
