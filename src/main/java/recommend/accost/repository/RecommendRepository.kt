/*
 * Wraps the accost network calls and the rules that decide whether the accost popup may appear
 * today. loadRecommendAccost first asks shouldShowAccost, then fetches the popup's user list; a
 * 50002 reply stores today's date, and shouldShowAccost then returns false until the date changes.
 * postAccost turns a single successful accost into member and gift events. fetchInsteadMsg adds a
 * positive total to ShowCounter. Results arrive through enqueue callbacks, so listeners run after
 * these methods return.
 */
package recommend.accost.repository

import app.log2.Log2
import app.network.api.ApiClient
import storage.kv.KvStore
import app.util.android.DateUtil
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.core.common.api.ApiErrorHandler
import app.core.common.api.enqueue
import app.common.event.MemberEvent
import app.common.event.EventBusUtils
import app.common.event.GiftEvent
import common.ui.DialogHelper
import common.ui.ShowCounter
import common.ui.ToastUtils
import app.member.MemberManager
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.bean.member.Member

object RecommendRepository {

    /**
     * 获取是否弹出搭讪弹窗
     * @param listener 回调，Boolean为是否展示，List<HomeListBean>?为用户列表
     */
    fun loadRecommendAccost(listener: ((Boolean, List<HomeListBean>?) -> Unit)?) {
        Log2.d("RecommondRepository", "getRecommendAccost::")
        // When the local rules already say no, the listener gets false and null and no request is
        // made.
        if (!shouldShowAccost()) {
            listener?.invoke(false, null)
            return
        }
        ApiClient.createDefaultService(AccostApi::class.java)
            .getAccostPop()
            .enqueue(false) {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        response.body()?.let { data ->
                            if (data.code == 0 && data.data != null) {
                                listener?.invoke(true, data.data)
                            } else if (data.code == 50002) {
                                val storage = KvStore.getPrimaryStore()
                                storage.putString(
                                    "no_show_accost_dialog_time",
                                    DateUtil.getTodayString()
                                )
                                listener?.invoke(false, null)
                            } else {
                                listener?.invoke(false, null)
                            }
                        } ?: listener?.invoke(false, null)
                    } else {
                        // Non-2xx replies are parsed for an error code, so the same 50002 rule
                        // applies to them as well.
                        val result: ApiResult? = ApiErrorHandler.parseResponse(response)
                        if (result != null && result.code == 50002) {
                            val storage = KvStore.getPrimaryStore()
                            storage.putString(
                                "no_show_accost_dialog_time",
                                DateUtil.getTodayString()
                            )
                        }
                        listener?.invoke(false, null)
                    }
                }
            }
    }

    /**
     * 请求 instead_msg，total 大于0时累加到计数
     */
    fun fetchInsteadMsg() {
        ApiClient.createDefaultService(RecommendApi::class.java)
            .getInsteadMsg(isLoop = 1)
            .enqueue(false) {
                onResponse { call, response ->
                    if (response.isSuccessful) {
                        val insteadMsg = response.body()?.data ?: return@onResponse
                        // A missing body or data returns early; a zero or negative total adds
                        // nothing.
                        if (insteadMsg.total > 0)
                            ShowCounter.add(insteadMsg.total)
                    }
                }
            }
    }

    /** 搭讪
     * @param ids 要搭讪的用户ID
     * @param singleMember 单个搭讪时传入的用户信息
     * */
    fun postAccost(ids: List<String>?, singleMember: HomeListBean?, listener: ((Boolean, String) -> Unit)?) {
        Log2.d(
            "RecommendAccostPresenter",
            "postAccost :: ids size = ${ids?.size}\nsingleMember = ${singleMember}"
        )
        ApiClient.createDefaultService(AccostApi::class.java)
            .accost(ids, 3)
            .enqueue(false) {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.code == 0) {
                            // 单个搭讪且有会话ID时，发出会话事件和礼物事件
                            if ((ids?.size ?: 0) <= 1 && !data.data?.conversation_id.isNullish()) {
                                // Only nickname and avatar_url are copied from singleMember; if
                                // singleMember is null, both stay null.
                                var memberEntry = Member()
                                memberEntry.nickname = singleMember?.nickname
                                memberEntry.avatar_url = singleMember?.avatar_url
                                EventBusUtils.post(
                                    MemberEvent(
                                        true, memberEntry, data.data?.conversation_id
                                    )
                                )
                                EventBusUtils.post(GiftEvent(data.data?.gift))
                            } else {
                                ToastUtils.show("搭讪成功，快去多多聊天吧~")
                            }
                            // The string passed to the listener is empty on every path.
                            listener?.invoke(true, "")
                        } else {
                            // Writing the body to JSON and reading it back as ApiResult converts
                            // it into the type handleApiError takes.
                            val _data = JsonUtil.fromJson(
                                JsonUtil.toJson(data),
                                ApiResult::class.java
                            )
                            ApiErrorHandler.handleApiError(DialogHelper.getContext(), _data)
                            listener?.invoke(false, "")
                        }
                    } else {
                        ApiErrorHandler.parseAndHandle(DialogHelper.getContext(), response)
                        listener?.invoke(false, "")
                    }
                }
                // Transport failures go to handleException with a fallback message, and the
                // listener still gets false.
                onFailure { _, throwable ->
                    var message = "请求失败"
                    ApiErrorHandler.handleException(
                        DialogHelper.getContext(),
                        throwable,
                        message
                    )
                    listener?.invoke(false, "")
                }
            }
    }

    /**
     * 是否展示搭讪弹窗：
     * 1、用户不是女生；
     * 2、今日未记录“不再显示”；
     * 3、当日的 show_accost_dialog_switch 开关为开启（默认开启）；
     */
    fun shouldShowAccost(): Boolean {
        val mine = MemberManager.getMemberStore().getMember()
        val noShowAccostDialogTime = KvStore.getPrimaryStore().getString(
            "no_show_accost_dialog_time"
        )
        // The key combines the member id and today's date, so id 42 gives
        // show_accost_dialog_switch_42_ followed by today's string; each new day reads a fresh key
        // that defaults to true, and a null member puts null into the key.
        val showAccostDialogSwitch: Boolean =
            KvStore.getPersistentStore().getBoolean(
                "show_accost_dialog_switch_${mine?.id}_${DateUtil.getTodayString()}",
                true
            )
        Log2.d(
            "RecommondRepository", "getRecommendAccost :: " +
                    "noShowAccostDialogTime = $noShowAccostDialogTime, " +
                    "showAccostDialogSwitch = $showAccostDialogSwitch"
        )
        // All three conditions must hold; the no-show date is read from the primary store, while
        // the switch is read from the persistent store.
        return !mine.isFemale() &&
                noShowAccostDialogTime != DateUtil.getTodayString() &&
                showAccostDialogSwitch
    }
}
