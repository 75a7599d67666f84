package com.obdavex.recommend.recommend_common.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or view references of its own.
 */
public final class RecommendDialogItemRecommendBinding implements ViewBinding {

}
