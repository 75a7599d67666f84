/*
 * Abstract data-binding base class. Its constructor receives the loading view, the included
 * default-diagram binding, the RecyclerView and the refresh layout, but keeps none of them and
 * forwards only obj, view and i11.
 */
package com.obdavex.member.focus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public abstract class MemberFocusFriendLayoutBinding extends ViewDataBinding {
    public MemberFocusFriendLayoutBinding(Object obj, View view, int i11, UiKitLoadingView uiKitLoadingView, MemberFocusDefaultDiagramBinding memberFocusDefaultDiagramBinding, RecyclerView recyclerView, UiKitRefreshLayout uiKitRefreshLayout) {
        super(obj, view, i11);
    }
}
