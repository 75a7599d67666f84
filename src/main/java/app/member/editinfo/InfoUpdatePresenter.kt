/*
 * Turns a map of edited profile fields into a request body and submits it through
 * ProfileInfoUpdater, showing loading on InfoUpdateView before the call and hiding it in the
 * callback.
 */
package app.member.editinfo

import app.member.profile.ProfileInfoUpdater
import app.feature.member.common.helper.RequestBodyFactory

class InfoUpdatePresenter(private val view: InfoUpdateView, private val model: ProfileInfoUpdater)
  : InfoUpdatePresenterContract {

  override fun updateInfo(map: Map<String, Any>) {
    view.notifyLoadingWithRequest(true)
    val convertRequest2Json = RequestBodyFactory.fromMap(map)
    model.submitInfo(convertRequest2Json){ isSuccess,_ ->
      view.notifyLoadingWithRequest(false)
      // Only success reaches the view; a failed submit just ends loading with no failure callback.
      if (isSuccess){
        view.updateInfoSuccess()
      }
    }
  }
}
