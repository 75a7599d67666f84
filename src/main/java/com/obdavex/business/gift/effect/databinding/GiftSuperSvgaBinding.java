/*
 * Binds gift_super_svga: a FrameLayout root holding one EffectView that plays the SVGA animation.
 * inflate hands the root to bind, which either stores the view or throws.
 */
package com.obdavex.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.effect.EffectView;
import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_super_svga: the SVGA animation of a gift effect.
 */
public final class GiftSuperSvgaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EffectView effectView;

  private GiftSuperSvgaBinding(@NonNull FrameLayout rootView, @NonNull EffectView effectView) {
    this.rootView = rootView;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuperSvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent for layout params only. The view is attached to the parent
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.gift_super_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperSvgaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effect_view;
      // effect_view is looked up among the root's children, not in the root itself. If it is
      // missing, a NullPointerException naming it is thrown instead of a binding being returned.
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      return new GiftSuperSvgaBinding((FrameLayout) rootView, effectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
