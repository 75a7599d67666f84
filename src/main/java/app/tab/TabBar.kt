/*
 * Declares a tab bar type that adds nothing to EventBaseModel.
 */
package app.tab

import app.common.event.EventBaseModel

class TabBar:EventBaseModel() {
}
