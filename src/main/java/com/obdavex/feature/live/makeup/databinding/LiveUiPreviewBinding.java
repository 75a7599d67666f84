/*
 * Wraps the live preview screen: a RelativeLayout root holding the beauty control panel and a
 * GLSurfaceView used for the preview. inflate creates the layout and hands its root to bind, which
 * looks up both views and fails with a NullPointerException naming the first absent ID. All three
 * references are public final fields, and getRoot returns the same root.
 */
package com.obdavex.feature.live.makeup.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.live.makeup.R;
import com.obdavex.live.makeup.beautypanel.FuBeautyControlView;

public final class LiveUiPreviewBinding implements ViewBinding {
    @NonNull
    public final FuBeautyControlView beautyControlView;
    @NonNull
    public final GLSurfaceView previewSurface;
    /**
     * Public here, unlike the root fields of the other bindings, so callers can read it directly
     * or through getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    public LiveUiPreviewBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final FuBeautyControlView beautyControlView,
        @NonNull final GLSurfaceView previewSurface
    ) {
        this.rootView = rootView;
        this.beautyControlView = beautyControlView;
        this.previewSurface = previewSurface;
    }

    @NonNull
    public static LiveUiPreviewBinding bind(@NonNull final View root) {
        // Keeps the last ID searched so the throw below can name it.
        int id;
        missingId: {
            // missing resource ID.
            id = R.id.fu_base_bottom;
            // The control panel is looked up first, so if both views are absent, fu_base_bottom is
            // the ID reported.
            final FuBeautyControlView beautyControlView = root.findViewById(id);
            if (beautyControlView != null) {
                id = R.id.live_preview_surface;
                final GLSurfaceView previewSurface = root.findViewById(id);
                if (previewSurface != null) {
                    // Reached only when both lookups succeed; root must be a RelativeLayout or the
                    // cast throws ClassCastException.
                    return new LiveUiPreviewBinding((RelativeLayout) root, beautyControlView, previewSurface);
                }
            }
        }

        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LiveUiPreviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // The parent is passed so the root gets matching layout params, but attaching is left to
        // the next step.
        final View root = inflater.inflate(R.layout.live_ui_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding happens after the optional attach, so the lookups see the same view tree either
        // way.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
