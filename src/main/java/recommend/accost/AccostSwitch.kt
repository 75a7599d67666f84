/*
 * Holds one mutable process-wide flag for the accost popup, off by default.
 */
package recommend.accost

/**
 * 搭讪弹窗相关的开关
 */
object AccostSwitch {
    var enabled = false
}
