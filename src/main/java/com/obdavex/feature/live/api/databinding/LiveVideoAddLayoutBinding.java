/*
 * Wraps a layout whose root view is its only reference, handing that view back from getRoot() for
 * callers of the ViewBinding interface.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveVideoAddLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public LiveVideoAddLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
