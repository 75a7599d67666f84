/*
 * Binds the private-settings layout without data binding. It looks up five required views by ID in
 * a fixed order and keeps the root, the recommend switch and the title bar. If any lookup fails,
 * it throws naming the first missing view.
 */
package com.obdavex.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.setting.R;
import com.obdavex.member.view.SwitchButton;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class MemberUiPrivateSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton sbRecommend;

  @NonNull
  public final UiKitTitleBar titlebar;

  /**
   * All five looked-up views are accepted as parameters, but only the recommend switch and the
   * title bar are kept as fields.
   */
  public MemberUiPrivateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutPush, @NonNull RelativeLayout layoutRecommend,
      @NonNull SwitchButton sbPush, @NonNull SwitchButton sbRecommend,
      @NonNull UiKitTitleBar titlebar) {
    this.rootView = rootView;
    this.sbRecommend = sbRecommend;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberUiPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.member_ui_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberUiPrivateSettingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and the only normal
    // exit is the return at its end. The checks run in the order layout_push, layout_recommend,
    // sb_push, sb_recommend, titlebar, so only the first missing one is reported.
    missingId: {
      id = R.id.layout_push;
      RelativeLayout layoutPush = rootView.findViewById(id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      RelativeLayout layoutRecommend = rootView.findViewById(id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.sb_push;
      SwitchButton sbPush = rootView.findViewById(id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.sb_recommend;
      SwitchButton sbRecommend = rootView.findViewById(id);
      if (sbRecommend == null) {
        break missingId;
      }

      id = R.id.titlebar;
      UiKitTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MemberUiPrivateSettingBinding((ConstraintLayout) rootView, layoutPush,
          layoutRecommend, sbPush, sbRecommend, titlebar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
