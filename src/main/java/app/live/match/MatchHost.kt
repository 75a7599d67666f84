/*
 * Callback contract for the screen hosting matching: implementers supply the child fragment
 * manager, source value and finish, while getFragment and showPlayState default to null and doing
 * nothing.
 */
package app.live.match

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface MatchHost {

    /**
     * 获取Host关联的子Fragment管理器
     */
    fun getChildFragmentManager(): FragmentManager?

    /**
     * 获取Host的Fragment
     */
    fun getFragment(): Fragment? = null

    /**
     * Host业务来源
     * @return 匹配业务的来源
     */
    fun getComefrom(): Int

    /**
     * 退出匹配
     */
    fun finish()

    /**
     * 播放状态更新
     * @param playing   true：正在播放;false:无匹配音
     */
    fun showPlayState(playing: Boolean) {
    }
}
