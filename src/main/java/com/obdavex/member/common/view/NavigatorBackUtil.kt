/*
 * Guards back navigation. safePopBack runs its checks in order and returns a code: -1 for a null
 * or dead fragment, -2 when the fragment is not on top, -3 when the state is saved, -4 for a
 * repeat within 350 ms, and 1 after popping. The debounce state lives in this process-wide object
 * and is only updated on a successful pop. setBackIcon styles an ImageView and connects its click
 * to safePopBack.
 */
package com.obdavex.member.common.view

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.member2.MemberCommonRouter
import app.navigation.NavigationManager
import app.uikit.DimenUtil
import app.util.android.isFragmentAlive
import com.obdavex.member.common.R

object NavigatorBackUtil {

    /**
     * Shared by all fragments. A null value counts as 0, so the first call is never debounced.
     */
    private var lastClickTime: Long? = null
    private var lastFragmentName: String? = null

    /**
     * 安全的返回上一页工具方法
     */
    fun safePopBack(fragment: Fragment?): Int {
        MemberCommonRouter.logger.e(NavigatorBackUtil::class.java.name ?: "safePopback", "safePopback::")
        if (fragment == null || !isFragmentAlive(fragment)) {
            MemberCommonRouter.logger.e("safePopback", "safePopback:: this.exist is not true")
            return -1
        }

        // 判断当前fragment是否是TopFragment，如果不是pass掉
        NavigationManager.getCurrentFragment()?.run {
            // The fragment's class name is compared with the top fragment's tag, and a top
            // fragment with no tag skips this check.
            if (this.tag != null && fragment::class.java.name != this.tag) {
                MemberCommonRouter.logger.e(fragment::class.java.name, "safePopback:: this fragment is not top fragment, so pass")
                return -2
            }
        }

        // 状态已保存时不能执行popBack，所以pass掉
        fragment.parentFragmentManager.run {
            if (isStateSaved) {
                MemberCommonRouter.logger.e(fragment::class.java.name, "safePopback:: parentFragmentManager isStateSaved, cannot perform popBack, so pass")
                return -3
            }
        }

        // 在350毫秒之内相同页面不能多次调用跳转
        if (System.currentTimeMillis() - (lastClickTime ?: 0L) < 350 && lastFragmentName == fragment::class.java.name) {
            MemberCommonRouter.logger.e(fragment::class.java.name, "safePopback:: same fragment, second call this method is so closed, pass")
            return -4
        }

        NavigationManager.popBackStack()
        // The timestamp and name are recorded only after a pop actually happens.
        lastClickTime = System.currentTimeMillis()
        lastFragmentName = fragment::class.java.name

        return 1
    }

    fun setBackIcon(view: ImageView?, fragment: Fragment?) {
        // A null fragment leaves the view completely unchanged.
        fragment?.run {
            val padding = DimenUtil.dp(10f)
            view?.setPadding(padding, padding, padding, padding)
            view?.visibility = View.VISIBLE
            view?.setImageResource(R.drawable.member_icon_back)
            view?.setOnClickListener {
                // The result code is ignored, so a blocked tap does nothing visible.
                safePopBack(fragment)
            }
        }
    }
}
