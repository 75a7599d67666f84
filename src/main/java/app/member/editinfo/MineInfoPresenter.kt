/*
 * Loads the user's base info through MineInfoRepository, hiding loading once the callback returns,
 * then passes the result or a failure to MineInfoView.
 */
package app.member.editinfo

import app.member.profile.MineInfoRepository
import com.obdavex.member.data.bean.MineBaseInfoShowBean

class MineInfoPresenter(private val view: MineInfoView, private val model: MineInfoRepository)
  : MineInfoPresenterContract {

  override fun loadBaseInfo() {
    view.notifyLoadingWithRequest(true)
    model.fetchMineBaseInfo { isSuccess, response ->
      view.notifyLoadingWithRequest(false)
      if (isSuccess) {
        // The response may still be null here, which matches the view's nullable parameter.
        view.getEditBaseInfoSuccess(response)
      } else {
        view.getEditBaseInfoFail()
      }
    }
  }
}
