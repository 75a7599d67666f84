/*
 * Single-method contract for reporting an activation for a scene; lambdas can implement it.
 */
package app.market.report

import market.active.upload.ActiveScene

fun interface ActiveReporter {
    fun report(scene: ActiveScene)
}
