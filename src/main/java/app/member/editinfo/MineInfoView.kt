/*
 * View callbacks for the base-info load: loading state, a nullable result, or failure.
 */
package app.member.editinfo

import com.obdavex.member.data.bean.MineBaseInfoShowBean

interface MineInfoView {
  fun notifyLoadingWithRequest(isLoading: Boolean)
  fun getEditBaseInfoSuccess(response: MineBaseInfoShowBean?)
  fun getEditBaseInfoFail()
}
