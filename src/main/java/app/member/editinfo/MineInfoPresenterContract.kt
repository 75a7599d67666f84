/*
 * Presenter contract for loading the user's base info shown for editing.
 */
package app.member.editinfo

/**
 * @Description: 加载用户基本信息的简易MVP-Presenter接口
 */
interface MineInfoPresenterContract {
  fun loadBaseInfo()
}
