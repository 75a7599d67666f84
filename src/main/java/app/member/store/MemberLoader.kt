/*
 * Supplies a default member loading flow: implementers provide only loadMemberJson. loadMember
 * then parses that JSON on a background thread and passes the Member, or null when no JSON
 * arrived, to its callback on the main thread.
 */
package app.member.store

import app.util.android.JsonUtil
import app.queue.ThreadUtils
import com.daltavia.core.common.bean.member.Member

// 这个接口实现自动读取用户信息的默认实现，如果子类需要控制获取过程，需要覆盖当前接口
interface MemberLoader {
    /**
     * 异步加载用户数据
     * 返回主线程
     */
    fun loadMember(callback: (Member?) -> Unit) {
        loadMemberJson { memberJson ->
            ThreadUtils.runInBackground {
                val member = if (memberJson != null) {
                    JsonUtil.fromJson(memberJson, Member::class.java)
                } else {
                    null
                }

                ThreadUtils.runOnMainThread {
                    callback(member)
                }
            }
        }
    }

    fun loadMemberJson(callback: ((String?) -> Unit)?)
}
