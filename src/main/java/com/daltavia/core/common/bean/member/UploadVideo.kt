package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * The status field holds one of the STATUS_* codes below; null means the payload carried no
 * status.
 */
class UploadVideo(
    // 视频状态
    var status: Int?,
    // 视频文件url
    var url: String?,
    // 视频文件预览图
    var preview: String?
) : JsonModel() {

    /**
     * These codes are not ordered by progress: in-progress is 3 and failed is 2.
     */
    companion object {
        // 未认证
        const val STATUS_UNDEFINED = 0

        // 已认证
        const val STATUS_VERIFIED = 1

        // 认证失败
        const val STATUS_VERIFY_FAILED = 2

        // 认证中
        const val STATUS_VERIFING = 3
    }
}
