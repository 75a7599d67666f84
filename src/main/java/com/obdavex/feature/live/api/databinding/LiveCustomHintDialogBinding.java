package com.obdavex.feature.live.api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that declares no members of its own.
 */
public final class LiveCustomHintDialogBinding implements ViewBinding {
}
