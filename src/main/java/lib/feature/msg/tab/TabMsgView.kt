package lib.feature.msg.tab

/**
 * The message tab page, as its presenter sees it.
 */
interface TabMsgView
