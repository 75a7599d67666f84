/*
 * Holds intimacy and letter level counters, all starting at zero. The letter icon shows only when
 * mValidRound is above 20, so a value of 20 gives false and 21 gives true.
 */
package com.garsavo.bean

import app.common.model.JsonModel

class IntimacyBean : JsonModel() {
    var mComplete = false
    var mLetterLevel = 0
    var mLetterRes = 0
    var mLetterSubLevel = 0
    var mCurrentLevel = 0
    var mPreLevel = 0
    var mValidRound = 0
    val isShowLetterIcon: Boolean
        get() = mValidRound > 20
}
