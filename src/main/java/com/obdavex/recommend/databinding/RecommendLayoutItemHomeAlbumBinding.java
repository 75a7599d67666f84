package com.obdavex.recommend.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so nothing is bound through this type.
 */
public final class RecommendLayoutItemHomeAlbumBinding implements ViewBinding {

}
