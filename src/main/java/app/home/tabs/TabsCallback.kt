/*
 * Receives tab lists from TabManager, either as a full set or as one tab replaced by index.
 */
package app.home.tabs

import app.tab.TabConfig

internal interface TabsCallback {
    fun addTabs(list: List<TabConfig>)
    fun updateTab(index: Int, config: TabConfig)
}
