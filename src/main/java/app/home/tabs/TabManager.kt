/*
 * Decides which bottom tabs the home screen shows and hands them to a TabsCallback. Four fixed
 * TabConfig values are built once. refreshTabs picks an ordered subset of them, based on whether
 * the member is female and on the remote module config. tabNameOf turns a tab tag into a fixed tab
 * name string.
 */
package app.home.tabs

import app.member.MemberManager
import app.tab.TabConfig
import com.obdavex.member.ui.TabMemberFragment
import com.obdavex.recommend.recommend_common.ui.HomeViewModel
import com.obdavex.videos.api.ui.TabVideosFragment
import com.obdavex.visitor.VisitorHomeFragment
import com.laifeiyu.R
import com.quabevex.conversation.ConversationTabFragment
import com.cydanix.feature.config.bean.VideoListAB
import feature.config.ConfigManager

internal class TabManager(private val listener: TabsCallback?, model: HomeViewModel?) {
    val mainTabKey = "main"
    val msgTabKey = "msg"
    val mineTabKey = ""
    val videosTabKey = "videos"

    private val mainTab: TabConfig =
        TabConfig(0, mainTabKey, "", R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, fragmentClass = VisitorHomeFragment::class.java)
    private val msgTab = TabConfig(
        1,
        msgTabKey,
        "",
        R.drawable.ic_tab_msg,
        R.drawable.ic_tab_msg_selected,
        fragmentClass = ConversationTabFragment::class.java
    )
    private val mineTab: TabConfig =
        TabConfig(
            id = 2,
            tag = mineTabKey,
            name = "",
            icon = R.drawable.ic_tab_mine,
            iconSelected = R.drawable.ic_tab_mine_selected,
            fragmentClass = TabMemberFragment::class.java
        )
    private val videosTab = TabConfig(
        id = 3,
        tag = videosTabKey,
        name = "",
        icon = R.drawable.ic_tab_video_pages,
        iconSelected = R.drawable.ic_tab_video_pages_selected,
        fragmentClass = TabVideosFragment::class.java
    )
    /**
     * Holds the tabs last sent to the listener. It starts empty, so the first refreshTabs call
     * always fills it and notifies the listener.
     */
    private val tabList = ArrayList<TabConfig>()


    /**
     * Matches the tag against the four keys in order; a tag that matches none of them yields an
     * empty name.
     */
    fun tabNameOf(tag: String?): String {
        return when (tag) {
            mainTabKey -> "moment_tab"
            msgTabKey -> "msg_tab"
            mineTabKey -> "my_tab"
            videosTabKey -> "video_tab"
            else -> ""
        }
    }

    fun refreshTabs() {
        // Female members always get main, messages and mine, and the video config is not checked
        // for them.
        val tabs = if (MemberManager.getMemberStore().getMember().isFemale()) {

            listOf(
                mainTab,
                msgTab,
                mineTab
            )
        } else {
            val mAppConfiguration = ConfigManager.getModuleConfig().get()
            // The videos tab is added second only when the module config exists, has video_list_ab
            // set and VideoListAB.isEnabled accepts it; otherwise the three-tab list is used.
            if (mAppConfiguration != null && mAppConfiguration.video_list_ab?.let { VideoListAB.isEnabled(it) } == true) {

                listOf(
                    mainTab,
                    videosTab,
                    msgTab,
                    mineTab
                )
            } else {

                listOf(
                    mainTab,
                    msgTab,
                    mineTab
                )
            }

        }
        // The list is replaced and the listener notified only when the tab count changes, for
        // example going from three tabs to four; a new list of the same length leaves both
        // untouched.
        if (tabList.size != tabs.size) {
            tabList.clear()
            tabList.addAll(tabs)
            listener?.addTabs(tabList)
        }
    }

}
