package com.obdavex.feature.live.makeup.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, no bind method and no root; it holds nothing but the ViewBinding type.
 */
public final class LiveLayoutBeautyBoxBinding implements ViewBinding {
}
