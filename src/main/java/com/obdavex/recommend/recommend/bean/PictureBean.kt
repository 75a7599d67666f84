/*
 * Holds one photo URL for HomeListBean.pictures; it may be null.
 */
package com.obdavex.recommend.recommend.bean

import lib.core.common.model.base.BaseBean

/**
 * 照片
 */
class PictureBean : BaseBean() {
    var image_url: String? = null
}
