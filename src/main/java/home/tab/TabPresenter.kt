/*
 * Builds the ordered tab list for the screen and hands it to a TabCallback, choosing the tabs from
 * the current member and a module config flag. Badge updates for the message and me tabs find each
 * tab's position in that list and send a copied TabConfig for that slot. Until updateTabList has
 * run, the list is empty, so index lookups return -1 and badge calls send nothing. Other methods
 * fire independent requests: loading the recommend list into the view model, fetching a total
 * added to ShowCounter, queueing a conversation sync and uploading a location.
 */
package home.tab

import android.text.TextUtils
import app.conversation.callback.MsgLoadCallback
import app.conversation.callback.MsgSyncCallback
import app.core.common.api.enqueue
import app.log2.Log2
import app.member.MemberManager
import app.member.api2.GeoLocationApi
import app.im.handler.MessageSyncManager
import app.im.handler.ConversationParams
import app.network.api.ApiClient
import app.network.async.CallbackConfig
import app.tab.TabConfig
import com.laifeiyu.R
import common.ui.ShowCounter
import com.obdavex.member.ui.TabMemberFragment
import com.obdavex.recommend.recommend.ui.TabHomeFragment
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend_common.ui.HomeViewModel
import com.obdavex.videos.api.ui.TabVideosFragment
import com.quabevex.conversation.ConversationTabFragment
import com.cydanix.feature.config.bean.VideoListAB
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.msg.InsteadMsgBean
import feature.config.ConfigManager
import recommend.accost.repository.RecommendApi
import recommend.accost.repository.RecommendRepository
import retrofit2.Call
import retrofit2.Response

class TabPresenter(private val tabView: TabCallback?, val viewModel: HomeViewModel?) {

    private val tag = TabPresenter::class.java.simpleName

    /**
     * These tags are stored in each TabConfig and are what indexOfTab and toTabName match on.
     */
    val mainTag = "main"
    val msgTag = "msg"
    val meTag = "me"
    val videosTag = "videos"

    /**
     * The first argument is the id that the badge methods match on, and it can differ from the
     * tab's position: videosTab has id 3 but sits at index 1 in the four-tab list.
     */
    private val homeTab = TabConfig(0, mainTag, "首页", R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, fragmentClass = TabHomeFragment::class.java)
    private val msgTab = TabConfig(1, msgTag, "消息", R.drawable.ic_tab_msg, R.drawable.ic_tab_msg_selected, fragmentClass = ConversationTabFragment::class.java)
    private val meTab = TabConfig(2, meTag, "我的", R.drawable.ic_tab_mine, R.drawable.ic_tab_mine_selected, fragmentClass = TabMemberFragment::class.java)
    private val videosTab = TabConfig(3, videosTag, "视频", R.drawable.ic_tab_video_pages, R.drawable.ic_tab_video_pages_selected, fragmentClass = TabVideosFragment::class.java)

    /**
     * Holds the list last sent to tabView and is replaced only by updateTabList.
     */
    private val tabs = ArrayList<TabConfig>()

    /**
     * On failure the live data keeps its old value; a success carrying a null list sets it to
     * null.
     */
    fun observeHomeList() {
        RecommendRepository.loadRecommendAccost { isSuccess: Boolean, recommendAccostSquare: List<HomeListBean>? ->
            if (isSuccess) {
                viewModel?.homeListLiveData?.value = recommendAccostSquare
            }
        }
    }

    /**
     * A null or unknown tag maps to an empty string.
     */
    fun toTabName(tag: String?): String {
        return when (tag) {
            mainTag -> "moment_tab"
            msgTag -> "msg_tab"
            meTag -> "my_tab"
            videosTag -> "video_tab"
            else -> ""
        }
    }

    /**
     * Returns the position in the current list, not the tab id; for example, with the four-tab
     * list, msgTag gives 2. An empty tag or a tag not in the list gives -1.
     */
    fun indexOfTab(tabTag: String): Int {
        if (!TextUtils.isEmpty(tabTag)) {
            tabs.forEachIndexed { index, config ->
                if (tabTag == config.tag) {
                    return index
                }
            }
        }
        return -1
    }

    fun refreshLiveConfig() {
        // No request is made once ShowCounter reports it is not under its limit; any response is
        // handled by InsteadMsgRequest.
        if (!ShowCounter.isUnderLimit()) return
        val api = ApiClient.createDefaultService(RecommendApi::class.java)
        api.getInsteadMsg().enqueue(false, InsteadMsgRequest)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateTabList() {
        val member = MemberManager.memberStore.currentMember()
        val isFemale = member.isFemale()

        // Female members get three tabs. Others get videos in second place only when video_list_ab
        // is present and enabled.
        val tabConfig = when {
            isFemale -> listOf(homeTab, msgTab, meTab)
            else -> {
                val config = ConfigManager.getModuleConfig().get()
                val videoListAnother = config?.video_list_ab
                if (videoListAnother != null && VideoListAB.isEnabled(videoListAnother)) {
                    listOf(homeTab, videosTab, msgTab, meTab)
                } else {
                    listOf(homeTab, msgTab, meTab)
                }
            }

        }

        // Only two lists are possible here, and they have three and four tabs, so a size change is
        // enough to detect a switch. The first call always notifies, because the list starts
        // empty.
        if (tabs.size != tabConfig.size) {
            tabs.clear()
            tabs.addAll(tabConfig)
            tabView?.addTabs(tabs)
        }
    }

    /**
     * Scans the whole list and keeps the last match. Counts above 99 show "⋯". For example, 5
     * gives a visible badge "5", 150 gives "⋯", and 0 hides the badge.
     */
    fun setMessageBadge(count: Int) {
        var tabIndex = -1
        tabs.mapIndexed { index, config ->
            if (msgTab.id == config.id) {
                tabIndex = index
            }
        }
        Log2.debug(tag, "setMessageBadge::count=$count, tabIndex = $tabIndex")
        // A -1 means the message tab is not in the current list, so the view is left untouched.
        if (tabIndex >= 0) {
            tabView?.updateTab(tabIndex, msgTab.copy(showBadge = count > 0, badge = when {
                count > 99 -> "⋯"
                else -> count.toString()
            }))
        }
    }

    /**
     * Uses the same position lookup as setMessageBadge, but only toggles badge visibility on the
     * me tab.
     */
    fun setMeBadge(show: Boolean) {
        var meTabIndex = -1
        tabs.mapIndexed { index, config ->
            if (meTab.id == config.id) {
                meTabIndex = index
            }
        }
        if (meTabIndex >= 0) {
            tabView?.updateTab(meTabIndex, meTab.copy(showBadge = show))
        }
    }

    fun sendEvent(syncCallback: MsgSyncCallback? = null, msgLoadCallback: MsgLoadCallback? = null) {
        // Both callbacks are optional and are passed through unchanged to the sync queue.
        val queueItem = ConversationParams("0", "", syncCallback, msgLoadCallback)
        MessageSyncManager.enqueue(queueItem)
    }

    fun uploadLocation(latitude: Double, longitude: Double,
                       province: String?,
                       city: String?,
                       district: String?) {
        Log2.info(tag, "uploadLocation :: location = {$latitude, $longitude, $province, $city, $district}")
        // Coordinates are sent as strings and missing place names as empty strings; the outcome is
        // only logged.
        val map = HashMap<String, String>().apply {
            put("latitude", latitude.toString())
            put("longitude", longitude.toString())
            put("province", province ?: "")
            put("city", city ?: "")
            put("district", district ?: "")
        }
        val api = ApiClient.createDefaultService(GeoLocationApi::class.java)
        api.fetchGeoLocation(map).enqueue {
            onSuccess { success, response ->
                Log2.info(tag, "uploadLocation :: onResponse : success = $success, response = $response")
            }
            onError { exp ->
                Log2.error(tag, "uploadLocation :: onFailure : exp = ${exp?.message}")
            }
        }

    }

    /**
     * Registers only a response handler on the enqueue config.
     */
    object InsteadMsgRequest : (CallbackConfig<ResponseBaseBean<InsteadMsgBean>>) -> Unit {
        override fun invoke(p1: CallbackConfig<ResponseBaseBean<InsteadMsgBean>>) {
            p1.onResponse(InsteadMsgResponseHandler)
        }

        object InsteadMsgResponseHandler : (Call<ResponseBaseBean<InsteadMsgBean>>, Response<ResponseBaseBean<InsteadMsgBean>>) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<InsteadMsgBean>>, response: Response<ResponseBaseBean<InsteadMsgBean>>) {
                // An unsuccessful response, a null body or null data changes nothing, and only a
                // positive total is added to ShowCounter.
                if (!response.isSuccessful) {
                    return
                }

                response.body()?.data?.let { data ->
                    if (data.total > 0) {
                        ShowCounter.add(data.total)
                    }
                }
            }
        }

    }

}
