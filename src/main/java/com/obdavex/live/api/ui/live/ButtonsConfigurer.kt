/*
 * Sets up a TextHintBuilder with the given hint text, a cancel button that does nothing and a
 * recharge button that opens the payment route.
 */
package com.obdavex.live.api.ui.live

import app.member.dialog.TextHintBuilder

class ButtonsConfigurer(
    private val text: String
) : (TextHintBuilder) -> Unit {

    override fun invoke(builder: TextHintBuilder) {
        configure(builder)
    }

    private fun configure(builder: TextHintBuilder) {
        builder.setHint(text)
        builder.setNegativeButton("取消", CancelAction)
        builder.setPositiveButton("充值", RechargeAction)
    }
}
