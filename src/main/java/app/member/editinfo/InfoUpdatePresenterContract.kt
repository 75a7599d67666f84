/*
 * Presenter contract for submitting edited user info as a field map.
 */
package app.member.editinfo

/**
 * @Description: 跟新用户信息的简易MVP-Presenter接口
 */
interface InfoUpdatePresenterContract {
  fun updateInfo(map: Map<String, Any>)
}
