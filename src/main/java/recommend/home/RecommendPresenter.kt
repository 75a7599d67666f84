/*
 * Turns user actions on the recommend home screen into repository requests, and sends each
 * asynchronous reply to a UI listener, a view model, the event bus or analytics. Most public
 * methods start one request, and its callback does the follow-up work, so results arrive only
 * after the call has returned. Greetings report coin usage to the analytics tracker. Privacy
 * replies are both stored in the view model and broadcast. Home list entries are mapped into
 * display beans.
 */
package recommend.home

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.common.event.EventBusUtils
import app.common.event.GiftEvent
import app.util.android.DateUtil
import app.util.android.JsonUtil
import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.obdavex.recommend.recommend.bean.event.QuickRecommendEvent
import com.obdavex.recommend.recommend.ui.AlbumBean
import com.obdavex.recommend.recommend.ui.RecommendUIBean
import com.obdavex.recommend.recommend.viewmodel.RecommendViewModel
import com.daltavia.core.common.bean.event.CommonEventBean
import common.ui.ShowCounter
import app.member.MemberManager
import recommend.feature.RecommendFeature
import recommend.privacy.PrivacyRepository
import storage.kv.KvStore

/**
 * 推荐页 Presenter：请求推荐列表、打招呼、任务与隐私设置，
 * 结果通过 [view] 回调或写入 [viewModel]。
 */
class RecommendPresenter(
    var view: RecommendUiListener,
    val viewModel: RecommendViewModel?
) {
    private val recommendRepository = RecommendRepository()
    private val privacyRepository = PrivacyRepository()

    /**
     * Greets a single user. The request list holds the user's id, or is empty when uiBean or its
     * id is null. On reply the floating pick UI is updated, the reply's gift is broadcast, and one
     * coin-consume event is tracked with refer event moment_say_hi.
     */
    fun pickUser(uiBean: RecommendUIBean?) {
        val list: MutableList<String> = ArrayList()
        uiBean?.id?.let { list.add(it) }
        recommendRepository.batchSayHello(list, 1) { bean ->
            view.notifyPickFloatUI(true, uiBean, bean)
            EventBusUtils.post(GiftEvent(bean.gift))
            // 埋点
            val event = TrackEvent("coin_consume_success")
            event.put("coin_consume_success_name", "msg")
            event.put("coin_consume_success_price", 1)
            event.put("coin_consume_success_refer_event", "moment_say_hi")
            event.put("coin_consume_success__type", "chat")
            event.put("target_user_id", uiBean?.id)
            Analytics.findService(SensorsTracker::class.java)?.track2(event)
        }
    }

    /**
     * Shows the sign-in prompt at most once per date string, and only when the current member is
     * male.
     */
    fun checkSignIn() {
        if (!MemberManager.getMemberStore().getCurrentMember().isMale()) {
            return
        }
        val preSignDay =
            KvStore.getPrimaryStore().getString("PREF_KEY_SIGN_DAY")
        if (!TextUtils.isEmpty(preSignDay) && preSignDay == DateUtil.getTodayString()) {
            return
        }
        // Today is stored before the prompt is shown. If the stored day is empty, the method
        // stores today and shows the prompt; a later call on the same day returns at the check
        // above.
        KvStore.getPrimaryStore().putString("PREF_KEY_SIGN_DAY", DateUtil.getTodayString())
        view.showSignIn()
    }

    fun refreshRecommend() {
        // The refresh request is sent only while ShowCounter reports it is under its limit;
        // otherwise nothing happens.
        if (ShowCounter.isUnderLimit()) {
            recommendRepository.refreshInsteadMsgCount()
        }
    }

    /**
     * Each call creates a fresh LiveData that stays empty until the repository callback fires.
     */
    fun loadRecommendList(
        page: Int,
        startAge: Int,
        endAge: Int
    ): LiveData<List<RecommendUIBean>?> {
        val data = MutableLiveData<List<RecommendUIBean>?>()
        recommendRepository.getHomeList(page, startAge, endAge) { beanList ->
            val uiBeanList: MutableList<RecommendUIBean> = ArrayList(beanList.size)
            for (bean in beanList) {
                val uiBean = RecommendUIBean()
                uiBean.id = bean.id
                uiBean.nickname = bean.nickname
                uiBean.sex = bean.sex
                uiBean.age = bean.age
                uiBean.avatar_url = bean.avatar_url
                // Only real_person == 1 marks the user as authenticated; any other value, null
                // included, gives false.
                uiBean.isAuth = bean.real_person == 1
                uiBean.info = bean.pledge_content ?: ""
                uiBean.distance = bean.distance ?: ""
                // Distance "2km" with online 1 gives "2km · 在线". Online 1 with a null or empty
                // distance gives "在线". Offline with "2km" gives "2km". Neither gives an empty
                // string.
                uiBean.activeInfo = when {
                    bean.distance?.isNotEmpty() == true && bean.online == 1 ->
                        "${bean.distance} · 在线"
                    bean.online == 1 -> "在线"
                    bean.distance?.isNotEmpty() == true -> bean.distance ?: ""
                    else -> ""
                }
                uiBean.online = bean.online
                // Albums stay null when pictures is null, and a picture without image_url becomes
                // an album with an empty URL.
                uiBean.albums = bean.pictures?.map {
                    AlbumBean().apply { image_url = it.image_url ?: "" }
                }
                uiBean.isVip = bean.vip ?: false
                uiBean.isGuard = bean.is_guardian ?: false
                uiBeanList.add(uiBean)
            }
            // Results are published through the returned LiveData and viewModel.recommendData.
            // toList hands observers a copy of the built list.
            data.value = uiBeanList.toList()
            viewModel?.recommendLiveData?.value = uiBeanList.toList()
        }
        return data
    }

    fun loadPrivacy() {
        // A non-null reply broadcasts its personalized-recommend flag, while the view model
        // receives the reply even when it is null.
        privacyRepository.fetchPrivacyList { privacyBean ->
            // 通知个性化推荐开关状态
            if (privacyBean != null) {
                val commonEventBean = CommonEventBean()
                commonEventBean.personalized_recommend = privacyBean.personalized_recommend
                EventBusUtils.post(commonEventBean)
            }
            viewModel?.privacyLiveData?.value = privacyBean
        }
    }

    fun loadTaskCount() {
        recommendRepository.getTaskList { bean ->
            val count = (bean.newbie?.sumOf { it.amount ?: 0 }) ?: 0
            view.notifyTask(count)
        }
    }

    fun pickMore(pickList: List<String>?) {
        RecommendFeature.feature.i("mydata", "pickMore :: ${JsonUtil.instance.toJson(pickList)}")
        // A null pickList is logged but sends no request.
        pickList?.let { list ->
            recommendRepository.batchSayHello(list, 3) {
                // The reply is ignored. One QuickRecommendEvent is posted, then one coin-consume
                // event is tracked per id, so three ids give three events.
                EventBusUtils.post(QuickRecommendEvent())
                list.forEach { pickId ->
                    val event = TrackEvent("coin_consume_success")
                    event.put("coin_consume_success_name", "msg")
                    event.put("coin_consume_success_price", 1)
                    event.put("coin_consume_success_refer_event", "recommend_say_hi")
                    event.put("coin_consume_success__type", "chat")
                    event.put("target_user_id", pickId)
                    Analytics.findService(SensorsTracker::class.java)?.track2(event)
                }
            }
        }
    }

    fun pokeUser(uiBean: RecommendUIBean?) {
        // The id is passed even when null, and the reply updates the floating pick UI as in
        // pickUser.
        recommendRepository.sayHello(uiBean?.id) {
            view.notifyPickFloatUI(true, uiBean, it)
        }
    }

    fun setPersonalizedRecommend(key: String, newStatus: Int) {
        privacyRepository.setPrivacy(key, newStatus) { success ->
            val privacyBean = PrivacyBean()
            // The published flag follows the request result: success gives newStatus and
            // failure gives 0.
            privacyBean.personalized_recommend = if (success) newStatus else 0
            // The view model and the event bus get the same flag, so both agree after each
            // attempt.
            viewModel?.privacyLiveData?.value = privacyBean
            val commonEventBean = CommonEventBean()
            commonEventBean.personalized_recommend = privacyBean.personalized_recommend
            EventBusUtils.post(commonEventBean)
        }
    }
}
