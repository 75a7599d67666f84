package com.obdavex.business.gift.common.bean

import com.daltavia.core.common.bean.gift.GiftSend

/**
 * A sweetheart gift's effect: the sound under svga_res and the line of text it shows.
 */
class EffectSweetheartBean : GiftSend() {
    var audioFilePath: String? = null
    var content: String? = null
}
