/*
 * View callbacks for the info update: loading toggles and a success notice.
 */
package app.member.editinfo

interface InfoUpdateView {
  fun notifyLoadingWithRequest(isLoading: Boolean)
  fun updateInfoSuccess()
}
