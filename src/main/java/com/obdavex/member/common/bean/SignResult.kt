/*
 * JSON model holding a success flag; its companion getters expose two fixed string tags, one for
 * success and one for failure.
 */
package com.obdavex.member.common.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

/**
 * 签到结果
 */
@Keep
class SignResult(var success: Boolean = false,): JsonModel() {

    companion object {
        fun getTagSuccess() = TAG_SUCCESS
        fun getTagFail() = TAG_FAIL
        private val TAG_SUCCESS = "SignResultSuccess"
        private val TAG_FAIL = "SignResultFail"
    }
}
