/*
 * Gives typed access to the views of auth_fragment_phone, a layout that has no binding variables.
 * bind looks up back_btn, embedded_container, loading_view and title_tv under the given root, in
 * that order, and throws on the first one that is missing. The root itself must be a
 * ConstraintLayout. inflate creates the layout, adds it to the parent when asked, and then runs
 * bind on it.
 */
package com.obdavex.feature.auth.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.auth.phone.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class AuthFragmentPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * Receives all four views found by bind, but embeddedContainer and titleTv are only checked
     * there and are not stored.
     */
    public AuthFragmentPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull FrameLayout embeddedContainer,
            @NonNull UiKitLoadingView loadingView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is what bind needs; the view is added to the parent by hand below.
        View view = inflater.inflate(R.layout.auth_fragment_phone, root, false);
        if (attachToRoot) {
            // attachToRoot true with a null root fails here with a NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AuthFragmentPhoneBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id in id before searching, so after a break id names the view
        // that was missing.
        missingId: {
            id = R.id.back_btn;
            final ImageView backBtn = view.findViewById(id);
            if(backBtn == null) {
                break missingId;
            }
            id = R.id.embedded_container;
            final FrameLayout embeddedContainer = view.findViewById(id);
            if(embeddedContainer == null) {
                break missingId;
            }
            id = R.id.loading_view;
            final UiKitLoadingView loadingView = view.findViewById(id);
            if(loadingView == null) {
                break missingId;
            }
            id = R.id.title_tv;
            final TextView titleTv = view.findViewById(id);
            if(titleTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            return new AuthFragmentPhoneBinding(((ConstraintLayout)view), backBtn
                    , embeddedContainer, loadingView, titleTv);
        }
        // For example, a layout without loading_view passes the first two checks and throws with
        // the resource name of loading_view.
        final java.lang.String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
