package com.obdavex.videos.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and no bind method, so it holds no views.
 */
public final class VideosRecycleviewFooterBinding implements ViewBinding {}
