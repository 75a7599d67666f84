/*
 * Declares how a presenter hands tab configurations to the view showing them.
 */
package home.tab

import app.tab.TabConfig

interface TabCallback {
    fun updateTab(index: Int, config: TabConfig)

    fun addTabs(list: List<TabConfig>)
}
