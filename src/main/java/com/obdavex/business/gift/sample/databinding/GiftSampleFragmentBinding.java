/*
 * View binding for the sample fragment layout: inflate creates the view tree and bind resolves the
 * required child views by id into a binding object. bind checks five ids in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names its resource. Only
 * the two edit fields and the button are kept as fields, but all five views must exist for bind to
 * succeed.
 */
package com.obdavex.business.gift.sample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obdavex.business.gift.sample.R;

public final class GiftSampleFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText conversationEdit;

  @NonNull
  public final Button showPanelButton;

  @NonNull
  public final AppCompatEditText targetEdit;

  public GiftSampleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText conversationEdit, @NonNull FrameLayout giftEffectContainer,
      @NonNull FrameLayout giftPanelContainer, @NonNull Button showPanelButton,
      @NonNull AppCompatEditText targetEdit) {
    this.rootView = rootView;
    this.conversationEdit = conversationEdit;
    this.showPanelButton = showPanelButton;
    this.targetEdit = targetEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means parent must be
    // non-null whenever attachToParent is true; otherwise parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.gift_sample_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSampleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break leaves id holding the id that failed, so the code after the block reports that view,
    // while reaching the return skips that code entirely.
    missingId: {
      id = R.id.conversation_id;
      AppCompatEditText conversationEdit = rootView.findViewById(id);
      if (conversationEdit == null) {
        break missingId;
      }

      id = R.id.gift_effect_container;
      FrameLayout giftEffectContainer = rootView.findViewById(id);
      if (giftEffectContainer == null) {
        break missingId;
      }

      id = R.id.gift_panel_container;
      FrameLayout giftPanelContainer = rootView.findViewById(id);
      if (giftPanelContainer == null) {
        break missingId;
      }

      id = R.id.show_panel;
      Button showPanelButton = rootView.findViewById(id);
      if (showPanelButton == null) {
        break missingId;
      }

      id = R.id.target_id;
      AppCompatEditText targetEdit = rootView.findViewById(id);
      if (targetEdit == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new GiftSampleFragmentBinding((FrameLayout) rootView, conversationEdit,
          giftEffectContainer, giftPanelContainer, showPanelButton, targetEdit);
    }
    // For example, if R.id.show_panel is absent, the first three lookups pass, id stays at
    // R.id.show_panel and the message ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
