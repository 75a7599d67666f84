/*
 * Binds the gift_rose_effect layout. inflate reads the layout and hands its root to bind, which
 * looks up the two child views by id and wraps them together with the root. Callers then use typed
 * fields instead of repeated lookups.
 */
package com.obdavex.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.effect.EffectView;
import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_rose_effect: the column of rose messages and the combo animation.
 */
public final class GiftRoseEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout roseWrapper;

  @NonNull
  public final EffectView svgaEffect;

  private GiftRoseEffectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout roseWrapper, @NonNull EffectView svgaEffect) {
    this.rootView = rootView;
    this.roseWrapper = roseWrapper;
    this.svgaEffect = svgaEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRoseEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true the root is added here, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_rose_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRoseEffectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // exception below can name that view.
    missingId: {
      id = R.id.rose_wrapper;
      LinearLayout roseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (roseWrapper == null) {
        break missingId;
      }

      id = R.id.svga_effect;
      EffectView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout.
      return new GiftRoseEffectBinding((FrameLayout) rootView, roseWrapper, svgaEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
